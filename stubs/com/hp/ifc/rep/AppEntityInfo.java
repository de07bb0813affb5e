/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.rep;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ov.obs.rep.Repository;
import com.hp.ov.obs.rep.RepositoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * An entity of the object model; the object model holds one instance per entity.
 */
public class AppEntityInfo extends RepositoryItem
{
    public AppEntityInfo(Repository.Record record)
    {
        super(record);
    }

    public String getName()
    {
        return m_record.get("name");
    }

    public String getIconName()
    {
        return m_record.get("icon");
    }

    /** An attribute ID the entity names, or else the one the entity it inherits from names. */
    private AppOID inherited(String key)
    {
        AppOID id = m_record.oid(key);
        return (id == null && getInheritedFromInfo() != null) ? getInheritedFromInfo().inherited(key) : id;
    }

    public AppOID getFunctionalIDAttributeID()
    {
        return inherited("fid");
    }

    public AppOID getDefaultShowAttributeID()
    {
        return inherited("show");
    }

    public AppOID getPrimaryKeyID()
    {
        return inherited("pk");
    }

    public AppOID getLockseqID()
    {
        return inherited("lock");
    }

    public AppOID getTemplateAttributeID()
    {
        return inherited("template");
    }

    public AppOID getAttachmentAttributeID()
    {
        return inherited("attach");
    }

    /** The attributes a quick view fetches, or null when the entity has none. */
    public AppAttributeSelection getQuickViewSelection()
    {
        AppOID[] ids = m_record.oids("quickview");
        if (ids.length == 0)
            return null;
        AppAttributeSelection selection = new AppAttributeSelection();
        for (AppOID id : ids)
            selection.putValue(id.longValue());
        return selection;
    }

    public boolean isAbstract()
    {
        return m_record.flag("abstract");
    }

    public boolean isMaster()
    {
        return m_record.flag("master");
    }

    public boolean isCode()
    {
        return m_record.flag("code");
    }

    public boolean isOnlyDetail()
    {
        return m_record.flag("detail");
    }

    public AppEntityInfo getInheritedFromInfo()
    {
        return AppObjectModel.getEntityInfo(m_record.oid("inherits"));
    }

    /** True when the entity with this ID is this entity or inherits from it. */
    public boolean isAssignableFrom(AppOID entityID)
    {
        for (AppEntityInfo e = AppObjectModel.getEntityInfo(entityID); e != null; e = e.getInheritedFromInfo())
        {
            if (e == this)
                return true;
        }
        return false;
    }

    /** The attributes of this entity and of the entities it inherits from. */
    public AppAttributeInfo[] getAttributes()
    {
        List<AppAttributeInfo> list = new ArrayList<AppAttributeInfo>();
        for (AppAttributeInfo a : Repository.get().attributes.values())
        {
            if (a.getEntityInfo().isAssignableFrom(getID()))
                list.add(a);
        }
        return list.toArray(new AppAttributeInfo[0]);
    }

    public AppOID[] getAttributeIds()
    {
        AppAttributeInfo[] attributes = getAttributes();
        AppOID[] ids = new AppOID[attributes.length];
        for (int i = 0; i < ids.length; i++)
            ids[i] = attributes[i].getID();
        return ids;
    }

    public boolean isRequired(AppAttributeInfo attribute)
    {
        return attribute.isRequired() && attribute.getEntityInfo().isAssignableFrom(getID());
    }

    public String toString()
    {
        return label();
    }
}
