/*
 * A form page listing its field infos, which FormInfo joins across pages.
 */
package com.hp.ov.ui.form;

import com.hp.ov.ui.IUIExtensionInfo;
import com.hp.ov.ui.field.IFieldInfo;

public interface IPageInfo extends IUIExtensionInfo
{
    public IFieldInfo[] getFields();
}
