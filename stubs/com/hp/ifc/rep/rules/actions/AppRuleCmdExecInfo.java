/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.rep.rules.actions;

import com.hp.ov.obs.rep.Repository;

/** Runs a command line (type 6). */
public class AppRuleCmdExecInfo extends AppAbstractRuleActionInfo
{
    public AppRuleCmdExecInfo(Repository.Record record)
    {
        super(record);
    }

    public int getType()
    {
        return 6;
    }

    public String getCommandLine()
    {
        return m_record.get("command");
    }
}
