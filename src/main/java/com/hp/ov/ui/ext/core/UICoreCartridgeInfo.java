package com.hp.ov.ui.ext.core;

import com.hp.ifc.types.AppOID;
import com.hp.ov.ui.IConsole;
import com.hp.ov.ui.cartridge.CartridgeInfo;

/**
 * The core cartridge, which every cartridge collection starts with; it loads in any console.
 */
public class UICoreCartridgeInfo extends CartridgeInfo
{
    /**
     * Fixed ID, so the core cartridge can be looked up with getCartridgeInfo(ID).
     */
    public static final AppOID ID = new AppOID(1L);

    public UICoreCartridgeInfo()
    {
        super(ID, "Core");
        // Registered for IConsole, so it matches every console class.
        addImplementationClass(IConsole.class, UICoreCartridge.class.getName());
    }
}
