package com.hp.ov.ui;

import com.hp.ov.ui.fw.Framework;

/**
 * Base of the extensions a console loads (cartridges, forms, customizers): each holds its info
 * and works in the framework's console.
 */
public abstract class AbstractUIExtension
{
    /**
     * Null until setExtensionInfo; UIExtensionInfo.createImplementationInstance sets it before
     * returning the instance.
     */
    private IUIExtensionInfo m_info = null;

    public void setExtensionInfo(IUIExtensionInfo info)
    {
        m_info = info;
    }

    public IUIExtensionInfo getExtensionInfo()
    {
        return m_info;
    }

    /**
     * Always the framework's current console, so this is null before a console connects.
     */
    public IConsole getConsole()
    {
        return Framework.getConsole();
    }
}
