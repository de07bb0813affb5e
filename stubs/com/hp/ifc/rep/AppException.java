/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.rep;

import java.text.MessageFormat;

/**
 * An error the object server reports, with the ID of its message in the dictionary.
 */
public class AppException extends RuntimeException
{
    private final long m_id;
    private final Object[] m_params;

    public AppException(long id, String message, Object... params)
    {
        super(message);
        m_id = id;
        m_params = params;
    }

    public long getId()
    {
        return m_id;
    }

    public void rethrow() throws AppException
    {
        throw this;
    }

    /** The dictionary's text for this error, or the plain message when it has none. */
    public String getMessage(AppDictionary dictionary)
    {
        String text = dictionary.getMessageText(m_id);
        return (text == null) ? getMessage() : MessageFormat.format(text, m_params);
    }
}
