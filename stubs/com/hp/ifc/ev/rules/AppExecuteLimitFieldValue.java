/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.ev.rules;

import com.hp.ifc.rep.rules.actions.AppRuleLimitedRangesInfo;
import com.hp.ifc.wf.AppEntity;
import com.hp.ifc.wf.IAppEntity;

import java.util.Arrays;

/**
 * Limits an attribute of the action's entity to a range of values; a value outside it becomes
 * the first value of the range.
 */
public final class AppExecuteLimitFieldValue
{
    public static void execute(boolean debug, AppRuleLimitedRangesInfo info, String ruleName)
    {
        IAppEntity entity = info.getParamEntity();
        String[] values = info.getValues();
        entity.getProperties().setRange(info.getAttribute(), values);
        String current = AppEntity.text(entity.getValue(info.getAttribute()));
        if (values.length > 0 && !Arrays.asList(values).contains(current))
            entity.setValue(info.getAttribute(), values[0]);
        if (debug)
            System.out.println("UI rule \"" + ruleName + "\": " + info.getAttribute() + " limited to " + Arrays.toString(values));
    }

    public static void undoExecute(AppRuleLimitedRangesInfo info, String ruleName)
    {
        info.getParamEntity().getProperties().setRange(info.getAttribute(), null);
    }
}
