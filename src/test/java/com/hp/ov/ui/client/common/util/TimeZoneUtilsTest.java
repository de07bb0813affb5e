/*
 * Checks TimeZoneUtils: loading the configured zones, changing the account's zone by short name,
 * logging unknown names, building a display text for a zone, and caching the zone list until it is
 * cleared. All tests share one console connected for the class, and zone() reads the account's
 * current zone short name.
 */
package com.hp.ov.ui.client.common.util;

import static org.junit.jupiter.api.Assertions.*;

import com.hp.ifc.rep.AppTimeZoneInfo;
import com.hp.ov.ui.client.common.TestConsole;
import com.hp.ov.ui.util.Logging;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** TimeZoneUtils. */
class TimeZoneUtilsTest
{
    static TestConsole console;

    @BeforeAll
    static void connect()
    {
        console = TestConsole.connect("agent", "secret");
    }

    /**
     * Maps the account's time zone to its short name, the value every assertion compares.
     */
    static String zone()
    {
        return AppTimeZoneInfo.getTimeZoneInfo(console.getSession().getApplAccount().getTimeZone()).getShortName();
    }

    @Test
    void listsZonesAndSetsAccountZone()
    {
        TimeZoneUtils.initTimeZones(console);
        // Four zones are configured, and the account starts at ECT.
        assertEquals(4, TimeZoneUtils.getTimeZones().length);
        assertEquals("ECT", zone());
        TimeZoneUtils.setTimeZone(console, "JST");
        assertEquals("JST", zone());
        // Setting "CET" leaves the account at ECT, also when the account had no zone before.
        TimeZoneUtils.setTimeZone(console, "CET");
        assertEquals("ECT", zone());
        console.getSession().getApplAccount().setTimeZone(null);
        TimeZoneUtils.setTimeZone(console, "CET");
        assertEquals("ECT", zone());
    }

    @Test
    void unknownZoneIsLoggedAndChangesNothing(@TempDir Path dir) throws Exception
    {
        Path log = dir.resolve("log");
        // Logs to a file in the temporary directory; Logging.close runs before reading so the
        // message is in the file.
        Logging.init(2, log.toString(), null, false);
        TimeZoneUtils.setTimeZone(console, "Mars");
        Logging.close();
        // An unknown zone name leaves the account's zone as it was and only writes a log line.
        assertEquals("ECT", zone());
        assertTrue(Files.readString(log).contains("Timezone \"Mars\" not in list of configured timezones."));
    }

    @Test
    void textPadsOffsetsForDaylightAndNegativeZones()
    {
        // With the offset, the label is padded to one width: " (UTC+09:00)" without DST gets more
        // spaces than a DST one, and a negative DST offset gets one more.
        assertEquals(" (UTC+01:00 DST) - Central European Time - ECT", text("ECT", true));
        assertEquals(" (UTC-05:00 DST)  - Eastern Standard Time - EST", text("EST", true));
        assertEquals(" (UTC+09:00)     - Japan Standard Time - JST", text("JST", true));
        assertEquals("Japan Standard Time - JST", text("JST", false));
        // A null zone gives an empty text rather than failing.
        assertEquals("", TimeZoneUtils.buildTextTimeZone(null, true));
    }

    static String text(String zone, boolean offset)
    {
        return TimeZoneUtils.buildTextTimeZone(AppTimeZoneInfo.getTimeZoneInfo(zone), offset);
    }

    @Test
    void zonesLoadOnceUntilCleared()
    {
        TimeZoneUtils.initTimeZones(console);
        AppTimeZoneInfo[] zones = TimeZoneUtils.getTimeZones();
        TimeZoneUtils.initTimeZones(console);
        // A second initTimeZones keeps the array already loaded instead of reloading it.
        assertSame(zones, TimeZoneUtils.getTimeZones());
        TimeZoneUtils.clear();
        assertNull(TimeZoneUtils.getTimeZones());
        TimeZoneUtils.initTimeZones(console);
        // After clear(), the list is null until the next initTimeZones builds a new array.
        assertNotSame(zones, TimeZoneUtils.getTimeZones());
    }
}
