/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.rep;

import com.hp.ifc.types.AppOID;
import com.hp.ov.obs.rep.Repository;

import java.text.MessageFormat;

/**
 * The repository's labels and messages.
 */
public class AppDictionary
{
    private static final AppDictionary s_instance = new AppDictionary();

    public static AppDictionary getInstance()
    {
        return s_instance;
    }

    public String getLabelText(AppOID id)
    {
        return (id == null) ? null : getLabelText(id.longValue());
    }

    /** The label's text, or null when there is no such label. */
    public String getLabelText(long id)
    {
        return Repository.get().labels.get(id);
    }

    /** The label's text with {0}, {1}... replaced by the parameters. */
    public String getLabelText(long id, String[] params)
    {
        String text = getLabelText(id);
        return (text == null) ? null : MessageFormat.format(text, (Object[]) params);
    }

    public String getMessageText(long id)
    {
        return Repository.get().messages.get(id);
    }
}
