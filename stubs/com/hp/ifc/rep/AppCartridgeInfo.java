/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.rep;

import com.hp.ov.obs.rep.Repository;
import com.hp.ov.obs.rep.RepositoryItem;

/**
 * A legacy cartridge: a client class that the repository asks the console to load.
 */
public class AppCartridgeInfo extends RepositoryItem
{
    public AppCartridgeInfo(Repository.Record record)
    {
        super(record);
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
