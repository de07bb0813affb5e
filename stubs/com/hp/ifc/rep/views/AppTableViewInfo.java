/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.rep.views;

import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.rep.AppRoleInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ov.obs.rep.Repository;

/**
 * A legacy table view: its columns, sort keys and groups.
 */
public class AppTableViewInfo implements IAppViewInfo
{
    private final AppOID m_id;
    private final AppOID m_entityID;
    private final String m_name;
    private final AppRoleInfo m_role;
    private AppFieldInfo[] m_fields = new AppFieldInfo[0];
    private AppFieldInfo[] m_sortKeys = new AppFieldInfo[0];
    private AppFieldInfo[] m_groups = new AppFieldInfo[0];

    /** A view made for a role, named after its entity, with no columns yet. */
    public AppTableViewInfo(AppOID id, AppOID entityID, AppRoleInfo role)
    {
        m_id = id;
        m_entityID = entityID;
        m_role = role;
        m_name = String.valueOf(AppObjectModel.getEntityInfo(entityID));
    }

    public AppTableViewInfo(Repository.Record record)
    {
        m_id = record.oid("id");
        m_entityID = record.oid("entity");
        m_role = null;
        m_name = record.get("name");
        m_fields = parse(record.list("fields"));
        m_sortKeys = parse(record.list("sort"));
        m_groups = parse(record.list("groups"));
    }

    private static AppFieldInfo[] parse(String[] specs)
    {
        AppFieldInfo[] fields = new AppFieldInfo[specs.length];
        for (int i = 0; i < specs.length; i++)
            fields[i] = AppFieldInfo.parse(specs[i]);
        return fields;
    }

    public AppOID getID()
    {
        return m_id;
    }

    public AppOID getEntityID()
    {
        return m_entityID;
    }

    /** The role the view was made for, or null for a view of the repository. */
    public AppRoleInfo getRole()
    {
        return m_role;
    }

    public void setFields(AppFieldInfo[] fields)
    {
        m_fields = fields;
    }

    public AppFieldInfo[] getFields()
    {
        return m_fields;
    }

    public AppFieldInfo[] getSortKeys()
    {
        return m_sortKeys;
    }

    public AppFieldInfo[] getGroups()
    {
        return m_groups;
    }

    public String toStringEx()
    {
        return m_name + " (" + m_id + ")";
    }

    public String toString()
    {
        return m_name;
    }
}
