package com.hp.ov.ui.fw;

/** Marks the base implementation of a view. */
public interface IBaseViewImpl extends IBaseUIExtensionImpl
{
}
