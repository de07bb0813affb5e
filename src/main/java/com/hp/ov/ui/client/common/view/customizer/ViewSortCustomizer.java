/*
 * Sort customizer that keeps a view's sort keys in the view info's sort-key array and presents
 * them through ISortable as SortInfo objects. Each SortInfo is an OVViewSortInfo that wraps one
 * ViewOrderInfo and carries the model index of its field among the visible fields the base class
 * computes, so getVisibleFields must run before such objects are built from a ViewOrderInfo. Lists
 * coming back through ISortable are unwrapped into ViewOrderInfo arrays and stored only when they
 * differ, and setSortOrder then fires a Sortable.SortOrder property change. add keeps at most
 * three keys and drops the oldest when the array is full.
 */
package com.hp.ov.ui.client.common.view.customizer;

import com.hp.ifc.types.AppOID;
import com.hp.ov.ui.util.ISortable;
import com.hp.ov.ui.util.SortInfo;
import com.hp.ov.ui.view.IViewInfo;
import com.hp.ov.ui.view.ViewOrderInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;

public class ViewSortCustomizer
        extends ViewOrderCustomizer
        implements ISortable
{

// Basic property methods

    public String getID()
    {
        return "SORT";
    }

    public String getTitle()
    {
        // The view info's own string for the console session; getSortDialogName reuses it.
        return ((IViewInfo) getExtensionInfo()).toStringEx(getConsole().getSession());
    }

    public String getLabel()
    {
        return "Sort:";
    }

    public String getButtonLabel()
    {
        return "Change Sort ...";
    }

    public String getSummary()
    {
        return getSortOrderText();
    }

    public JPanel getCustomizerPanel()
    {
        return null;
    }

    public boolean isEnabled()
    {
        return true;
    }

    public void setEnabled(boolean enabled)
    {
    }

    public boolean isReadOnly()
    {
        return false;
    }

    public void setReadOnly(boolean readOnly)
    {
    }

// ISortable interface

    public List getSortOrder()
    {
        // Refreshes the visible fields first, because createSortInfo resolves model indexes
        // against them.
        getVisibleFields();

        List list = new ArrayList();
        ViewOrderInfo[] array = getViewOrderInfos();
        if (array != null && array.length > 0)
        {
            for (int i = 0; i < array.length; i++)
            {
                // Keys whose field is not among the visible fields get model index -1 and are left
                // out; each kept key is wrapped twice, once for the test and once for the list.
                if (createSortInfo(array[i]).getModelIndex() != -1)
                    list.add(createSortInfo(array[i]));
            }
        }
        return list;
    }

    public boolean updateSortOrder(List list)
    {
        getVisibleFields();
        boolean changed = false;
        Vector temp = new Vector();
        for (Iterator iter = list.iterator(); iter.hasNext();)
        {
            // Every element must be an OVViewSortInfo, or the cast throws ClassCastException.
            OVViewSortInfo sort = (OVViewSortInfo) iter.next();
            temp.add(sort.getViewOrderInfo());
        }

        ViewOrderInfo[] array = (ViewOrderInfo[]) temp.toArray(new ViewOrderInfo[0]);
        ViewOrderInfo[] sortKeys = ((IViewInfo) getExtensionInfo()).getSortKeys();
        // Compares the new keys with the stored ones by position; no stored keys, or a difference
        // in count or in any entry, counts as a change.
        if (sortKeys == null || array.length != sortKeys.length)
        {
            changed = true;
        }
        else
        {
            for (int i = 0; i < array.length; i++)
            {
                if (changed)
                    break;
                // Entries are compared with equals here, unlike the attribute IDs, which are
                // compared by identity.
                if (array[i].equals(sortKeys[i]))
                    continue;
                changed = true;
                break;
            }
        }
        // When nothing differs, the stored array is not replaced.
        if (changed)
            setViewOrderInfos(array);
        return changed;
    }

    public ViewOrderInfo[] getViewOrderInfos()
    {
        return ((IViewInfo) getExtensionInfo()).getSortKeys();
    }

    public void setViewOrderInfos(ViewOrderInfo[] infos)
    {
        ((IViewInfo) getExtensionInfo()).setSortKeys(infos);
    }

    /**
     * Fires the event and returns true even when updateSortOrder found no change.
     */
    public boolean setSortOrder(List list)
    {
        updateSortOrder(list);
        firePropertyChanged("Sortable.SortOrder");
        return true;
    }

    public int getMaxSort()
    {
        // Limit that add enforces.
        return 3;
    }

    public String getSortDialogName()
    {
        return getTitle();
    }

    public SortInfo createSortInfo(int index)
    {
        return new OVViewSortInfo(this, index);
    }

    public SortInfo createSortInfo(ViewOrderInfo info)
    {
        return new OVViewSortInfo(this, info);
    }

    public int getModelIndex(int index)
    {
        // Model and visible indexes are the same here.
        return index;
    }

    public String getSortOrderText()
    {
        StringBuffer buf = new StringBuffer(500);
        String separator = "";
        for (Iterator iter = getSortOrder().iterator(); iter.hasNext();)
        {
            buf.append(separator);
            SortInfo curinfo = (SortInfo) iter.next();
            int index = curinfo.getModelIndex();
            // Appends the field's string form; indexes from getSortOrder are never -1 because
            // those entries were filtered out, giving text such as "<field> Ascending, <field>
            // Descending".
            buf.append(m_fieldInfo[index]);
            if (curinfo.getSortType() == 1)
                buf.append(" Ascending");
            else
                buf.append(" Descending");
            separator = ", ";
        }
        String text = buf.toString();
        // An empty sort order yields "no sorting".
        if (text.length() == 0)
            text = "no sorting";
        return text;
    }

    public void add(SortInfo obj)
    {
        OVViewSortInfo info = (OVViewSortInfo) obj;
        ViewOrderInfo[] viewOrderInfo = getViewOrderInfos();
        ViewOrderInfo[] sortInfo = null;

        // Example with the limit of 3: keys [A, B, C] plus D become [B, C, D], while [A] plus D
        // become [A, D].
        if (viewOrderInfo.length >= getMaxSort())
        {
            // full: drop the oldest key and append the new one
            sortInfo = new ViewOrderInfo[viewOrderInfo.length];

            for (int i = 0; i < viewOrderInfo.length - 1; i++)
            {
                sortInfo[i] = viewOrderInfo[i + 1];
            }
            sortInfo[viewOrderInfo.length - 1] = info.getViewOrderInfo();
        }
        else
        {
            sortInfo = new ViewOrderInfo[viewOrderInfo.length + 1];
            for (int i = 0; i < viewOrderInfo.length; i++)
            {
                sortInfo[i] = viewOrderInfo[i];
            }
            sortInfo[viewOrderInfo.length] = info.getViewOrderInfo();
        }
        setViewOrderInfos(sortInfo);
    }

    public SortInfo getInfoByModelIndex(int index)
    {
        ViewOrderInfo info = getByModelIndex(index);
        if (info == null)
            return null;
        return createSortInfo(info);
    }

    /**
     * Adapts one ViewOrderInfo to SortInfo; appinfo is the wrapped entry and customizer supplies
     * the visible fields used to resolve model indexes.
     */
    static class OVViewSortInfo
            extends SortInfo
    {
        public ViewOrderInfo appinfo;
        private final ViewSortCustomizer customizer;

        public OVViewSortInfo(ViewSortCustomizer customizer, int index)
        {
            this.customizer = customizer;
            setModelIndex(index);
            // Builds a fresh entry for the field at that visible index.
            this.appinfo = getAppOrderInfo(index);
        }

        public OVViewSortInfo(ViewSortCustomizer customizer, OVViewSortInfo ainfo)
                throws CloneNotSupportedException
        {
            super(ainfo);
            this.customizer = customizer;
            // The copy wraps a clone of the entry rather than the same object.
            this.appinfo = (ViewOrderInfo) ainfo.appinfo.clone();
        }

        public Object clone() throws CloneNotSupportedException
        {
            return new OVViewSortInfo(customizer, this);
        }

        public OVViewSortInfo(ViewSortCustomizer customizer, ViewOrderInfo info)
        {
            this.customizer = customizer;
            this.appinfo = info;
            // A null entry gets model index -1, the marker that getSortOrder filters out.
            if (info == null)
            {
                setModelIndex(-1);
                return;
            }
            AppOID atid = info.getFieldInfo().getAttributeInfo().getID();

            for (int i = 0; i < customizer.m_fieldInfo.length; i++)
            {
                // Identity comparison as in indexOfModelIndex; the first matching visible field
                // gives the model index, and no match gives -1.
                if (atid == customizer.m_fieldInfo[i].getAttributeInfo().getID())
                {
                    setModelIndex(i);
                    return;
                }
            }
            setModelIndex(-1);
        }

        public int getIndex()
        {
            return 1;
        }

        public void setSortType(int type)
        {
            // 1 sets ascending, -1 descending and 0 flips the current ordering; other values leave
            // it as it is.
            if (type == 1)
                appinfo.setSortOrdering(+1);
            else if (type == -1)
                appinfo.setSortOrdering(-1);
            else if (type == 0)
            {
                // toggle the current ordering
                if (appinfo.getSortOrdering() == 1)
                    appinfo.setSortOrdering(-1);
                else
                    appinfo.setSortOrdering(+1);
            }
            // Called for its side effect: an ordering other than 1 or -1 is reset to 1.
            getSortType();
        }

        public int getSortType()
        {
            int type = appinfo.getSortOrdering();
            if (type == 1)
                return 1;
            else if (type == -1)
                return -1;
            // Any other stored ordering, such as 0, is normalized to ascending and reported as 1.
            appinfo.setSortOrdering(1);
            return 1;
        }

        public ViewOrderInfo getViewOrderInfo()
        {
            if (appinfo != null)
                return appinfo;
            // With no entry yet, builds one from the model index; getAppOrderInfo also stores it
            // in appinfo.
            return getAppOrderInfo(getModelIndex());
        }

        public ViewOrderInfo getAppOrderInfo(int index)
        {
            // Replaces appinfo on each call, so earlier ordering settings on the old entry are no
            // longer seen.
            appinfo = new ViewOrderInfo();
            appinfo.setFieldInfo(customizer.m_fieldInfo[index]);
            return appinfo;
        }
    }
}
