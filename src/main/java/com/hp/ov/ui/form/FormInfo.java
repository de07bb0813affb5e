/*
 * Describes a form of one item as an array of pages and flattens their fields into one array on
 * request. The page array is returned as given.
 */
package com.hp.ov.ui.form;

import com.hp.ifc.types.AppOID;
import com.hp.ov.ui.UIExtensionInfo;
import com.hp.ov.ui.field.IFieldInfo;
import com.hp.ov.ui.item.IItemInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A form of an item, with its pages.
 */
public class FormInfo extends UIExtensionInfo implements IFormInfo
{
    private final IItemInfo m_itemInfo;
    private final IPageInfo[] m_pages;

    public FormInfo(IItemInfo itemInfo, IPageInfo[] pages, AppOID id, String name)
    {
        super(id, name);
        m_itemInfo = itemInfo;
        m_pages = pages;
    }

    public IItemInfo getItemInfo()
    {
        return m_itemInfo;
    }

    public IPageInfo[] getPages()
    {
        return m_pages;
    }

    public IFieldInfo[] getFields()
    {
        List fields = new ArrayList();
        // A null page array gives an empty result; a page whose getFields returns null makes
        // Arrays.asList throw NullPointerException.
        for (int i = 0; m_pages != null && i < m_pages.length; i++)
            fields.addAll(Arrays.asList(m_pages[i].getFields()));
        // Null entries inside pages are kept, so callers skip them; pages with 2 and 3 fields give
        // a new array of 5, in page order.
        return (IFieldInfo[]) fields.toArray(new IFieldInfo[0]);
    }
}
