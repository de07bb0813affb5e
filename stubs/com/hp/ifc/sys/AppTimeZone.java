/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.sys;

import com.hp.ifc.rep.AppTimeZoneInfo;

import java.util.TimeZone;

public final class AppTimeZone
{
    /** The Java time zone of a configured zone given by its short name; GMT when unknown. */
    public static TimeZone getTimeZone(String shortName)
    {
        AppTimeZoneInfo info = AppTimeZoneInfo.getTimeZoneInfo(shortName);
        return TimeZone.getTimeZone(info == null ? "GMT" : info.getJavaID());
    }
}
