/*
 * Gives cartridges the view and field provider registries to add to, a log and console-listener
 * registration; UICoreCartridge adds its two providers here.
 */
package com.hp.ov.ui;

import com.hp.ov.ui.field.IFieldProviders;
import com.hp.ov.ui.view.IViewProviders;

/**
 * The framework that cartridges register their providers with.
 */
public interface IFramework
{
    public IViewProviders getViewProviders();

    public IFieldProviders getFieldProviders();

    public ILog getLog();

    public void addConsoleListener(IConsoleListener listener);

    public void removeConsoleListener(IConsoleListener listener);
}
