/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.util.marshal;

import com.hp.ifc.types.AppOID;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The attributes to fetch with an entity, each with an optional selection for the entities it
 * refers to.
 */
public class AppAttributeSelection
{
    private final Map<Long, AppAttributeSelection> m_values = new LinkedHashMap<Long, AppAttributeSelection>();

    public AppAttributeSelection()
    {
    }

    public AppAttributeSelection(AppOID attribute)
    {
        putValue(attribute.longValue());
    }

    public void putValue(long attribute)
    {
        m_values.put(attribute, null);
    }

    public void putValue(long attribute, AppAttributeSelection subSelection)
    {
        m_values.put(attribute, subSelection);
    }

    public void putValue(AppOID attribute, AppAttributeSelection subSelection)
    {
        putValue(attribute.longValue(), subSelection);
    }

    public void putValueIfNotExists(AppOID attribute)
    {
        m_values.putIfAbsent(attribute.longValue(), null);
    }

    public boolean contains(AppOID attribute)
    {
        return m_values.containsKey(attribute.longValue());
    }

    public boolean isEmpty()
    {
        return m_values.isEmpty();
    }

    public String toString()
    {
        return m_values.toString();
    }
}
