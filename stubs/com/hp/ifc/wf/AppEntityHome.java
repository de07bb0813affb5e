/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.wf;

import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppException;
import com.hp.ifc.sys.AppOIDFactory;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ov.obs.rep.Repository;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the entities of one kind in a session, under the session role's rights.
 */
public class AppEntityHome
{
    private final AppSession m_session;
    private final AppEntityInfo m_entityInfo;

    AppEntityHome(AppSession session, AppEntityInfo entityInfo)
    {
        m_session = session;
        m_entityInfo = entityInfo;
    }

    public AppEntityInfo getEntityInfo()
    {
        return m_entityInfo;
    }

    public AppSession getSession()
    {
        return m_session;
    }

    public boolean insertAllowed()
    {
        return m_session.getRoleInfo().insertAllowed(m_entityInfo.getID());
    }

    public boolean viewAllowed()
    {
        return m_session.getRoleInfo().viewAllowed(m_entityInfo.getID());
    }

    private Map<AppOID, AppEntity> store()
    {
        return Repository.get().store(m_entityInfo.getID());
    }

    private AppEntity stored(AppOID id)
    {
        AppEntity stored = store().get(id);
        if (stored == null)
            throw new AppException(AppEntity.ERR_NO_ENTITY, "No " + m_entityInfo + " " + id, id);
        return stored;
    }

    public AppEntity openNew(AppAttributeSelection selection)
    {
        return openNew(null, selection);
    }

    /** A new entity, with the values of the saved entity given as template, if any. */
    public AppEntity openNew(AppOID template, AppAttributeSelection selection)
    {
        AppOID id = AppOIDFactory.create();
        Map<AppOID, Object> values = new HashMap<AppOID, Object>();
        if (template != null)
            values.putAll(stored(template).m_values);
        values.remove(m_entityInfo.getFunctionalIDAttributeID());
        if (m_entityInfo.getPrimaryKeyID() != null)
            values.put(m_entityInfo.getPrimaryKeyID(), id);
        return new AppEntity(this, id, 0, values, 0);
    }

    /** A new entity whose attribute (when given) holds the value, such as a link to its parent. */
    public AppEntity openNew(AppOID template, AppAttributeSelection selection, Object value, AppOID attribute)
    {
        AppEntity entity = openNew(template, selection);
        if (attribute != null)
            entity.setValue(attribute, value, false);
        return entity;
    }

    /** A saved entity with the selected values (all, for no selection). */
    public AppEntity open(AppOID id, AppAttributeSelection selection, boolean onServer)
    {
        AppEntity stored = stored(id);
        Map<AppOID, Object> values = new HashMap<AppOID, Object>();
        for (Map.Entry<AppOID, Object> v : stored.m_values.entrySet())
        {
            if (selection == null || selection.isEmpty() || selection.contains(v.getKey()))
                values.put(v.getKey(), v.getValue());
        }
        return new AppEntity(this, id, 1, values, stored.getLockID());
    }

    /** The number of saved entities that match the query (all, for none). */
    public int count(AppWhere where)
    {
        int count = 0;
        for (AppOID id : store().keySet())
        {
            if (where == null || where.matches(open(id, null, true)))
                count++;
        }
        return count;
    }
}
