/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.rep.rules.actions;

import com.hp.ifc.types.AppOID;
import com.hp.ov.obs.rep.Repository;

/** Limits an attribute to a range of values (type 8). */
public class AppRuleLimitedRangesInfo extends AppAbstractRuleActionInfo
{
    public AppRuleLimitedRangesInfo(Repository.Record record)
    {
        super(record);
    }

    public int getType()
    {
        return 8;
    }

    public AppOID getAttribute()
    {
        return m_record.oid("attribute");
    }

    public String[] getValues()
    {
        return m_record.list("values");
    }
}
