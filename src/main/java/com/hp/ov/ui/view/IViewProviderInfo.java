package com.hp.ov.ui.view;

import com.hp.ifc.rep.views.IAppViewInfo;
import com.hp.ov.ui.IUIExtensionInfo;

/**
 * Makes view infos of legacy views; null for a view it does not provide.
 */
public interface IViewProviderInfo extends IUIExtensionInfo
{
    public IViewInfo convertLegacyViewInfo(IAppViewInfo legacyView);

    /**
     * Whether the views it makes list an item's entities is read from this type.
     */
    public ViewType getType();
}
