package com.hp.ov.ui.util;

public final class StringUtils
{
    /** Replaces every occurrence of a text. */
    public static String replaceString(String text, String from, String to)
    {
        // An empty search text returns the text unchanged, because String.replace would insert the
        // replacement between every character. Null text comes back as null; from must not be
        // null.
        return (text == null || from.length() == 0) ? text : text.replace(from, to);
    }
}
