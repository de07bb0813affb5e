package com.hp.ov.ui.util;

/**
 * A grouping level as a group dialog sees it: a sort key that also says whether its column shows.
 */
public abstract class GroupInfo extends SortInfo
{
    /**
     * New grouping levels show their column until told otherwise.
     */
    private boolean m_showColumn = true;

    public GroupInfo()
    {
    }

    /**
     * Copies the model index through SortInfo and the show flag; the sort type lives in
     * subclasses, which copy it themselves.
     */
    public GroupInfo(GroupInfo other)
    {
        super(other);
        m_showColumn = other.m_showColumn;
    }

    public boolean getShowColumn()
    {
        return m_showColumn;
    }

    public void setShowColumn(boolean showColumn)
    {
        m_showColumn = showColumn;
    }
}
