package com.hp.ov.ui.fw;

/** Marks the base implementation of a cartridge. */
public interface IBaseCartridgeImpl extends IBaseUIExtensionImpl
{
}
