package com.hp.ov.ui.field;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ov.ui.IUIExtensionInfo;

/**
 * Field providers make these from legacy attributes.
 */
public interface IFieldInfo extends IUIExtensionInfo
{
    /** The attribute the field shows, or null for a field that shows the whole entity. */
    public AppAttributeInfo getAttributeInfo();
}
