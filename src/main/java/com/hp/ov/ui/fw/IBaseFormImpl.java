package com.hp.ov.ui.fw;

/** Marks the base implementation of a form. */
public interface IBaseFormImpl extends IBaseUIExtensionImpl
{
}
