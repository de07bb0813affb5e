/*
 * Describes one column of a view as an attribute path plus a mutable width and visibility, with
 * the path and ID fixed at construction. A column comes either from a single attribute (width 100,
 * visible) or from a legacy field. Its text and last attribute are resolved through the object
 * model's attribute lookup. Equality and hashing use only the path, so view code can find a view's
 * own column for a sort key or group with a matching path.
 */
package com.hp.ov.ui.view;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.rep.views.AppFieldInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.AppSession;
import com.hp.ov.obs.util.AttributePath;
import com.hp.ov.ui.IConsole;
import com.hp.ov.ui.util.ViewUtils;

/**
 * A column of a view: an attribute path, its width and visibility. Two columns are equal when
 * their attribute paths are.
 */
public class ViewFieldInfo implements Cloneable
{
    private final AppOID m_id;
    private final AttributePath m_path;
    private int m_width;
    private boolean m_visible;

    public ViewFieldInfo(AppAttributeInfo attributeInfo)
    {
        // The attribute's ID doubles as the column's ID; for example, attribute X gives path [X],
        // width 100 and a visible column.
        this(attributeInfo.getID(), new AppOID[] { attributeInfo.getID() }, 100, true);
    }

    public ViewFieldInfo(AppFieldInfo legacyField)
    {
        this(legacyField.getID(), legacyField.getAttributePath(), legacyField.getWidth(), legacyField.isVisible());
    }

    private ViewFieldInfo(AppOID id, AppOID[] path, int width, boolean visible)
    {
        m_id = id;
        // The path is wrapped once here, so equals, hashCode and the text below all read this same
        // AttributePath object.
        m_path = new AttributePath(path);
        m_width = width;
        m_visible = visible;
    }

    public AppOID getID()
    {
        return m_id;
    }

    public AttributePath getAttributePath()
    {
        return m_path;
    }

    /** The last attribute of the path: the one whose value the column shows. */
    public AppAttributeInfo getAttributeInfo()
    {
        AppOID[] ids = m_path.getAttributeIds();
        // Needs a non-empty path, because an empty one would throw ArrayIndexOutOfBoundsException
        // here.
        return AppObjectModel.getAttributeInfo(ids[ids.length - 1]);
    }

    public int getWidth()
    {
        return m_width;
    }

    public void setWidth(int width)
    {
        m_width = width;
    }

    public boolean isVisible()
    {
        return m_visible;
    }

    /** Visible, and accessible from the entity. */
    public boolean isVisible(IConsole console, AppEntityInfo entityInfo)
    {
        return m_visible && ViewUtils.isAccessible(this, entityInfo);
    }

    public void setVisible(boolean visible)
    {
        m_visible = visible;
    }

    public String toString(AppSession session)
    {
        return toString();
    }

    /** The labels of the path's attributes, such as "Caller.Name". */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        AppOID[] ids = m_path.getAttributeIds();
        for (int i = 0; i < ids.length; i++)
            sb.append(i == 0 ? "" : ".").append(AppObjectModel.getAttributeInfo(ids[i]));
        return sb.toString();
    }

    public boolean equals(Object o)
    {
        // ID, width and visibility are ignored, so two columns with the same path but different
        // IDs are equal.
        return (o instanceof ViewFieldInfo) && m_path.equals(((ViewFieldInfo) o).m_path);
    }

    public int hashCode()
    {
        return m_path.hashCode();
    }

    public Object clone()
    {
        try
        {
            // Object.clone is shallow: the clone has its own width and visibility but shares the
            // final path object, so it stays equal to its source.
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
