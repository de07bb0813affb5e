/*
 * Extends the base extension with a utilities object, given either at construction or later
 * through setUtilities; the one-argument constructor leaves it null. Subclasses store their own
 * utility types in this one slot.
 */
package com.hp.ov.ui.client.common.component;

import com.hp.ov.ui.IConsole;
import com.hp.ov.ui.IUIExtensionUtilities;
import com.hp.ov.ui.fw.IBaseUIExtensionImpl;

public
class BaseComponentImpl extends BaseExtensionImpl implements IBaseUIExtensionImpl
{
    private IUIExtensionUtilities   m_util = null;

    public
    BaseComponentImpl(IConsole _console)
    {
        this(_console, null);
    }

    public
    BaseComponentImpl(IConsole _console, IUIExtensionUtilities _util)
    {
        super(_console);
        m_util = _util;
    }


    public
    void
    setUtilities(IUIExtensionUtilities _util)
    {
        m_util = _util;
    }


    public
    IUIExtensionUtilities
    getUtilities()
    {
        return m_util;
    }
}
