package com.hp.ov.ui.view;

/**
 * A kind of view a provider makes; an entity-bound one lists the entities of an item.
 */
public class ViewType
{
    /**
     * There is no equals, so two types compare by identity.
     */
    private final String m_name;
    private final boolean m_entityBound;

    public ViewType(String name, boolean entityBound)
    {
        m_name = name;
        m_entityBound = entityBound;
    }

    public boolean isEntityBound()
    {
        return m_entityBound;
    }

    public String toString()
    {
        return m_name;
    }
}
