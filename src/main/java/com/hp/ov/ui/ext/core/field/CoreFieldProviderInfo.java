/*
 * Provides field infos whose implementation class is CoreDataField, for a plain attribute or for a
 * page attribute unwrapped to its attribute. A null input gives null instead of a field info.
 */
package com.hp.ov.ui.ext.core.field;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.forms.AppPageAttributeInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ov.ui.IConsole;
import com.hp.ov.ui.UIExtensionInfo;
import com.hp.ov.ui.field.FieldInfo;
import com.hp.ov.ui.field.IFieldInfo;
import com.hp.ov.ui.field.IFieldProviderInfo;

/**
 * Makes a core data field for every attribute.
 */
public class CoreFieldProviderInfo extends UIExtensionInfo implements IFieldProviderInfo
{
    public static final AppOID ID = new AppOID(3L);

    public CoreFieldProviderInfo()
    {
        super(ID, "Core fields");
    }

    public IFieldInfo convertLegacyFieldInfo(AppAttributeInfo attribute)
    {
        if (attribute == null)
            return null;
        FieldInfo fieldInfo = new FieldInfo(attribute);
        // IConsole is assignable from every console class, so createImplementationInstance makes a
        // CoreDataField in any console.
        fieldInfo.addImplementationClass(IConsole.class, CoreDataField.class.getName());
        return fieldInfo;
    }

    public IFieldInfo convertLegacyFieldInfo(AppPageAttributeInfo pageAttribute)
    {
        // A page attribute is reduced to its attribute, so both overloads make the same kind of
        // field info.
        return (pageAttribute == null) ? null : convertLegacyFieldInfo(pageAttribute.getAttributeInfo());
    }
}
