/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.rep.rules.actions;

import com.hp.ifc.rep.actions.IAppActionInfo;
import com.hp.ov.obs.rep.Repository;

/**
 * A rule's reference to an action defined elsewhere.
 */
public class AppRuleActionRefInfo
{
    private final IAppActionInfo m_action;
    private final Repository.Record m_record;

    public AppRuleActionRefInfo(IAppActionInfo action, Repository.Record record)
    {
        m_action = action;
        m_record = record;
    }

    public IAppActionInfo getActionInfo()
    {
        return m_action;
    }

    public boolean getBlocked()
    {
        return m_record.flag("blocked");
    }

    public boolean showWarning()
    {
        return m_record.flag("warn");
    }
}
