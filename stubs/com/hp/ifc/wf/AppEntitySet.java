/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.wf;

import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;

import java.util.ArrayList;
import java.util.List;

/**
 * Entities of one kind held together, such as the members of a parent's nested set.
 */
public class AppEntitySet implements IAppEntitySet
{
    private final AppEntityHome m_home;
    private final IAppEntity m_parent;
    private final List<IAppEntity> m_entities = new ArrayList<IAppEntity>();

    public AppEntitySet(AppEntityHome home, IAppEntity parent)
    {
        m_home = home;
        m_parent = parent;
    }

    public AppEntityInfo getEntityInfo()
    {
        return m_home.getEntityInfo();
    }

    public IAppEntity addNew(AppOID template, AppAttributeSelection selection, AppOID type)
    {
        AppEntityHome home = (type == null) ? m_home : m_home.getSession().getEntityHome(type);
        AppEntity entity = home.openNew(template, selection);
        entity.setParent(m_parent);
        add(entity);
        return entity;
    }

    public void add(IAppEntity entity)
    {
        m_entities.add(entity);
    }

    public boolean containsOID(AppOID id)
    {
        return open(id, null, false) != null;
    }

    /** The member with this ID, or null. */
    public IAppEntity open(AppOID id, AppAttributeSelection selection, boolean onServer)
    {
        for (IAppEntity e : m_entities)
        {
            if (e.getID().equals(id))
                return e;
        }
        return null;
    }

    public int size()
    {
        return m_entities.size();
    }
}
