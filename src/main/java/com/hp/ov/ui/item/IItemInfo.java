package com.hp.ov.ui.item;

import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.wf.AppSession;
import com.hp.ov.ui.IUIExtensionInfo;
import com.hp.ov.ui.view.IViewInfo;

/**
 * An item: what the console shows of one entity of the object model.
 */
public interface IItemInfo extends IUIExtensionInfo
{
    public AppEntityInfo getEntityInfo();

    public IViewInfo getDefaultView(int type);

    /**
     * The attribute selection the item's entities are opened with by default.
     */
    public AppAttributeSelection getDefaultSelection();

    /**
     * Name in the session's language, unlike getName.
     */
    public String getLocalizedName(AppSession session);
}
