/*
 * Describes a cartridge by ID and name, with the per-console implementation lookup of
 * UIExtensionInfo.
 */
package com.hp.ov.ui.cartridge;

import com.hp.ifc.types.AppOID;
import com.hp.ov.ui.UIExtensionInfo;

public class CartridgeInfo extends UIExtensionInfo implements ICartridgeInfo
{
    public CartridgeInfo(AppOID id, String name)
    {
        super(id, name);
    }
}
