package com.hp.ov.ui.form;

import com.hp.ifc.types.AppOID;
import com.hp.ov.ui.UIExtensionInfo;
import com.hp.ov.ui.field.IFieldInfo;

/**
 * A page of a form; a field no provider could make stays null in its place.
 */
public class PageInfo extends UIExtensionInfo implements IPageInfo
{
    private final IFieldInfo[] m_fields;

    public PageInfo(IFieldInfo[] fields, AppOID id, String name)
    {
        super(id, name);
        // Kept as given, so later changes to the caller's array show in the page.
        m_fields = fields;
    }

    public IFieldInfo[] getFields()
    {
        return m_fields;
    }
}
