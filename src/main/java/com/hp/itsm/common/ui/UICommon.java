/*
 * A cartridge whose constructor only calls the base constructor and whose init ignores the
 * framework it receives.
 */
package com.hp.itsm.common.ui;

import com.hp.ov.ui.IFramework;
import com.hp.ov.ui.cartridge.AbstractCartridge;
import com.hp.ov.ui.cartridge.ICartridge;

public final class UICommon extends AbstractCartridge implements ICartridge
{

	public UICommon()
	{
		super();
	}

    public void
    init (IFramework _framework)
    {
    }
}
