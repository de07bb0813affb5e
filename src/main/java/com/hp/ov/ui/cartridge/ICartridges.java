/*
 * Holds the cartridge infos a console knows, for enumeration and lookup by ID or by name.
 */
package com.hp.ov.ui.cartridge;

import com.hp.ifc.types.AppOID;

import java.util.Enumeration;

public interface ICartridges
{
    public void add(ICartridgeInfo cartridgeInfo);

    public void remove(ICartridgeInfo cartridgeInfo);

    public Enumeration elements();

    public ICartridgeInfo getCartridgeInfo(AppOID id);

    public ICartridgeInfo findByName(String name);
}
