/*
 * Maps an application locale to a numeric language ID by searching the table of supported locales.
 * The US English ID is the fallback whenever the locale can't be resolved.
 */
package com.hp.ov.ui.client.common.util;

import com.hp.ifc.types.AppLocale;
import com.hp.ov.ui.util.Logging;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

public class LocaleUtils
{
    public final static String MODULE = "LocaleUtils";
    private final static int US_ENGLISH_LANG_ID = 0x409;

    /**
     * Returns the key of the first supported-locales entry whose Locale equals the given one. A
     * null AppLocale, a null Java locale or no match all give US_ENGLISH_LANG_ID. Hashtable
     * enumeration order is unspecified, so if two IDs map to equal locales, either one may be
     * returned.
     */
    public static int getLanguageId(AppLocale appLocale)
    {
        if(appLocale == null)
        {
            return US_ENGLISH_LANG_ID;
        }
        Locale locale = appLocale.getJavaLocale();
        if(locale == null)
            return US_ENGLISH_LANG_ID;
        Hashtable locales = AppLocale.getSupportedLocales();
        Enumeration e = locales.keys();
        while(e.hasMoreElements()) 
        {
            Integer k = (Integer)e.nextElement();
            Locale l = (Locale)locales.get(k);
            if(l.equals(locale))
            {
                int id = k.intValue();
                Logging.println(5, MODULE, "Found Locale: locale = " + l + " ID = " + id);
                return id;
            }
        }

        Logging.println(3, MODULE, "Cannot find MS language ID for locale \"" + locale + "\"");
        return US_ENGLISH_LANG_ID;
    }

    public LocaleUtils()
    {
    }
}
