/*
 * A cartridge implementation that keeps its console through the base extension class; its
 * no-argument init does nothing.
 */
package com.hp.ov.ui.client.common.cartridge;

import com.hp.ov.ui.IConsole;
import com.hp.ov.ui.client.common.component.BaseExtensionImpl;
import com.hp.ov.ui.fw.IBaseCartridgeImpl;

public class BaseCartridgeImpl extends BaseExtensionImpl implements IBaseCartridgeImpl
{
    public BaseCartridgeImpl ( IConsole _console )
    {
        super(_console);
    }


    public
    void
    init()
    {
    }
}
