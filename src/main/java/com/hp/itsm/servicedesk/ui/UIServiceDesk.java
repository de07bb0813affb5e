/*
 * A cartridge with no setup of its own; its init only prints its class name followed by "::init"
 * to standard output.
 */
package com.hp.itsm.servicedesk.ui;

import com.hp.ov.ui.IFramework;
import com.hp.ov.ui.cartridge.AbstractCartridge;
import com.hp.ov.ui.cartridge.ICartridge;

public final class
UIServiceDesk extends AbstractCartridge implements ICartridge
{
	public UIServiceDesk ()
	{
		super();
	}

    public void
    init (IFramework _framework)
    {
        System.out.println(this.getClass() + "::init");
    }
}
