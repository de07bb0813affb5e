/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.rep.views;

import com.hp.ifc.sys.AppOIDFactory;
import com.hp.ifc.types.AppOID;
import com.hp.ov.obs.rep.Repository;

/**
 * A column, sort key or group of a legacy view: an attribute path with its width, visibility
 * and sort ordering (1 ascending, -1 descending).
 */
public class AppFieldInfo
{
    private final AppOID m_id = AppOIDFactory.create();
    private final AppOID[] m_path;
    private int m_width = 100;
    private boolean m_visible = true;
    private int m_sortOrdering = 1;

    public AppFieldInfo(AppOID attribute)
    {
        this(new AppOID[] { attribute });
    }

    public AppFieldInfo(AppOID[] path)
    {
        m_path = path;
    }

    /**
     * Reads "[!]id>id...[:width][+|-]": "!" hides the column, "+" and "-" give the ordering.
     */
    public static AppFieldInfo parse(String spec)
    {
        boolean hidden = spec.startsWith("!");
        if (hidden)
            spec = spec.substring(1);
        int ordering = 1;
        if (spec.endsWith("+") || spec.endsWith("-"))
        {
            ordering = spec.endsWith("-") ? -1 : 1;
            spec = spec.substring(0, spec.length() - 1);
        }
        int width = 100;
        int colon = spec.indexOf(':');
        if (colon >= 0)
        {
            width = Integer.parseInt(spec.substring(colon + 1));
            spec = spec.substring(0, colon);
        }
        AppFieldInfo field = new AppFieldInfo(Repository.path(spec));
        field.m_visible = !hidden;
        field.m_width = width;
        field.m_sortOrdering = ordering;
        return field;
    }

    public AppOID getID()
    {
        return m_id;
    }

    public AppOID[] getAttributePath()
    {
        return m_path.clone();
    }

    public int getWidth()
    {
        return m_width;
    }

    public boolean isVisible()
    {
        return m_visible;
    }

    public int getSortOrdering()
    {
        return m_sortOrdering;
    }
}
