/*
 * Root of the UI extension implementations. It holds the console fixed at construction and an
 * extension info that stays null until setExtensionInfo is called. Neither value is checked for
 * null.
 */
package com.hp.ov.ui.client.common.component;

import com.hp.ov.ui.IConsole;
import com.hp.ov.ui.IUIExtensionInfo;
import com.hp.ov.ui.fw.IBaseUIExtensionImpl;

public
class BaseExtensionImpl implements IBaseUIExtensionImpl
{
    private IConsole		m_console    = null;
    private IUIExtensionInfo	m_info	 = null;


    public
    BaseExtensionImpl(IConsole _console)
    {
        super();

        m_console = _console;
    }


    public
    void
    setExtensionInfo (IUIExtensionInfo _info )
    {
        m_info = _info;
    }


    public
    IUIExtensionInfo
    getExtensionInfo ()
    {
        return m_info;
    }


    public
    IConsole
    getConsole()
    {
        return m_console;
    }
}
