package com.hp.ov.ui.util;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.types.AppOID;
import com.hp.ov.ui.view.ViewFieldInfo;

public final class ViewUtils
{
    /**
     * True when each attribute of the field's path belongs to the entity reached so far (or to
     * one it inherits from, or that inherits from it), starting from the given entity.
     */
    public static boolean isAccessible(ViewFieldInfo field, AppEntityInfo entityInfo)
    {
        // An empty path reaches no attribute and counts as accessible.
        AppEntityInfo current = entityInfo;
        AppOID[] path = field.getAttributePath().getAttributeIds();
        for (int i = 0; i < path.length; i++)
        {
            AppAttributeInfo attribute = AppObjectModel.getAttributeInfo(path[i]);
            // An unknown attribute ID fails, as does a step after an attribute that leads to no
            // entity.
            if (attribute == null || current == null)
                return false;
            AppEntityInfo owner = attribute.getEntityInfo();
            // Inheritance in either direction is accepted: the attribute may sit on a base or a
            // derived entity of the one reached.
            if (!owner.isAssignableFrom(current.getID()) && !current.isAssignableFrom(owner.getID()))
                return false;
            // The next attribute is checked against the entity this one points to.
            current = attribute.getEntityToInfo();
        }
        return true;
    }
}
