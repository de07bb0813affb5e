package com.hp.ov.ui.field;

import com.hp.ov.ui.IUIExtensionUtilities;

/** Marks the utilities a console hands to a field. */
public interface IFieldUtilities extends IUIExtensionUtilities
{
}
