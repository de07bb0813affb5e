package com.hp.ov.ui.fw;

/** Marks the base implementation of a field. */
public interface IBaseFieldImpl extends IBaseUIExtensionImpl
{
}
