package com.hp.ov.ui.view;

import com.hp.ifc.rep.AppRoleInfo;
import com.hp.ifc.wf.AppSession;
import com.hp.ov.ui.IConsole;
import com.hp.ov.ui.IUIExtensionInfo;
import com.hp.ov.ui.item.IItemInfo;

/**
 * A view of an item: its columns, sort keys and groups.
 */
public interface IViewInfo extends IUIExtensionInfo
{
    /**
     * In ViewInfo this may be null when the console has no item for the view's entity.
     */
    public IItemInfo getItemInfo();

    public IViewProviderInfo getViewProviderInfo();

    /**
     * Sort keys and groups refer to these columns by ViewFieldInfo, and columns compare equal by
     * attribute path alone.
     */
    public ViewFieldInfo[] getFields();

    public void setFields(ViewFieldInfo[] fields);

    public ViewOrderInfo[] getSortKeys();

    public void setSortKeys(ViewOrderInfo[] sortKeys);

    public ViewOrderInfo[] getGroups();

    public void setGroups(ViewOrderInfo[] groups);

    /** A field for every attribute of the item's entity that the field selector offers. */
    public ViewFieldInfo[] getAvailableFields(IConsole console);

    public void setRole(AppRoleInfo role);

    /** The view's name with its item's, for titles. */
    public String toStringEx(AppSession session);
}
