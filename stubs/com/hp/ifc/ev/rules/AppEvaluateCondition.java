/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.ev.rules;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.wf.AppEntity;
import com.hp.ifc.wf.IAppEntity;

/**
 * Evaluates a rule condition against an entity. A condition is a list of terms joined by "&amp;",
 * each "Attribute=value" or "Attribute!=value", the attribute given by its name and compared by
 * its text; an empty value stands for no value.
 */
public final class AppEvaluateCondition
{
    /**
     * @param ifEmpty the result for a condition with no terms
     */
    public static boolean evaluate(String expression, IAppEntity entity, String ruleName, boolean ifEmpty, boolean debug)
    {
        boolean result = ifEmpty;
        if (expression != null && expression.trim().length() > 0)
        {
            result = true;
            for (String term : expression.split("&"))
            {
                boolean negate = term.contains("!=");
                String[] parts = term.split("!?=", 2);
                String actual = AppEntity.text(entity.getValue(attribute(entity, parts[0].trim()).getID()));
                boolean equal = parts[1].trim().equals(actual == null ? "" : actual);
                result &= (equal != negate);
            }
        }
        if (debug)
            System.out.println("UI rule \"" + ruleName + "\": " + expression + " is " + result);
        return result;
    }

    static AppAttributeInfo attribute(IAppEntity entity, String name)
    {
        for (AppAttributeInfo a : entity.getEntityInfo().getAttributes())
        {
            if (a.getName().equals(name))
                return a;
        }
        throw new IllegalArgumentException("No attribute " + name + " in " + entity.getEntityInfo().getName());
    }
}
