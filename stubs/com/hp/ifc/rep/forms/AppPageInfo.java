/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.rep.forms;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.rep.AppRoleInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ov.obs.rep.Repository;
import com.hp.ov.obs.rep.RepositoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a legacy form and the attributes laid out on it.
 */
public class AppPageInfo extends RepositoryItem
{
    public AppPageInfo(Repository.Record record)
    {
        super(record);
    }

    public AppOID getFormID()
    {
        return m_record.oid("form");
    }

    /** The page's attributes that the entity has and the role does not hide, in page order. */
    public AppPageAttributeInfo[] getAttributes(AppEntityInfo entity, AppRoleInfo role)
    {
        List<AppPageAttributeInfo> list = new ArrayList<AppPageAttributeInfo>();
        for (AppOID id : m_record.oids("attributes"))
        {
            AppAttributeInfo attribute = AppObjectModel.getAttributeInfo(id);
            if (attribute.getEntityInfo().isAssignableFrom(entity.getID()) && !role.isHidden(attribute))
                list.add(new AppPageAttributeInfo(attribute));
        }
        return list.toArray(new AppPageAttributeInfo[0]);
    }

    public String toString()
    {
        return m_record.get("name");
    }
}
