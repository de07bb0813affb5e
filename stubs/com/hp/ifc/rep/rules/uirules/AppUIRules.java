/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.rep.rules.uirules;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppArrays;
import com.hp.ov.obs.rep.Repository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AppUIRules
{
    public static AppUIRuleInfo[] getRules()
    {
        return Repository.get().rules.toArray(new AppUIRuleInfo[0]);
    }

    /**
     * The rules of the entity for the event whose triggers include one of the attributes, or that
     * have no triggers, in their order; blocked rules are included.
     */
    public static AppUIRuleInfo[] getInfosForEntityAndAction(AppOID entityID, int event, AppOID[] attributes)
    {
        List<AppUIRuleInfo> found = new ArrayList<AppUIRuleInfo>();
        for (AppUIRuleInfo rule : getRules())
        {
            if (!rule.getEntityID().equals(entityID) || rule.getEvent() != event)
                continue;
            List<AppOID> triggers = Arrays.asList(rule.getTriggers());
            boolean triggered = triggers.isEmpty();
            for (int i = 0; attributes != null && i < attributes.length && !triggered; i++)
                triggered = triggers.contains(attributes[i]);
            if (triggered)
                found.add(rule);
        }
        AppUIRuleInfo[] rules = found.toArray(new AppUIRuleInfo[0]);
        AppArrays.sort(rules);
        return rules;
    }
}
