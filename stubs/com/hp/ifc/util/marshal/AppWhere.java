/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.util.marshal;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.IAppEntity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * A query: attribute values that an entity must hold, all of them.
 */
public class AppWhere implements Cloneable
{
    private Map<AppOID, Object> m_conditions = new LinkedHashMap<AppOID, Object>();

    public void put(AppOID attribute, Object value)
    {
        m_conditions.put(attribute, value);
    }

    public boolean matches(IAppEntity entity)
    {
        for (Map.Entry<AppOID, Object> c : m_conditions.entrySet())
        {
            if (!Objects.equals(entity.getValue(c.getKey()), c.getValue()))
                return false;
        }
        return true;
    }

    public Object clone()
    {
        AppWhere copy = new AppWhere();
        copy.m_conditions.putAll(m_conditions);
        return copy;
    }
}
