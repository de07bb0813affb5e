/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ov.obs.util;

import com.hp.ifc.types.AppOID;

import java.util.Arrays;

/**
 * A path of attributes from an entity, such as the caller and then the caller's name; equal
 * when the attribute IDs are.
 */
public final class AttributePath
{
    private final AppOID[] m_path;

    public AttributePath(AppOID[] path)
    {
        m_path = path.clone();
    }

    public AppOID[] getAttributeIds()
    {
        return m_path.clone();
    }

    public boolean equals(Object o)
    {
        return (o instanceof AttributePath) && Arrays.equals(m_path, ((AttributePath) o).m_path);
    }

    public int hashCode()
    {
        return Arrays.hashCode(m_path);
    }

    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        for (AppOID id : m_path)
            sb.append(sb.length() == 0 ? "" : ">").append(id);
        return sb.toString();
    }
}
