/*
 * Holds one sort key or grouping level as a column reference plus an ordering number, starting
 * with no column and ascending order. Equality and hashing combine the column's path-based
 * equality with the ordering, and cloning shares the column.
 */
package com.hp.ov.ui.view;

/**
 * A sort key or grouping level of a view: a column and its sort ordering (1 ascending, -1
 * descending). Equal when both are.
 */
public class ViewOrderInfo implements Cloneable
{
    private ViewFieldInfo m_fieldInfo = null;
    private int m_sortOrdering = 1;

    public ViewFieldInfo getFieldInfo()
    {
        return m_fieldInfo;
    }

    public void setFieldInfo(ViewFieldInfo fieldInfo)
    {
        m_fieldInfo = fieldInfo;
    }

    public int getSortOrdering()
    {
        return m_sortOrdering;
    }

    public void setSortOrdering(int sortOrdering)
    {
        m_sortOrdering = sortOrdering;
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof ViewOrderInfo))
            return false;
        ViewOrderInfo other = (ViewOrderInfo) o;
        return m_sortOrdering == other.m_sortOrdering
            && (m_fieldInfo == null ? other.m_fieldInfo == null : m_fieldInfo.equals(other.m_fieldInfo));
    }

    public int hashCode()
    {
        // Consistent with equals; for example, a null column in ascending order hashes to 0 * 31 +
        // 1 = 1.
        return (m_fieldInfo == null ? 0 : m_fieldInfo.hashCode()) * 31 + m_sortOrdering;
    }

    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }

    public String toString()
    {
        // Only -1 reads as descending; any other value, such as 0, reads as ascending, and a null
        // column prints as null.
        return m_fieldInfo + (m_sortOrdering == -1 ? " descending" : " ascending");
    }
}
