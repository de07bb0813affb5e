/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.wf;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppException;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ov.obs.rep.Repository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An entity opened through an entity home: its values, state and edit, with the listeners told
 * of every change. Saving writes the values to the repository's store.
 */
public class AppEntity implements IAppEntity
{
    /** Error message IDs of the dictionary. */
    public static final long ERR_REQUIRED = 2002L, ERR_NOT_ALLOWED = 2003L, ERR_NO_ENTITY = 2004L;
    private static final long NESTED_SET = 372965378L;

    /** The argument of a value change that must not run the entity's rules. */
    public static class NoAttrChanged
    {
    }

    private final AppEntityHome m_home;
    private final AppOID m_id;
    final Map<AppOID, Object> m_values;
    private Map<AppOID, Object> m_saved;
    private final Map<AppOID, AppEntitySet> m_sets = new HashMap<AppOID, AppEntitySet>();
    private int m_state;
    private int m_lockID;
    private boolean m_changed;
    private IAppEntity m_parent;
    private final AppEntityProperties m_properties = new AppEntityProperties(this);
    private final List<IAppEntityListener> m_listeners = new CopyOnWriteArrayList<IAppEntityListener>();

    AppEntity(AppEntityHome home, AppOID id, int state, Map<AppOID, Object> values, int lockID)
    {
        m_home = home;
        m_id = id;
        m_state = state;
        m_values = values;
        m_saved = new HashMap<AppOID, Object>(values);
        m_lockID = lockID;
    }

    /** The text an entity value is shown with: an entity's default-show value, else its functional ID. */
    public static String text(Object value)
    {
        if (value instanceof IAppEntity)
        {
            IAppEntity entity = (IAppEntity) value;
            AppOID show = entity.getEntityInfo().getDefaultShowAttributeID();
            return (show != null) ? entity.getValueAsString(show) : entity.getFunctionalId();
        }
        return (value == null) ? null : value.toString();
    }

    public AppOID getID()
    {
        return m_id;
    }

    public AppEntityInfo getEntityInfo()
    {
        return m_home.getEntityInfo();
    }

    public int getEntityState()
    {
        return m_state;
    }

    /** Counts the saves, so an unchanged entity keeps its lock ID. */
    public int getLockID()
    {
        return m_lockID;
    }

    public AppEntityHome getHome()
    {
        return m_home;
    }

    public AppSession getSession()
    {
        return m_home.getSession();
    }

    public Object getParent()
    {
        return m_parent;
    }

    void setParent(IAppEntity parent)
    {
        m_parent = parent;
    }

    public AppEntityProperties getProperties()
    {
        return m_properties;
    }

    public String getFunctionalId()
    {
        AppOID fid = getEntityInfo().getFunctionalIDAttributeID();
        return (fid != null && m_values.get(fid) != null) ? text(m_values.get(fid)) : m_id.toString();
    }

    /** The attribute's value; a nested set gives the set of its members. */
    public Object getValue(AppOID attribute)
    {
        AppAttributeInfo info = AppObjectModel.getAttributeInfo(attribute);
        if (info != null && info.getSystemType() == NESTED_SET)
            return m_sets.computeIfAbsent(attribute, a -> new AppEntitySet(getSession().getEntityHome(info.getEntityToInfo().getID()), this));
        return m_values.get(attribute);
    }

    public String getValueAsString(AppOID attribute)
    {
        return text(getValue(attribute));
    }

    public Object getValueAsSet(long attribute)
    {
        return getValue(new AppOID(attribute));
    }

    public void setValue(AppOID attribute, Object value)
    {
        setValue(attribute, value, true);
    }

    public void setValue(AppOID attribute, Object value, boolean runRules)
    {
        if (m_state == 2)
            throw new AppException(ERR_NO_ENTITY, "The entity " + m_id + " is deleted", m_id);
        if (Objects.equals(m_values.get(attribute), value))
            return;
        m_values.put(attribute, value);
        m_changed = true;
        fire(new AppEntityEvent(1, attribute, runRules ? null : new NoAttrChanged()));
    }

