/*
 * Converts legacy views into TableViewInfo objects, but only those that are AppTableViewInfo
 * instances; any other view, or null, gives null.
 */
package com.hp.ov.ui.ext.core.view.table;

import com.hp.ifc.rep.views.AppTableViewInfo;
import com.hp.ifc.rep.views.IAppViewInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ov.ui.UIExtensionInfo;
import com.hp.ov.ui.view.IViewInfo;
import com.hp.ov.ui.view.IViewProviderInfo;
import com.hp.ov.ui.view.ViewType;

/**
 * Makes a table view of every legacy table view.
 */
public class TableViewProviderInfo extends UIExtensionInfo implements IViewProviderInfo
{
    public static final AppOID ID = new AppOID(2L);
    /**
     * One shared ViewType named Table is returned by every call of getType.
     */
    private static final ViewType TYPE = new ViewType("Table", true);

    public TableViewProviderInfo()
    {
        super(ID, "Table views");
    }

    public IViewInfo convertLegacyViewInfo(IAppViewInfo legacyView)
    {
        return (legacyView instanceof AppTableViewInfo) ? new TableViewInfo(this, legacyView) : null;
    }

    public ViewType getType()
    {
        return TYPE;
    }
}
