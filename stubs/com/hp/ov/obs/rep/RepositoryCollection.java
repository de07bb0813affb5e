/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ov.obs.rep;

import com.hp.ifc.types.AppOID;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A collection of repository items keyed by ID, enumerated in the order they were added; adding
 * an item with the ID of another replaces it.
 */
public abstract class RepositoryCollection
{
    private final Map<AppOID, Object> m_items = new LinkedHashMap<AppOID, Object>();

    protected abstract int getCacheFlags();

    public abstract String getDAOClassName();

    public abstract AppOID getEntityID();

    public synchronized void add(Object item)
    {
        m_items.put(((IRepositoryInfo) item).getID(), item);
    }

    public synchronized void remove(Object item)
    {
        m_items.remove(((IRepositoryInfo) item).getID());
    }

    public synchronized Object get(AppOID id)
    {
        return m_items.get(id);
    }

    public synchronized Enumeration elements()
    {
        return Collections.enumeration(new ArrayList<Object>(m_items.values()));
    }

    public synchronized int getCount()
    {
        return m_items.size();
    }
}
