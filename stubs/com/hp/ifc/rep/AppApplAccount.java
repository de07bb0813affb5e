/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.rep;

import com.hp.ifc.types.AppOID;

/**
 * The account a client logs on with, and the settings the server keeps for it.
 */
public class AppApplAccount
{
    private String m_name;
    private String m_password;
    private String m_server;
    private String m_lastServer;
    private AppOID m_language;
    private AppOID m_timeZone;

    public void setApplAccountName(String name)
    {
        m_name = name;
    }

    public String getApplAccountName()
    {
        return m_name;
    }

    public void setApplPassword(String password)
    {
        m_password = password;
    }

    public String getApplPassword()
    {
        return m_password;
    }

    public void setApplServer(String server)
    {
        m_server = server;
    }

    public String getApplServer()
    {
        return m_server;
    }

    public String getLastConnectedToServer()
    {
        return m_lastServer;
    }

    public void setLastConnectedToServer(String server)
    {
        m_lastServer = server;
    }

    public void setLanguage(AppOID language)
    {
        m_language = language;
    }

    public AppOID getLanguage()
    {
        return m_language;
    }

    public AppOID getTimeZone()
    {
        return m_timeZone;
    }

    public void setTimeZone(AppOID timeZone)
    {
        m_timeZone = timeZone;
    }

    public String toString()
    {
        return m_name;
    }
}
