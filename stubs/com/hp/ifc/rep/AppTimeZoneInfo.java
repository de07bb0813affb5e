/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.rep;

import com.hp.ifc.types.AppOID;
import com.hp.ov.obs.rep.Repository;
import com.hp.ov.obs.rep.RepositoryItem;

import java.util.TimeZone;

/**
 * A time zone configured on the server.
 */
public class AppTimeZoneInfo extends RepositoryItem
{
    private static AppTimeZoneInfo[] s_all = null;

    public AppTimeZoneInfo(Repository.Record record)
    {
        super(record);
    }

    /** Loads the list of configured zones. */
    public static synchronized void initialize()
    {
        s_all = Repository.get().timeZones.toArray(new AppTimeZoneInfo[0]);
    }

    /** The zones loaded by initialize, or null before it. */
    public static synchronized AppTimeZoneInfo[] getAllTimeZones()
    {
        return s_all;
    }

    /** The zone with this short name, or null. */
    public static AppTimeZoneInfo getTimeZoneInfo(String shortName)
    {
        for (AppTimeZoneInfo info : Repository.get().timeZones)
        {
            if (info.getShortName().equals(shortName))
                return info;
        }
        return null;
    }

    public static AppTimeZoneInfo getTimeZoneInfo(AppOID id)
    {
        for (AppTimeZoneInfo info : Repository.get().timeZones)
        {
            if (info.getID().equals(id))
                return info;
        }
        return null;
    }

    public String getShortName()
    {
        return m_record.get("short");
    }

    public String getLongName()
    {
        return m_record.get("long");
    }

    public String getJavaID()
    {
        return m_record.get("java");
    }

    /** The standard offset from UTC, such as "+01:00" or "-05:00". */
    public String getOffsetAsString()
    {
        int minutes = TimeZone.getTimeZone(getJavaID()).getRawOffset() / 60000;
        return String.format("%s%02d:%02d", minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60);
    }

    public String toString()
    {
        return getLongName() + " (" + getShortName() + ")";
    }
}
