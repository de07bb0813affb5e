/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.wf;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.types.AppOID;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The rights on an entity and the state of its attributes: enabled, read-only (computed
 * attributes always), required (as the entity declares, unless set) and value ranges. A change
 * of state is told to the entity's listeners.
 */
public class AppEntityProperties
{
    private final AppEntity m_entity;
    private final Set<AppOID> m_disabled = new HashSet<AppOID>();
    private final Set<AppOID> m_readOnly = new HashSet<AppOID>();
    private final Map<AppOID, Boolean> m_required = new HashMap<AppOID, Boolean>();
    private final Map<AppOID, String[]> m_ranges = new HashMap<AppOID, String[]>();

    AppEntityProperties(AppEntity entity)
    {
        m_entity = entity;
    }

    public boolean modifyAllowed()
    {
        return m_entity.getSession().getRoleInfo().modifyAllowed(m_entity.getEntityInfo().getID());
    }

    public boolean isEnabled(AppOID attribute)
    {
        return !m_disabled.contains(attribute);
    }

    public boolean isReadOnly(AppOID attribute)
    {
        AppAttributeInfo info = AppObjectModel.getAttributeInfo(attribute);
        return m_readOnly.contains(attribute) || (info != null && info.isComputed());
    }

    public boolean isRequired(AppOID attribute)
    {
        AppAttributeInfo info = AppObjectModel.getAttributeInfo(attribute);
        Boolean set = m_required.get(attribute);
        return (set != null) ? set : (info != null && m_entity.getEntityInfo().isRequired(info));
    }

    public void setEnabled(AppOID attribute, boolean enabled)
    {
        if (enabled) m_disabled.remove(attribute); else m_disabled.add(attribute);
        m_entity.fire(new AppEntityEvent(enabled ? 5 : 6, attribute, null));
    }

    public void setRequired(AppOID attribute, boolean required)
    {
        m_required.put(attribute, required);
        m_entity.fire(new AppEntityEvent(required ? 7 : 8, attribute, null));
    }

    public void setReadOnly(AppOID attribute, boolean readOnly)
    {
        if (readOnly) m_readOnly.add(attribute); else m_readOnly.remove(attribute);
        m_entity.fire(new AppEntityEvent(readOnly ? 9 : 10, attribute, null));
    }

    /** The values the attribute is limited to, or null when it is not limited. */
    public String[] getRange(AppOID attribute)
    {
        return m_ranges.get(attribute);
    }

    public void setRange(AppOID attribute, String[] values)
    {
        if (values == null) m_ranges.remove(attribute); else m_ranges.put(attribute, values);
    }
}
