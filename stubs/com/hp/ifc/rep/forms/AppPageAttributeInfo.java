/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.rep.forms;

import com.hp.ifc.rep.AppAttributeInfo;

/**
 * An attribute as laid out on a form page.
 */
public class AppPageAttributeInfo
{
    private final AppAttributeInfo m_attribute;

    public AppPageAttributeInfo(AppAttributeInfo attribute)
    {
        m_attribute = attribute;
    }

    public AppAttributeInfo getAttributeInfo()
    {
        return m_attribute;
    }

    public String toString()
    {
        return m_attribute.toString();
    }
}
