/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.util;

public final class AppUtilities
{
    /** Upper-cases the first letter of every word: "new &call" gives "New &Call". */
    public static String capitalizeAllWords(String text)
    {
        StringBuilder sb = new StringBuilder(text);
        boolean wordStart = true;
        for (int i = 0; i < sb.length(); i++)
        {
            char c = sb.charAt(i);
            if (Character.isWhitespace(c))
                wordStart = true;
            else if (wordStart && Character.isLetterOrDigit(c))
            {
                sb.setCharAt(i, Character.toUpperCase(c));
                wordStart = false;
            }
        }
        return sb.toString();
    }

    /** Drops the mnemonic ampersands of a caption; "&&" stands for a literal ampersand. */
    public static String toCaptionWithoutAmpersand(String caption)
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < caption.length(); i++)
        {
            char c = caption.charAt(i);
            if (c == '&' && i + 1 < caption.length() && caption.charAt(i + 1) == '&')
                sb.append(caption.charAt(++i));
            else if (c != '&')
                sb.append(c);
        }
        return sb.toString();
    }
}
