package com.hp.ov.ui.form;

import com.hp.ov.ui.IUIExtensionInfo;
import com.hp.ov.ui.field.IFieldInfo;
import com.hp.ov.ui.item.IItemInfo;

public interface IFormInfo extends IUIExtensionInfo
{
    /**
     * The item whose entities the form shows; its ID selects the entity home to open them.
     */
    public IItemInfo getItemInfo();

    public IPageInfo[] getPages();

    /** The fields of all pages, in page order. */
    public IFieldInfo[] getFields();
}