    public boolean isChanged()
    {
        return m_changed;
    }

    /** True for an entity opened as a member of another's nested set. */
    public boolean isAggregated()
    {
        return m_parent != null;
    }

    public boolean isUsedAsUpdater()
    {
        return false;
    }

    private boolean editAllowed()
    {
        return (m_state == 0) ? m_home.insertAllowed() : m_properties.modifyAllowed();
    }

    public void beginEdit(boolean checkAuthorizations)
    {
        if (checkAuthorizations && !editAllowed())
            throw new AppException(ERR_NOT_ALLOWED, "Not allowed to edit " + getEntityInfo(), getEntityInfo());
        m_saved = new HashMap<AppOID, Object>(m_values);
    }

    /** Saves to the store: needs the right to insert or modify and every required value. */
    public void saveEdit()
    {
        if (!editAllowed())
            throw new AppException(ERR_NOT_ALLOWED, "Not allowed to save " + getEntityInfo(), getEntityInfo());
        validate();
        Map<AppOID, AppEntity> store = Repository.get().store(getEntityInfo().getID());
        AppOID fid = getEntityInfo().getFunctionalIDAttributeID();
        if (fid != null && m_values.get(fid) == null)
            setValue(fid, Long.valueOf(store.size() + 1), false);
        AppEntity server = store.get(m_id);
        if (server == null)
            store.put(m_id, server = new AppEntity(null, m_id, 1, new HashMap<AppOID, Object>(), 0));
        server.m_values.putAll(m_values);
        server.m_lockID = ++m_lockID;
        m_state = 1;
        transferWithoutValidation();
    }

    public void cancelEdit()
    {
        m_values.clear();
        m_values.putAll(m_saved);
        m_changed = false;
        fire(new AppEntityEvent(3, (AppOID) null, null));
    }

    public void transferChanges()
    {
        validate();
        transferWithoutValidation();
    }

    /** Keeps the changes in memory, handed on to the parent entity, which counts as changed. */
    public void transferWithoutValidation()
    {
        m_saved = new HashMap<AppOID, Object>(m_values);
        m_changed = false;
        if (m_parent instanceof AppEntity)
            ((AppEntity) m_parent).m_changed = true;
    }

    private void validate()
    {
        for (AppAttributeInfo a : getEntityInfo().getAttributes())
        {
            Object value = getValue(a.getID());
            if (m_properties.isRequired(a.getID()) && (value == null || value.toString().isEmpty()))
                throw new AppException(ERR_REQUIRED, a + " is required", a);
        }
    }

    /** Deletes the entity from the store; it is then in state 2. */
    public void delete()
    {
        Repository.get().store(getEntityInfo().getID()).remove(m_id);
        m_state = 2;
        fire(new AppEntityEvent(3, (AppOID) null, null));
    }

    /** The saved entities the attribute may point to that match the query. */
    public IAppEntitySet getList(AppOID attribute, AppAttributeSelection selection, AppWhere where)
    {
        AppEntityHome home = getSession().getEntityHome(AppObjectModel.getAttributeInfo(attribute).getEntityToInfo().getID());
        AppEntitySet set = new AppEntitySet(home, null);
        for (AppOID id : Repository.get().store(home.getEntityInfo().getID()).keySet())
        {
            IAppEntity e = home.open(id, selection, true);
            if (where == null || where.matches(e))
                set.add(e);
        }
        return set;
    }

    /** The stand-in puts no restriction of its own on the entities a list may show. */
    public void getListWhere(AppOID attribute, AppWhere where)
    {
    }

    public void addEntityListener(IAppEntityListener listener)
    {
        m_listeners.add(listener);
    }

    public void removeEntityListener(IAppEntityListener listener)
    {
        m_listeners.remove(listener);
    }

    void fire(AppEntityEvent event)
    {
        for (IAppEntityListener l : m_listeners)
            l.entityEvent(this, event);
    }

    public String toString()
    {
        return getEntityInfo() + " " + getFunctionalId();
    }
}
