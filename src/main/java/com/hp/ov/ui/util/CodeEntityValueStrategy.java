package com.hp.ov.ui.util;

import com.hp.ifc.wf.IAppEntity;
import com.hp.ov.ui.IConsole;
import com.hp.ov.ui.field.IFieldInfo;

/**
 * Shows a code entity by its default-show value, such as a status by its name.
 */
public class CodeEntityValueStrategy extends DefaultAttributeValueStrategy
{
    public CodeEntityValueStrategy(IFieldInfo fieldInfo, IConsole console)
    {
        super(fieldInfo, console);
    }

    public String getDisplayValue(IAppEntity entity)
    {
        Object value = getValue(entity);
        // Values that are not entities, including null, fall back to plain text.
        if (!(value instanceof IAppEntity))
            return super.getDisplayValue(entity);
        IAppEntity code = (IAppEntity) value;
        // Reads the attribute that the code's entity info names as its default-show attribute.
        String text = code.getValueAsString(code.getEntityInfo().getDefaultShowAttributeID());
        // A missing text shows as empty, as in the base strategy.
        return (text == null) ? "" : text;
    }
}
