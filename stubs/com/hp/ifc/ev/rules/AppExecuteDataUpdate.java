/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.ev.rules;

import com.hp.ifc.rep.rules.actions.AppRuleDataUpdatesInfo;
import com.hp.ifc.rep.rules.actions.AppRuleUpdateDataInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.IAppEntity;

/**
 * Sets the attributes of a data update action on the action's entity.
 */
public final class AppExecuteDataUpdate
{
    /**
     * @param cascade false when the changes must not run the entity's rules again
     */
    public static void execute(boolean debug, AppRuleDataUpdatesInfo info, long ruleID, String ruleName, boolean cascade)
    {
        IAppEntity entity = info.getParamEntity();
        for (AppRuleUpdateDataInfo update : info.getUpdateDataInfos())
        {
            Object value = update.getValue();
            if (update.getValueFromField() != null)
                value = follow(entity, update.getValueFromField().getAttribute(), true);
            AppOID[] target = update.getAttribute();
            IAppEntity owner = (IAppEntity) follow(entity, target, false);
            owner.setValue(target[target.length - 1], value, cascade);
            if (debug)
                System.out.println("UI rule \"" + ruleName + "\" (" + ruleID + "): set " + target[target.length - 1] + " to " + value);
        }
    }

    /** The value at the end of the path, or with whole false the entity that holds its last attribute. */
    private static Object follow(IAppEntity entity, AppOID[] path, boolean whole)
    {
        Object current = entity;
        int steps = whole ? path.length : path.length - 1;
        for (int i = 0; i < steps && current != null; i++)
            current = ((IAppEntity) current).getValue(path[i]);
        return current;
    }
}
