/*
 * Console-wide framework object: init builds it for a console and publishes both through
 * Framework. The console and the field and view provider collections are static, so all instances
 * share them and a later construction replaces the console that earlier instances use. View, form,
 * cartridge and item collections are created on first request, and the view and form ones are
 * bound to the console. Console events go first to listeners passed in by the caller and then to
 * those registered here.
 */
package com.hp.ov.ui.fw;

import com.hp.ov.ui.ConsoleEvent;
import com.hp.ov.ui.IConsole;
import com.hp.ov.ui.IConsoleListener;
import com.hp.ov.ui.IFramework;
import com.hp.ov.ui.ILog;
import com.hp.ov.ui.cartridge.ICartridges;
import com.hp.ov.ui.client.common.cartridge.CartridgeCollection;
import com.hp.ov.ui.client.common.field.FieldProviderCollection;
import com.hp.ov.ui.client.common.form.FormCollection;
import com.hp.ov.ui.client.common.item.ItemCollection;
import com.hp.ov.ui.client.common.manager.BaseLog;
import com.hp.ov.ui.client.common.view.ViewCollection;
import com.hp.ov.ui.client.common.view.ViewProviderCollection;
import com.hp.ov.ui.field.IFieldProviders;
import com.hp.ov.ui.form.IForms;
import com.hp.ov.ui.item.IItems;
import com.hp.ov.ui.view.IViewProviders;
import com.hp.ov.ui.view.IViews;

import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

public class FrameworkImpl
        implements IFramework
{
    /**
     * Static but assigned in the constructor, so the most recently constructed instance sets it
     * for all.
     */
    private static IConsole m_console;
    private ILog m_log = new BaseLog();
    private static FieldProviderCollection m_fieldProviders = new FieldProviderCollection();
    private static ViewProviderCollection m_viewProviders = new ViewProviderCollection();

    private ViewCollection m_viewCollection = null;
    private FormCollection m_formCollection = null;
    private CartridgeCollection m_cartridges = null;
    private ItemCollection m_itemCollection = null;
    private final Vector m_listeners = new Vector();

    /**
     * Private, so instances come only from init.
     */
    private FrameworkImpl(IConsole console)
    {
        m_console = console;
    }

    public static FrameworkImpl init(AbstractConsole console)
    {
        FrameworkImpl fw = new FrameworkImpl(console);

        // Publishes the new instance and its console through Framework's static setters.
        Framework.setFramework(fw);
        Framework.setConsole(console);

        return fw;
    }

    public void fireConsoleEvent(ConsoleEvent evt, Iterator iter)
    {
        // Caller-supplied listeners are notified first and their iterator is consumed; a listener
        // that throws stops delivery to every later listener.
        while (iter.hasNext())
        {
            IConsoleListener l = (IConsoleListener) iter.next();
            l.notifyConsoleEvent(evt);
        }

        Iterator iter2 = m_listeners.iterator();
        while (iter2.hasNext())
        {
            IConsoleListener l = (IConsoleListener) iter2.next();
            l.notifyConsoleEvent(evt);
        }
    }

    public void loadProvidedCollections(Locale locale)
    {
    }

    public void loadNonProvidedCollections(Locale locale)
    {
    }

    public ILog getLog()
    {
        return m_log;
    }

    public void addConsoleListener(IConsoleListener l)
    {
        m_listeners.add(l);
    }

    public void removeConsoleListener(IConsoleListener l)
    {
        m_listeners.remove(l);
    }

    public ICartridges getCartridges()
    {
        // Built on the first call and reused afterwards; the view, form and item getters follow
        // the same pattern.
        if (m_cartridges == null)
            m_cartridges = new CartridgeCollection();
        return m_cartridges;
    }

    public IViews getViews()
    {
        // Binds to whatever console the static field holds at the first call.
        if (m_viewCollection == null)
            m_viewCollection = new ViewCollection(m_console);
        return m_viewCollection;
    }

    public IForms getForms()
    {
        if (m_formCollection == null)
            m_formCollection = new FormCollection(m_console);
        return m_formCollection;
    }

    public IItems getItems()
    {
        if (m_itemCollection == null)
            m_itemCollection = new ItemCollection();
        return m_itemCollection;
    }

    public IViewProviders getViewProviders()
    {
        return m_viewProviders;
    }

    public IFieldProviders getFieldProviders()
    {
        return m_fieldProviders;
    }
}
