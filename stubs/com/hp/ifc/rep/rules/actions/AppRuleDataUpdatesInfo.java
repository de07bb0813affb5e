/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.rep.rules.actions;

import com.hp.ov.obs.rep.Repository;

import java.util.ArrayList;
import java.util.List;

/** Sets attribute values of the entity (type 7). */
public class AppRuleDataUpdatesInfo extends AppAbstractRuleActionInfo
{
    private final List<AppRuleUpdateDataInfo> m_updates = new ArrayList<AppRuleUpdateDataInfo>();

    public AppRuleDataUpdatesInfo(Repository.Record record)
    {
        super(record);
    }

    public int getType()
    {
        return 7;
    }

    public void add(AppRuleUpdateDataInfo update)
    {
        m_updates.add(update);
    }

    public AppRuleUpdateDataInfo[] getUpdateDataInfos()
    {
        return m_updates.toArray(new AppRuleUpdateDataInfo[0]);
    }
}
