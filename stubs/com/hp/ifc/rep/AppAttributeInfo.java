/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.rep;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.AppSession;
import com.hp.ov.obs.rep.Repository;
import com.hp.ov.obs.rep.RepositoryItem;

/**
 * One attribute of an entity; the object model holds one instance, with one ID object, per
 * attribute.
 */
public class AppAttributeInfo extends RepositoryItem
{
    public AppAttributeInfo(Repository.Record record)
    {
        super(record);
    }

    public String getName()
    {
        return m_record.get("name");
    }

    /** The entity that declares this attribute. */
    public AppEntityInfo getEntityInfo()
    {
        return AppObjectModel.getEntityInfo(m_record.oid("entity"));
    }

    /** The entity this attribute points to, or null for a plain value. */
    public AppEntityInfo getEntityToInfo()
    {
        return AppObjectModel.getEntityInfo(m_record.oid("to"));
    }

    /** For a nested set: the attribute of the members that points back to the parent. */
    public AppOID getRelationToParent()
    {
        return m_record.oid("parentrel");
    }

    public long getSystemType()
    {
        return m_record.lng("type");
    }

    public boolean isComputed()
    {
        return m_record.flag("computed");
    }

    public boolean isCustomField()
    {
        return m_record.flag("custom");
    }

    public boolean isShowInFieldSelector()
    {
        return !m_record.flag("hidden");
    }

    public boolean isRequired()
    {
        return m_record.flag("required");
    }

    /** The display format the attribute is shown with. */
    public int getDisplayFormat(AppSession session)
    {
        return (int) m_record.lng("format");
    }

    /** A display format made valid for this attribute: an unknown (negative) one is the default, 0. */
    public int getDisplayFormat(int format)
    {
        return Math.max(format, 0);
    }

    public String toString()
    {
        return label();
    }
}
