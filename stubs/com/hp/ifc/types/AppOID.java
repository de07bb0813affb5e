/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.types;

/**
 * Object ID of a repository item or an entity; two IDs are equal when their values are.
 */
public final class AppOID
{
    private final long m_value;

    public AppOID(long value)
    {
        m_value = value;
    }

    public long longValue()
    {
        return m_value;
    }

    /** Null-safe equality: two nulls are equal. */
    public static boolean equals(AppOID a, AppOID b)
    {
        return (a == null) ? (b == null) : a.equals(b);
    }

    public boolean equals(Object o)
    {
        return (o instanceof AppOID) && ((AppOID) o).m_value == m_value;
    }

    public int hashCode()
    {
        return Long.hashCode(m_value);
    }

    public String toString()
    {
        return Long.toString(m_value);
    }
}
