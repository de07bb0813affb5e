/*
 * Describes a field for one attribute, taking the attribute's ID and name as its own.
 */
package com.hp.ov.ui.field;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ov.ui.UIExtensionInfo;

/**
 * A field for one attribute, named after it.
 */
public class FieldInfo extends UIExtensionInfo implements IFieldInfo
{
    private final AppAttributeInfo m_attributeInfo;

    public FieldInfo(AppAttributeInfo attributeInfo)
    {
        // attributeInfo must not be null; its name becomes the field's name, the key ExampleForm
        // stores fields under.
        super(attributeInfo.getID(), attributeInfo.getName());
        m_attributeInfo = attributeInfo;
    }

    public AppAttributeInfo getAttributeInfo()
    {
        return m_attributeInfo;
    }

    /**
     * Shows the attribute's own text rather than the stored name.
     */
    public String toString()
    {
        return m_attributeInfo.toString();
    }
}
