package com.hp.ov.ui.util;

import com.hp.ifc.wf.IAppEntity;
import com.hp.ov.ui.IAttributeValueDisplay;
import com.hp.ov.ui.IConsole;
import com.hp.ov.ui.field.IFieldInfo;

/**
 * Shows an attribute's value as it is; no value shows as an empty text.
 */
public class DefaultAttributeValueStrategy implements IAttributeValueDisplay
{
    protected final IFieldInfo m_fieldInfo;
    protected final IConsole m_console;

    public DefaultAttributeValueStrategy(IFieldInfo fieldInfo, IConsole console)
    {
        m_fieldInfo = fieldInfo;
        m_console = console;
    }

    /** The value of the field's attribute in the entity. */
    protected Object getValue(IAppEntity entity)
    {
        // Requires a field info with an attribute; for a field that shows the whole entity, this
        // throws NullPointerException.
        return entity.getValue(m_fieldInfo.getAttributeInfo().getID());
    }

    public String getDisplayValue(IAppEntity entity)
    {
        Object value = getValue(entity);
        // Example: an Integer 3 shows as "3", and null shows as "".
        return (value == null) ? "" : value.toString();
    }
}
