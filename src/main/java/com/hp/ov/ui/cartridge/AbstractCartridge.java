package com.hp.ov.ui.cartridge;

import com.hp.ov.ui.AbstractUIExtension;
import com.hp.ov.ui.IFramework;

/**
 * Base of cartridges; one that provides nothing keeps this empty initProviders.
 */
public abstract class AbstractCartridge extends AbstractUIExtension implements ICartridge
{
    /**
     * Only initProviders has an empty default; subclasses still implement init.
     */
    public void initProviders(IFramework framework)
    {
    }
}
