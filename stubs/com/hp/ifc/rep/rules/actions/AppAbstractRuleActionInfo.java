/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.rep.rules.actions;

import com.hp.ifc.rep.actions.IAppActionInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ov.obs.rep.Repository;

import java.awt.Window;

/**
 * An action of a UI rule, run on the entity it is given.
 */
public abstract class AppAbstractRuleActionInfo implements IAppActionInfo
{
    protected final Repository.Record m_record;
    private IAppEntity m_entity;
    private Window m_parent;

    protected AppAbstractRuleActionInfo(Repository.Record record)
    {
        m_record = record;
    }

    public AppOID getID()
    {
        return m_record.oid("id");
    }

    public boolean isEnabled()
    {
        return !m_record.flag("disabled");
    }

    public void setParamEntity(IAppEntity entity)
    {
        m_entity = entity;
    }

    public IAppEntity getParamEntity()
    {
        return m_entity;
    }

    public void setParamParentControl(Window parent)
    {
        m_parent = parent;
    }

    public Window getParamParentControl()
    {
        return m_parent;
    }

    public String toStringEx()
    {
        return m_record.get("type") + " action " + getID();
    }
}
