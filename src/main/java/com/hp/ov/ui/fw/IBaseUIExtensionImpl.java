package com.hp.ov.ui.fw;

/** Marks the base implementation an extension delegates to. */
public interface IBaseUIExtensionImpl
{
}
