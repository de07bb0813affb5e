package com.hp.ov.ui;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.AppSession;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the extension infos. Implementation classes are registered per console type; an
 * instance is made of the first one registered for a type that the console class is assignable
 * to.
 */
public class UIExtensionInfo implements IUIExtensionInfo
{
    private final AppOID m_id;
    private final String m_name;
    private String m_imageName = null;
    /**
     * Insertion order decides which class wins when several console types match. Registering a
     * type again replaces its class name but keeps its original position.
     */
    private final Map m_implementations = new LinkedHashMap();

    public UIExtensionInfo(AppOID id, String name)
    {
        m_id = id;
        m_name = name;
    }

    public AppOID getID()
    {
        return m_id;
    }

    public String getName()
    {
        return m_name;
    }

    public String getImageName()
    {
        return m_imageName;
    }

    public void setImageName(String imageName)
    {
        m_imageName = imageName;
    }

    /** Valid while the console's session is logged on. */
    public boolean isValid(IConsole console)
    {
        // A null console or a missing session counts as invalid rather than an error.
        return console != null && console.getSession() != null && console.getSession().isLoggedOn();
    }

    /**
     * The session is ignored here; a subclass can localize the text.
     */
    public String toString(AppSession session)
    {
        return toString();
    }

    public String toString()
    {
        return m_name;
    }

    /**
     * The class is loaded only when an instance is requested, so an unknown name fails in
     * createImplementationInstance, not here.
     */
    public void addImplementationClass(Class consoleType, String className)
    {
        m_implementations.put(consoleType, className);
    }

    /**
     * An extension instance is given this info. A registered class that cannot be made throws
     * IllegalStateException.
     */
    public Object createImplementationInstance(Class consoleClass)
    {
        // Example: with IConsole registered before IWebConsole, the IConsole entry matches every
        // console, so the IWebConsole class is never made.
        for (Iterator it = m_implementations.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry entry = (Map.Entry) it.next();
            if (((Class) entry.getKey()).isAssignableFrom(consoleClass))
            {
                try
                {
                    // Needs a no-argument constructor accessible from here; any failure is wrapped
                    // below.
                    Object instance = Class.forName((String) entry.getValue()).getDeclaredConstructor().newInstance();
                    // The info is set before the instance is returned, so the extension never
                    // starts without its info.
                    if (instance instanceof AbstractUIExtension)
                        ((AbstractUIExtension) instance).setExtensionInfo(this);
                    return instance;
                }
                catch (Exception e)
                {
                    throw new IllegalStateException("Cannot create " + entry.getValue() + ": " + e, e);
                }
            }
        }
        // Null when no registered type matches, including when nothing is registered.
        return null;
    }
}
