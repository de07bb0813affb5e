package com.hp.ov.ui.view;

import com.hp.ov.ui.AbstractUIExtension;
import com.hp.ov.ui.IExtensionCustomizer;

/**
 * Base of the customizers of a view; the view is the customizer's extension info.
 */
public abstract class AbstractViewCustomizer extends AbstractUIExtension implements IExtensionCustomizer
{
    /**
     * Called once a customization is made. The view info holds every change at once, so there is
     * nothing more to store here; subclasses tell their listeners.
     */
    public void apply()
    {
    }
}
