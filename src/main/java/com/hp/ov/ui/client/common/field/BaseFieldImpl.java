/*
 * Base for field implementations that adds a field info, a list of field listeners and typed
 * access to field utilities on top of the component base. The field utilities live in the
 * component base's utilities slot, so setFieldUtilities and setUtilities share one value.
 * fireFieldEvent delivers an event synchronously to each registered listener in the order they
 * were added.
 */
package com.hp.ov.ui.client.common.field;

import com.hp.ov.ui.IConsole;
import com.hp.ov.ui.client.common.component.BaseComponentImpl;
import com.hp.ov.ui.field.FieldEvent;
import com.hp.ov.ui.field.IFieldInfo;
import com.hp.ov.ui.field.IFieldListener;
import com.hp.ov.ui.field.IFieldUtilities;
import com.hp.ov.ui.fw.IBaseFieldImpl;

import java.util.Iterator;
import java.util.Vector;

public class BaseFieldImpl extends BaseComponentImpl implements IBaseFieldImpl
{
    private IFieldInfo	m_fieldInfo	= null;

    private boolean	m_readOnly	= false;
    private boolean	m_required	= false;
    private boolean	m_isActive	= false;
    private boolean	m_changed	= false;
    private final Vector m_listeners	= new Vector();

    private int		m_dispFormat;

    private Object	m_value	      = null;


    public
    BaseFieldImpl(IConsole _console)
    {
        super(_console);
    }


    public
    void
    setFieldUtilities(IFieldUtilities _util)
    {
        super.setUtilities(_util);
    }


    public
    IFieldUtilities
    getFieldUtilities()
    {
        // Casts the shared utilities slot. If setUtilities stored an object that is not an
        // IFieldUtilities, this throws ClassCastException; if nothing was set, it returns null.
        return (IFieldUtilities)super.getUtilities();
    }



    public
    void
    addFieldListener(IFieldListener _listener)
    {
        m_listeners.add(_listener);
    }


    public
    void
    removeFieldListener(IFieldListener _listener)
    {
        m_listeners.remove(_listener);
    }


    public
    void
    fireFieldEvent(FieldEvent _event)
    {
        // The Vector iterator is fail-fast, so a listener that adds or removes listeners during
        // notification causes a ConcurrentModificationException. A listener added twice is
        // notified twice, because add does not reject duplicates.
        Iterator    cur = m_listeners.iterator();
        while (cur.hasNext())
        {
            ((IFieldListener)(cur.next())).notifyFieldEvent(_event);
        }
    }


    public
    IFieldInfo
    getFieldInfo()
    {
        return m_fieldInfo;
    }


    public
    void
    setFieldInfo(IFieldInfo _info)
    {
        m_fieldInfo = _info;
    }
}
