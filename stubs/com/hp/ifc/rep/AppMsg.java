/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.rep;

import com.hp.ifc.types.AppOID;

import java.text.MessageFormat;

public final class AppMsg
{
    /**
     * The message's text with its parameters: first the arguments, then the texts of the given
     * labels. A null dictionary means the default one; an unknown message gives null.
     */
    public static String translate(long id, AppDictionary dictionary, AppOID[] labels, Object[] args)
    {
        if (dictionary == null)
            dictionary = AppDictionary.getInstance();
        String text = dictionary.getMessageText(id);
        if (text == null)
            return null;
        Object[] params = new Object[args.length + labels.length];
        System.arraycopy(args, 0, params, 0, args.length);
        for (int i = 0; i < labels.length; i++)
            params[args.length + i] = dictionary.getLabelText(labels[i]);
        return MessageFormat.format(text, params);
    }
}
