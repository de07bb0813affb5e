/*
 * Registry of view infos: views are added and removed, found by ID or by name, and listed or
 * defaulted per item that has views.
 */
package com.hp.ov.ui.view;

import com.hp.ifc.types.AppOID;
import com.hp.ov.ui.item.IItemInfo;

public interface IViews
{
    public void add(IViewInfo viewInfo);

    public void remove(IViewInfo viewInfo);

    public IViewInfo getViewInfo(AppOID id);

    public IViewInfo findByName(String name);

    public IViewInfo[] getViews(IItemInfo item);

    public IViewInfo getDefaultView(IItemInfo item);

    public IItemInfo[] getItemsWithViews();
}
