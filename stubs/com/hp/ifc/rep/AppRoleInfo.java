/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.rep;

import com.hp.ifc.rep.forms.AppFormInfo;
import com.hp.ifc.rep.views.IAppViewInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ov.obs.rep.Repository;
import com.hp.ov.obs.rep.RepositoryItem;

import java.util.Arrays;

/**
 * A role: the forms and views it may open, its default form and view per entity, the entities
 * shown in its console, its insert, modify and view rights per entity and the attributes hidden
 * from it.
 */
public class AppRoleInfo extends RepositoryItem
{
    public AppRoleInfo(Repository.Record record)
    {
        super(record);
    }

    private boolean lists(String key, AppOID id)
    {
        return Arrays.asList(m_record.oids(key)).contains(id);
    }

    /** The value for an entity in a list of "entity:value" pairs, or null. */
    private AppOID lookup(String key, AppEntityInfo entity)
    {
        for (String pair : m_record.list(key))
        {
            String[] parts = pair.split(":");
            if (Long.parseLong(parts[0]) == entity.getID().longValue())
                return new AppOID(Long.parseLong(parts[1]));
        }
        return null;
    }

    public boolean accessToForm(AppFormInfo form)
    {
        return lists("forms", form.getID());
    }

    public boolean accessToView(IAppViewInfo view)
    {
        return lists("views", view.getID());
    }

    public AppFormInfo getDefaultForm(AppEntityInfo entity)
    {
        AppOID id = lookup("defaultforms", entity);
        return (id == null) ? null : Repository.get().forms.get(id);
    }

    public AppOID getDefaultView(AppEntityInfo entity)
    {
        return lookup("defaultviews", entity);
    }

    public boolean isShowInConsole(AppEntityInfo entity)
    {
        return lists("console", entity.getID());
    }

    public boolean insertAllowed(AppOID entityID)
    {
        return lists("insert", entityID);
    }

    public boolean modifyAllowed(AppOID entityID)
    {
        return lists("modify", entityID);
    }

    public boolean viewAllowed(AppOID entityID)
    {
        return lists("view", entityID);
    }

    public boolean isHidden(AppAttributeInfo attribute)
    {
        return lists("hide", attribute.getID());
    }

    public String toString()
    {
        return m_record.get("name");
    }
}
