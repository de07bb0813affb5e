/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.types;

import com.hp.ov.obs.rep.Repository;

import java.util.Hashtable;
import java.util.Locale;

/**
 * A locale of the object server, wrapping a Java locale.
 */
public class AppLocale
{
    private final Locale m_locale;

    public AppLocale(Locale locale)
    {
        m_locale = locale;
    }

    public static AppLocale getDefault()
    {
        return new AppLocale(Locale.getDefault());
    }

    public Locale getJavaLocale()
    {
        return m_locale;
    }

    /** The repository's supported locales, keyed by their numeric language ID. */
    public static Hashtable<Integer, Locale> getSupportedLocales()
    {
        return new Hashtable<Integer, Locale>(Repository.get().locales);
    }

    public String toString()
    {
        return String.valueOf(m_locale);
    }
}
