/*
 * Base view that keeps an optional AppWhere filter and a list of view listeners. It stores its
 * IViewInfo as the component's extension info, so getViewInfo returns whatever setViewInfo stored
 * there. load, reload and clear do nothing here, leaving them to subclasses.
 */
package com.hp.ov.ui.client.common.view;

import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ov.ui.IConsole;
import com.hp.ov.ui.client.common.component.BaseComponentImpl;
import com.hp.ov.ui.fw.IBaseViewImpl;
import com.hp.ov.ui.view.IViewInfo;
import com.hp.ov.ui.view.IViewListener;
import com.hp.ov.ui.view.IViewUtilities;

import java.util.Vector;

public class BaseViewImpl extends BaseComponentImpl
    implements IBaseViewImpl
{
    protected AppWhere m_filter;
    private Vector m_listeners;

    public BaseViewImpl(IConsole console)
    {
        super(console);
        m_filter = null;
        m_listeners = new Vector();
    }

    /**
     * Listeners are held in a Vector, so the same listener can be added twice, and remove drops
     * only the first equal entry.
     */
    public void addViewListener(IViewListener listener)
    {
        m_listeners.add(listener);
    }

    public void removeViewListener(IViewListener listener)
    {
        m_listeners.remove(listener);
    }

    public void reload()
    {
    }

    public void load()
    {
    }

    public void clear()
    {
    }

    public IViewUtilities getViewUtilities()
    {
        return (IViewUtilities)super.getUtilities();
    }

    /**
     * Closing discards only the filter; registered listeners stay.
     */
    public void close()
    {
        m_filter = null;
    }

    public void setViewInfo(IViewInfo viewInfo)
    {
        super.setExtensionInfo(viewInfo);
    }

    public IViewInfo getViewInfo()
    {
        return (IViewInfo)super.getExtensionInfo();
    }

    public void setFilter(AppWhere awhere)
    {
        m_filter = awhere;
    }

    public AppWhere getFilter()
    {
        return m_filter;
    }
}
