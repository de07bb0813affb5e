package com.hp.ov.ui.ext.core.view.table;

import com.hp.ifc.rep.views.IAppViewInfo;
import com.hp.ov.ui.item.IItemInfo;
import com.hp.ov.ui.view.IViewInfo;
import com.hp.ov.ui.view.IViewProviderInfo;
import com.hp.ov.ui.view.ViewInfo;

/**
 * A table view: the entities of an item in rows, the view's fields in columns.
 */
public class TableViewInfo extends ViewInfo
{
    public TableViewInfo(IViewProviderInfo provider, IAppViewInfo legacyView)
    {
        super(provider, legacyView);
    }

    /**
     * A copy of this view bound to another item.
     */
    protected TableViewInfo(TableViewInfo source, IItemInfo itemInfo)
    {
        super(source, itemInfo);
    }

    /**
     * Returns a TableViewInfo, so clones stay table views.
     */
    public IViewInfo clone(IItemInfo itemInfo)
    {
        return new TableViewInfo(this, itemInfo);
    }
}
