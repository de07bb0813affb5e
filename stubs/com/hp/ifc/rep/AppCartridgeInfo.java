/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.rep;

import com.hp.ifc.types.AppOID;
import com.hp.ov.obs.rep.Repository;

/**
 * A legacy cartridge: a client class that the repository asks the console to load.
 */
public class AppCartridgeInfo
{
    private final Repository.Record m_record;
    private final AppOID m_id;

    public AppCartridgeInfo(Repository.Record record)
    {
        m_record = record;
        m_id = record.oid("id");
    }

    public AppOID getID()
    {
        return m_id;
    }

    /** The cartridge's class, or null when the repository names none. */
    public Class getCartridgeClass() throws ClassNotFoundException
    {
        String name = m_record.get("class");
        return (name == null) ? null : Class.forName(name);
    }

    public String toString()
    {
        return m_record.get("name");
    }
}
