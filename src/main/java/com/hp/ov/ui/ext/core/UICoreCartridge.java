package com.hp.ov.ui.ext.core;

import com.hp.ov.ui.IFramework;
import com.hp.ov.ui.cartridge.AbstractCartridge;
import com.hp.ov.ui.ext.core.field.CoreFieldProviderInfo;
import com.hp.ov.ui.ext.core.view.table.TableViewProviderInfo;

/**
 * Provides the table views and the data fields that every console has.
 */
public class UICoreCartridge extends AbstractCartridge
{
    /**
     * Each call adds new provider infos: one for table views and one for core fields.
     */
    public void initProviders(IFramework framework)
    {
        framework.getViewProviders().add(new TableViewProviderInfo());
        framework.getFieldProviders().add(new CoreFieldProviderInfo());
    }

    /**
     * Nothing to start; the core cartridge only provides.
     */
    public void init(IFramework framework)
    {
    }
}
