package com.hp.ov.ui.util;

import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ov.ui.IConsole;
import com.hp.ov.ui.field.IFieldInfo;

/**
 * Shows a reference to an entity instance by the entity's name and functional ID, such as
 * "Person 12". A reference held as an ID is opened as an entity of the given entity info.
 */
public class EntityInstanceValueStrategy extends DefaultAttributeValueStrategy
{
    private final AppEntityInfo m_entityInfo;

    public EntityInstanceValueStrategy(IFieldInfo fieldInfo, AppEntityInfo entityInfo, IConsole console)
    {
        super(fieldInfo, console);
        m_entityInfo = entityInfo;
    }

    public String getDisplayValue(IAppEntity entity)
    {
        Object value = getValue(entity);
        // An ID is opened through the session's entity home on every call, with no attribute
        // selection.
        if (value instanceof AppOID)
            value = m_console.getSession().getEntityHome(m_entityInfo.getID()).open((AppOID) value, null, true);
        // Null, or any value that is not an entity, falls back to plain text.
        if (!(value instanceof IAppEntity))
            return super.getDisplayValue(entity);
        IAppEntity instance = (IAppEntity) value;
        // The entity info's text, a space, then the functional ID, such as "Person 12".
        return instance.getEntityInfo() + " " + instance.getFunctionalId();
    }
}
