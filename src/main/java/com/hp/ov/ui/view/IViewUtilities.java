package com.hp.ov.ui.view;

import com.hp.ov.ui.IUIExtensionUtilities;

/** Marks the utilities a console hands to a view. */
public interface IViewUtilities extends IUIExtensionUtilities
{
}
