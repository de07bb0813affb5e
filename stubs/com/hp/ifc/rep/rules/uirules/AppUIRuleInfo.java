/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.rep.rules.uirules;

import com.hp.ifc.rep.actions.IAppActionInfo;
import com.hp.ifc.rep.rules.actions.AppRuleActionRefInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.IAppComparable;
import com.hp.ov.obs.rep.Repository;
import com.hp.ov.obs.rep.RepositoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A UI rule: on an event of an entity, touching one of its trigger attributes (or any, when it
 * has none), its actions run if its condition holds. Rules run in the order of their "order".
 */
public class AppUIRuleInfo extends RepositoryItem implements IAppComparable
{
    private final List<IAppActionInfo> m_actions = new ArrayList<IAppActionInfo>();
    private final List<AppRuleActionRefInfo> m_refs = new ArrayList<AppRuleActionRefInfo>();

    public AppUIRuleInfo(Repository.Record record)
    {
        super(record);
    }

    public String getName()
    {
        return m_record.get("name");
    }

    public AppOID getEntityID()
    {
        return m_record.oid("entity");
    }

    public int getEvent()
    {
        return (int) m_record.lng("event");
    }

    public AppOID[] getTriggers()
    {
        return m_record.oids("triggers");
    }

    public String getExpression()
    {
        return m_record.get("condition");
    }

    public boolean getBlocked()
    {
        return m_record.flag("blocked");
    }

    public void add(IAppActionInfo action)
    {
        m_actions.add(action);
    }

    public void add(AppRuleActionRefInfo ref)
    {
        m_refs.add(ref);
    }

    public IAppActionInfo[] getActions()
    {
        return m_actions.toArray(new IAppActionInfo[0]);
    }

    public AppRuleActionRefInfo[] getActionRefs()
    {
        return m_refs.toArray(new AppRuleActionRefInfo[0]);
    }

    public int compareTo(IAppComparable other)
    {
        return Long.compare(m_record.lng("order"), ((AppUIRuleInfo) other).m_record.lng("order"));
    }

    public String toString()
    {
        return getName();
    }
}
