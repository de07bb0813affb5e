/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.rep.forms;

import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.types.AppOID;
import com.hp.ov.obs.rep.Repository;
import com.hp.ov.obs.rep.RepositoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A legacy form of an entity, with its pages.
 */
public class AppFormInfo extends RepositoryItem
{
    public AppFormInfo(Repository.Record record)
    {
        super(record);
    }

    public AppOID getEntityInfoID()
    {
        return m_record.oid("entity");
    }

    public AppEntityInfo getEntityInfo()
    {
        return AppObjectModel.getEntityInfo(getEntityInfoID());
    }

    public boolean isSubForm()
    {
        return m_record.flag("subform");
    }

    public AppPageInfo[] getPages()
    {
        List<AppPageInfo> pages = new ArrayList<AppPageInfo>();
        for (AppPageInfo page : Repository.get().pages)
        {
            if (page.getFormID().equals(getID()))
                pages.add(page);
        }
        return pages.toArray(new AppPageInfo[0]);
    }

    public String toString()
    {
        return m_record.get("name");
    }
}
