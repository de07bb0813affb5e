/*
 * Checks that MsgHandler returns the caller's fallback text for any message number under a French
 * default locale, and that no resource bundle is found for the US or German locales.
 */
package com.hp.ov.ui.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Locale;
import org.junit.jupiter.api.Test;

/** MsgHandler falls back to the caller's English text. */
class MsgHandlerTest
{
    @Test
    void everyLocaleFallsBackToCallersText()
    {
        // The default locale is shared by the whole JVM, so it is restored in finally to keep
        // other tests unaffected.
        Locale saved = Locale.getDefault();
        try
        {
            Locale.setDefault(Locale.FRANCE);
            assertEquals("Saved", MsgHandler.getString(42, "Saved"));
            assertEquals("Other", MsgHandler.getString(43, "Other"));
        }
        finally
        {
            Locale.setDefault(saved);
        }
        assertNull(MsgHandler.getResourceBundle(Locale.US));
        assertNull(MsgHandler.getResourceBundle(Locale.GERMANY));
    }
}
