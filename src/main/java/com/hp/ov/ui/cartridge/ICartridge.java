package com.hp.ov.ui.cartridge;

import com.hp.ov.ui.IFramework;

/**
 * A cartridge: it registers its providers with the framework, then starts once the framework's
 * collections are loaded.
 */
public interface ICartridge
{
    /**
     * Runs before init, so every cartridge's providers are registered before any cartridge starts.
     */
    public void initProviders(IFramework framework);

    public void init(IFramework framework);
}
