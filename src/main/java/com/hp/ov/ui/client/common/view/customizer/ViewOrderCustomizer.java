/*
 * Abstract base for customizers that edit an ordered list of view order entries, which a subclass
 * stores through getViewOrderInfos and setViewOrderInfos. m_fieldInfo is rebuilt from the
 * extension info whenever the extension is set and before each model-index lookup, so a model
 * index is a position in that filtered field array. Entries are matched to model indexes by
 * attribute ID, and registered listeners receive the events sent by firePropertyChanged.
 */
package com.hp.ov.ui.client.common.view.customizer;

import com.hp.ifc.types.AppOID;
import com.hp.ov.ui.util.ViewUtils;
import com.hp.ov.ui.view.AbstractViewCustomizer;
import com.hp.ov.ui.view.IViewInfo;
import com.hp.ov.ui.view.ViewFieldInfo;
import com.hp.ov.ui.view.ViewOrderInfo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public abstract class ViewOrderCustomizer
        extends AbstractViewCustomizer
{
    /**
     * Fields of the current view that pass the accessibility check, in the view's own order; null
     * until getVisibleFields first runs.
     */
    protected ViewFieldInfo[] m_fieldInfo = null;
    private List listeners = new ArrayList();

    public abstract ViewOrderInfo[] getViewOrderInfos();

    public abstract void setViewOrderInfos(ViewOrderInfo[] infos);

    public Object[] getFieldNames()
    {
        return m_fieldInfo;
    }

    /**
     * Rebuilds m_fieldInfo from scratch on each call, keeping only fields that
     * ViewUtils.isAccessible accepts for the view's entity; for example, view fields A, B, C with
     * B inaccessible give [A, C], so model index 1 means C.
     */
    public void getVisibleFields()
    {
        Vector visFldInfo = new Vector();
        ViewFieldInfo[] fields = ((IViewInfo) getExtensionInfo()).getFields();
        for (int i = 0; i < fields.length; i++)
        {
            if (ViewUtils.isAccessible(fields[i], ((IViewInfo) getExtensionInfo()).getItemInfo().getEntityInfo()))
                visFldInfo.add(fields[i]);
        }
        m_fieldInfo = (ViewFieldInfo[]) visFldInfo.toArray(new ViewFieldInfo[0]);
    }

    public void setExtensionInfo(IViewInfo ext)
    {
        super.setExtensionInfo(ext);
        // Refreshes the visible fields so that model indexes line up with the new extension.
        getVisibleFields();
    }

    public void addPropertyChangeListener(PropertyChangeListener l)
    {
        listeners.add(l);
    }

    public void removePropertyChangeListener(PropertyChangeListener l)
    {
        listeners.remove(l);
    }

    public void firePropertyChanged(String prop)
    {
        Iterator iter = listeners.iterator();
        // Old and new values are both null, so listeners learn only the property name.
        PropertyChangeEvent evt = new PropertyChangeEvent(this, prop, null, null);

        while (iter.hasNext())
        {
            PropertyChangeListener l = (PropertyChangeListener) iter.next();
            l.propertyChange(evt);
        }
    }

    public ViewOrderInfo getByModelIndex(int modelIndex)
    {
        int index = indexOfModelIndex(modelIndex);
        if (index == -1)
            return null;
        return getViewOrderInfos()[index];
    }

    public void clear()
    {
        setViewOrderInfos(new ViewOrderInfo[0]);
    }

    /**
     * Writes back a copy without the matched entry; an unknown model index leaves the entries
     * untouched.
     */
    public void removeByModelIndex(int modelIndex)
    {
        int index = indexOfModelIndex(modelIndex);
        if (index == -1)
            return;

        ViewOrderInfo[] array = getViewOrderInfos();
        Vector temp = new Vector();
        for (int i = 0; i < array.length; i++)
        {
            if (i != index)
                temp.add(array[i]);
        }
        setViewOrderInfos((ViewOrderInfo[]) temp.toArray(new ViewOrderInfo[0]));
    }

    public int indexOfModelIndex(int modelIndex)
    {
        // Recomputed first, so modelIndex is checked against the current visible fields.
        getVisibleFields();

        ViewOrderInfo[] array = getViewOrderInfos();
        if (array == null || array.length == 0)
            return -1;

        if (modelIndex == -1 || modelIndex >= m_fieldInfo.length)
            return -1;
        AppOID attrId = m_fieldInfo[modelIndex].getAttributeInfo().getID();
        for (int j = 0; j < array.length; j++)
        {
            // IDs are compared with ==, so a match needs the same AppOID object, and the first
            // matching entry wins.
            if (array[j].getFieldInfo().getAttributeInfo().getID() == attrId)
                return j;
        }

        return -1;
    }
}
