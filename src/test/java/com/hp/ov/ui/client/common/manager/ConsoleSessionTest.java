/*
 * Checks the console session: logon in the console's language, framework setup, delivery of
 * console events to listeners, and label and caption text. One console, whose locale is forced to
 * German, is connected once and shared by all tests.
 */
package com.hp.ov.ui.client.common.manager;

import com.hp.ifc.types.AppLocale;
import com.hp.ifc.types.AppOID;
import com.hp.ov.ui.ConsoleEvent;
import com.hp.ov.ui.IConsoleListener;
import com.hp.ov.ui.client.common.TestConsole;
import com.hp.ov.ui.client.common.util.LocaleUtils;
import com.hp.ov.ui.fw.Framework;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.junit.jupiter.api.Assertions.*;

/** The console session, console events and labels. */
class ConsoleSessionTest
{
    static TestConsole console;

    @BeforeAll
    static void connect()
    {
        // Anonymous subclass overriding getLocale, so that connect logs on with the German locale.
        console = new TestConsole()
        {
            public AppLocale getLocale()
            {
                return new AppLocale(Locale.GERMANY);
            }
        };
        console.connect("agent", "secret", "localhost");
    }

    @Test
    void connectLogsOnInTheConsoleLanguageAndSetsUpTheFramework()
    {
        // The account language is the ID LocaleUtils gives for the console's German locale.
        assertEquals(new AppOID(1031), console.getSession().getApplAccount().getLanguage());
        assertTrue(console.getSession().isLoggedOn());
        assertSame(console, Framework.getConsole());
        assertNotNull(Framework.getFramework());
        // The console and the framework share one field provider instance.
        assertSame(Framework.getFramework().getFieldProviders(), console.getFieldProviders());
    }

    @Test
    void languageIdFallsBackToUsEnglish()
    {
        assertEquals(2057, LocaleUtils.getLanguageId(new AppLocale(Locale.UK)));
        // A locale without its own ID, a locale with no Java locale, and null all fall back to
        // 1033, the same ID given for US English.
        assertEquals(1033, LocaleUtils.getLanguageId(new AppLocale(Locale.CANADA_FRENCH)));
        assertEquals(1033, LocaleUtils.getLanguageId(new AppLocale(null)));
        assertEquals(1033, LocaleUtils.getLanguageId(null));
    }

    @Test
    void eventsReachConsoleListenersThenFrameworkListeners()
    {
        List<String> heard = new ArrayList<String>();
        IConsoleListener fw = e -> heard.add("framework " + e.getType());
        IConsoleListener c1 = e -> heard.add("console1 " + e.getType());
        IConsoleListener c2 = e -> heard.add("console2 " + e.getType());
        Framework.getFramework().addConsoleListener(fw);
        console.addConsoleListener(c1);
        console.addConsoleListener(c2);
        console.fireConsoleEvent(new ConsoleEvent(console, 7));
        // Listeners on the console hear the event in the order they were added, before any
        // listener on the framework.
        assertEquals(List.of("console1 7", "console2 7", "framework 7"), heard);

        console.removeConsoleListener(c1);
        Framework.getFramework().removeConsoleListener(fw);
        heard.clear();
        console.fireConsoleEvent(new ConsoleEvent(console, 8));
        // Removed listeners, on the console or the framework, no longer hear events.
        assertEquals(List.of("console2 8"), heard);
        // Removed so this listener does not keep reacting to events fired by other tests on the
        // shared console.
        console.removeConsoleListener(c2);
    }

    @Test
    void labelsAndCaptions()
    {
        // Label text is returned raw, with the ampersand markers intact.
        assertEquals("&file &name", console.getLabelText(new AppOID(3001)));
        assertEquals("assigned to Ann by Bob", console.getLabelText(3002, new String[] {"Ann", "Bob"}));
        // Captions capitalize each word; false drops the ampersands and true keeps them.
        assertEquals("File Name", console.getCaptionText(new AppOID(3001), false));
        assertEquals("&File &Name", console.getCaptionText(new AppOID(3001), true));
        // The {0} and {1} placeholders stay in the caption; getLabelText with arguments fills them
        // in.
        assertEquals("Assigned To {0} By {1}", console.getCaptionText(new AppOID(3002), true));
        assertNull(console.getCaptionText(new AppOID(3999), false));
    }
}
