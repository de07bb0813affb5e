/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ov.obs.rep;

import com.hp.ifc.types.AppOID;

/**
 * An item read from a repository record, with the one ID object it keeps for its life.
 */
public abstract class RepositoryItem
{
    protected final Repository.Record m_record;
    private final AppOID m_id;

    protected RepositoryItem(Repository.Record record)
    {
        m_record = record;
        m_id = record.oid("id");
    }

    public AppOID getID()
    {
        return m_id;
    }

    /** The record's label, or its name when it has none. */
    protected String label()
    {
        return m_record.has("label") ? m_record.get("label") : m_record.get("name");
    }
}
