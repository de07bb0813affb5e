/*
 * Declares what a connected console offers: its session with the object server, its utilities and
 * log, the registries of cartridges, items, views and providers, console-listener registration and
 * entity deletion.
 */
package com.hp.ov.ui;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.AppSession;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ov.ui.cartridge.ICartridges;
import com.hp.ov.ui.component.IItemSetComponent;
import com.hp.ov.ui.field.IFieldProviders;
import com.hp.ov.ui.item.IItems;
import com.hp.ov.ui.view.IViewProviders;
import com.hp.ov.ui.view.IViews;

/**
 * A console connected to the object server, and the collections of its framework.
 */
public interface IConsole
{
    public IConsole getConsole();

    public AppSession getSession();

    public IConsoleUtilities getUtilities();

    public ILog getLog();

    public ICartridges getCartridges();

    public IItems getItems();

    public IViews getViews();

    public IViewProviders getViewProviders();

    public IFieldProviders getFieldProviders();

    public void addConsoleListener(IConsoleListener listener);

    public void removeConsoleListener(IConsoleListener listener);

    /**
     * Deletes entities given both as IDs and as loaded entities, in the context of the item-set
     * component showing them; the one-argument form below takes entities only.
     */
    public void deleteEntities(IItemSetComponent parentItemSet, AppOID[] entIds, IAppEntity[] entities);

    public void deleteEntities(IAppEntity[] entities);
}
