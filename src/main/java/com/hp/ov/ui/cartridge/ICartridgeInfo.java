/*
 * Types an extension info as describing a cartridge, adding no members.
 */
package com.hp.ov.ui.cartridge;

import com.hp.ov.ui.IUIExtensionInfo;

public interface ICartridgeInfo extends IUIExtensionInfo
{
}
