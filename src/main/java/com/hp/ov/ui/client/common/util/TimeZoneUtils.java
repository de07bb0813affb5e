/*
 * Keeps a lazily loaded, process-wide array of configured time zones, formats a zone as display
 * text, and switches the session account's time zone by name. getTimeZones returns null until
 * initTimeZones has run, and clear drops the cache so the next initTimeZones reloads it. The three
 * cache methods synchronize on the class, so loading, clearing and reading never interleave.
 */
package com.hp.ov.ui.client.common.util;

import com.hp.ifc.rep.AppApplAccount;
import com.hp.ifc.rep.AppTimeZoneInfo;
import com.hp.ifc.sys.AppTimeZone;
import com.hp.ifc.wf.AppSession;
import com.hp.ov.ui.IConsole;
import com.hp.ov.ui.util.Logging;

import java.util.TimeZone;

public class TimeZoneUtils
{
    private static final String MODULE = "TimeZoneUtils";
    private static AppTimeZoneInfo tzis[] = null;

    public synchronized static void initTimeZones(IConsole console)
    {
        if(tzis == null)
        {
            AppTimeZoneInfo.initialize();
            tzis = AppTimeZoneInfo.getAllTimeZones();
        }
    }

    public synchronized static void clear()
    {
        tzis = null;
    }

    public synchronized static AppTimeZoneInfo[] getTimeZones()
    {
        return tzis;
    }

    /**
     * Produces text like " (UTC<offset> DST)  - <long name> - <short name>". Both DST branches
     * append five characters, so the text that follows lines up, and a zone with a negative raw
     * offset gets one extra space. Any exception while building throws away the partial text and
     * returns an empty string.
     */
    public static String buildTextTimeZone(AppTimeZoneInfo timezoneInfo, boolean includeOffset)
    {
        String text = "";
        try
        {
            StringBuffer sb = new StringBuffer();
            if(includeOffset)
            {
                TimeZone tz = AppTimeZone.getTimeZone(timezoneInfo.getShortName());
                sb.append(" (UTC");
                sb.append(timezoneInfo.getOffsetAsString());
                if(tz.useDaylightTime())
                    sb.append(" DST)");
                else
                    sb.append(")    ");
                if(tz.getRawOffset() < 0)
                    sb.append(" ");
                sb.append(" - ");
            }
            sb.append(timezoneInfo.getLongName()).append(" - ").append(timezoneInfo.getShortName());
            text = sb.toString();
        }
        catch(Exception e) { }
        return text;
    }

    /**
     * name must be non-null because equals is called on it. "CET" is looked up as "ECT". A name
     * with no configured AppTimeZoneInfo is logged and leaves the account unchanged. Otherwise the
     * account's zone is replaced by the new info's ID; the old zone is read only for logging.
     */
    public static void setTimeZone(IConsole console, String name)
    {
        if(name.equals("CET"))
            name = "ECT";
        AppSession session = console.getSession();
        AppTimeZoneInfo newTimeZoneInfo = AppTimeZoneInfo.getTimeZoneInfo(name);
        if(newTimeZoneInfo == null)
        {
            Logging.println(2, MODULE, "Timezone \"" + name + "\" not in list of configured timezones.");
            return;
        }
        AppApplAccount account = session.getApplAccount();
        AppTimeZoneInfo oldTimeZoneInfo = AppTimeZoneInfo.getTimeZoneInfo(account.getTimeZone());
        Logging.println(5, MODULE, "Current Timezone: " + oldTimeZoneInfo);
        account.setTimeZone(newTimeZoneInfo.getID());
        Logging.println(3, MODULE, "Set Timezone: " + buildTextTimeZone(newTimeZoneInfo, true));
    }

    public TimeZoneUtils()
    {
    }

}
