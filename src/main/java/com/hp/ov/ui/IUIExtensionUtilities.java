package com.hp.ov.ui;

/** Marks the utilities a console hands to one extension. */
public interface IUIExtensionUtilities
{
}
