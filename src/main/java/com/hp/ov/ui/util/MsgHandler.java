package com.hp.ov.ui.util;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * MsgHandler is a helper class that assists in obtaining externalized message strings
 * for a given locale.
 */

public final class MsgHandler {

	private static ResourceBundle bundle = null;
	private static boolean initialized = false;

	/**
	 * Return the string resource corresponding to the given message ID
	 * and the current default locale.
	 *
	 * @param resourceID  the resource ID that corresponds to the
	 * externalized message string
	 * @param defaultEngMsg Default English Message. If there is no
	 * translated message available or the resource id cannot be found
	 * this message is returned.
	 */
	public static String getString(int resourceID, String defaultEngMsg) {
		if (!initialized) {
			// The bundle is resolved once from the locale default at first call; later changes to
			// the default locale are not picked up.
			bundle = getResourceBundle(null);
			initialized = true;
		}
		if (bundle == null)
			return defaultEngMsg;
		try {
			// Keys are the decimal form of the ID, so 42 looks up "42".
			return bundle.getString(resourceID + "");
		} catch (Exception e) {
			// A missing key, or a value that is not a string, falls back to the caller's English
			// text instead of failing.
			return defaultEngMsg;
		}
	}

	/**
	 * Get the localized resource bundle for the given locale. English messages
	 * are not loaded, and the resource bundle will be null
	 * for this locale. In this case, the caller's default message is used.
	 *
	 * @param locale  a locale, or null for the default locale
	 * @return ResourceBundle  a resource bundle for the given locale,
	 *         null if the locale is English or no bundle can be loaded
	 */
	public static ResourceBundle getResourceBundle(Locale locale) {
		if (locale == null)
			locale = Locale.getDefault();
		// English needs no bundle; callers then use their default message.
		if (locale.getLanguage().equals("en"))
			return null;
		try {
			return ResourceBundle.getBundle("com.hp.ov.ui.util.RCUtil", locale);
		} catch (Exception e) {
			return null;
		}
	}
}
