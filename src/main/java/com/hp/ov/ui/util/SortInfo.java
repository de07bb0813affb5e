package com.hp.ov.ui.util;

/**
 * A sort key as a sort dialog sees it: a column's model index and its sort type (1 ascending,
 * -1 descending).
 */
public abstract class SortInfo implements Cloneable
{
    /**
     * Starts at -1 until a column is set.
     */
    private int m_modelIndex = -1;

    public SortInfo()
    {
    }

    /**
     * Copies only the model index; the sort type is held by subclasses.
     */
    public SortInfo(SortInfo other)
    {
        m_modelIndex = other.m_modelIndex;
    }

    public int getModelIndex()
    {
        return m_modelIndex;
    }

    public void setModelIndex(int modelIndex)
    {
        m_modelIndex = modelIndex;
    }

    public abstract int getSortType();

    public abstract void setSortType(int type);
}
