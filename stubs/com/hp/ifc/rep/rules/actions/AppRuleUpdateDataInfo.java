/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.rep.rules.actions;

import com.hp.ifc.types.AppOID;
import com.hp.ov.obs.rep.Repository;

/**
 * One update of a data update action: the attribute path to set, and either a fixed value or
 * the value of another field, optionally through a function.
 */
public class AppRuleUpdateDataInfo
{
    private final Repository.Record m_record;

    public AppRuleUpdateDataInfo(Repository.Record record)
    {
        m_record = record;
    }

    public AppOID[] getAttribute()
    {
        return Repository.path(m_record.get("attribute"));
    }

    public String getValue()
    {
        return m_record.get("value");
    }

    /** The field the value comes from, or null for a fixed value. */
    public FieldValue getValueFromField()
    {
        return m_record.has("from") ? new FieldValue() : null;
    }

    public class FieldValue
    {
        public AppOID[] getAttribute()
        {
            return Repository.path(m_record.get("from"));
        }

        /** The function applied to the field's value, or null for none. */
        public FunctionInfo getFunctionInfo()
        {
            return m_record.has("function") ? new FunctionInfo((int) m_record.lng("function")) : null;
        }
    }

    public static class FunctionInfo
    {
        private final Function m_function;

        FunctionInfo(int code)
        {
            m_function = new Function(code);
        }

        public Function getFunction()
        {
            return m_function;
        }
    }

    public static class Function
    {
        public final int iValue;

        Function(int code)
        {
            iValue = code;
        }
    }
}
