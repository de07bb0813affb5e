/*
 * Builds a view either from a legacy view's fields, sort keys and groups, or by copying an
 * existing view for another item. Sort keys and groups are order infos. When a column with the
 * same path exists, an order info points at that column object; otherwise it points at a hidden
 * column of its own. The item is looked up lazily from the entity ID through the framework
 * console, unless the copying constructor supplies it.
 */
package com.hp.ov.ui.view;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppRoleInfo;
import com.hp.ifc.rep.views.AppFieldInfo;
import com.hp.ifc.rep.views.IAppViewInfo;
import com.hp.ifc.sys.AppOIDFactory;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.AppSession;
import com.hp.ov.ui.IConsole;
import com.hp.ov.ui.UIExtensionInfo;
import com.hp.ov.ui.fw.Framework;
import com.hp.ov.ui.item.IItemInfo;

import java.util.Arrays;
import java.util.Vector;

/**
 * A view made of a legacy view. Its item is the console's item for the legacy view's entity.
 */
public class ViewInfo extends UIExtensionInfo implements IViewInfo
{
    private final IViewProviderInfo m_provider;
    private final AppOID m_entityID;
    private IItemInfo m_itemInfo = null;
    private ViewFieldInfo[] m_fields;
    private ViewOrderInfo[] m_sortKeys;
    private ViewOrderInfo[] m_groups;
    private AppRoleInfo m_role = null;

    public ViewInfo(IViewProviderInfo provider, IAppViewInfo legacyView)
    {
        super(legacyView.getID(), legacyView.toString());
        m_provider = provider;
        m_entityID = legacyView.getEntityID();
        // Columns are converted before the sort keys and groups, because toOrderInfos matches keys
        // against m_fields through ownField.
        AppFieldInfo[] fields = legacyView.getFields();
        m_fields = new ViewFieldInfo[fields.length];
        for (int i = 0; i < fields.length; i++)
            m_fields[i] = new ViewFieldInfo(fields[i]);
        m_sortKeys = toOrderInfos(legacyView.getSortKeys());
        m_groups = toOrderInfos(legacyView.getGroups());
    }

    /** A copy of the view, with its own ID and copies of its columns, for another item. */
    protected ViewInfo(ViewInfo source, IItemInfo itemInfo)
    {
        // The copy gets a newly created ID rather than the source's, and its entity comes from the
        // target item.
        super(AppOIDFactory.create(), source.getName());
        setImageName(source.getImageName());
        m_provider = source.m_provider;
        m_entityID = itemInfo.getEntityInfo().getID();
        m_itemInfo = itemInfo;
        m_role = source.m_role;
        // Columns are cloned before the keys are copied, so copy() can re-point each key at the
        // new clone with the same path instead of at the source's column.
        m_fields = new ViewFieldInfo[source.m_fields.length];
        for (int i = 0; i < m_fields.length; i++)
            m_fields[i] = (ViewFieldInfo) source.m_fields[i].clone();
        m_sortKeys = copy(source.m_sortKeys);
        m_groups = copy(source.m_groups);
    }

    /** Order infos on the view's own columns; a key on no column gets a hidden column of its own. */
    private ViewOrderInfo[] toOrderInfos(AppFieldInfo[] keys)
    {
        ViewOrderInfo[] infos = new ViewOrderInfo[keys.length];
        for (int i = 0; i < keys.length; i++)
        {
            ViewFieldInfo field = new ViewFieldInfo(keys[i]);
            // Reusing the column object means a key and its column share width and visibility. For
            // example, a key on a shown column points at that column, while a key on any other
            // attribute gets a new, hidden field.
            ViewFieldInfo column = ownField(field);
            if (column != null)
                field = column;
            else
                field.setVisible(false);
            infos[i] = new ViewOrderInfo();
            infos[i].setFieldInfo(field);
            infos[i].setSortOrdering(keys[i].getSortOrdering());
        }
        return infos;
    }

    /** The view's column equal to the field, or null. */
    private ViewFieldInfo ownField(ViewFieldInfo field)
    {
        // indexOf compares by ViewFieldInfo.equals, that is, by path, and takes the first match.
        int index = Arrays.asList(m_fields).indexOf(field);
        return (index >= 0) ? m_fields[index] : null;
    }

    private ViewOrderInfo[] copy(ViewOrderInfo[] infos)
    {
        ViewOrderInfo[] copies = new ViewOrderInfo[infos.length];
        for (int i = 0; i < infos.length; i++)
        {
            // The clone is shallow, so a key whose field is not among the columns keeps sharing
            // that field object with the source view.
            copies[i] = (ViewOrderInfo) infos[i].clone();
            ViewFieldInfo column = ownField(infos[i].getFieldInfo());
            if (column != null)
                copies[i].setFieldInfo(column);
        }
        return copies;
    }

    public IViewInfo clone(IItemInfo itemInfo)
    {
        return new ViewInfo(this, itemInfo);
    }

    public IItemInfo getItemInfo()
    {
        // Only a non-null result is cached; while the console has no item for the entity, each
        // call looks it up again.
        if (m_itemInfo == null)
            m_itemInfo = Framework.getConsole().getItems().getInfo(m_entityID);
        return m_itemInfo;
    }

    /** Valid in a logged-on console whose items hold the view's entity. */
    public boolean isValid(IConsole console)
    {
        return super.isValid(console) && getItemInfo() != null;
    }

    public IViewProviderInfo getViewProviderInfo()
    {
        return m_provider;
    }

    public ViewFieldInfo[] getFields()
    {
        return m_fields;
    }

    public void setFields(ViewFieldInfo[] fields)
    {
        // The array is stored as given, not copied; the same holds for the sort key and group
        // setters and for all three getters.
        m_fields = fields;
    }

    public ViewOrderInfo[] getSortKeys()
    {
        return m_sortKeys;
    }

    public void setSortKeys(ViewOrderInfo[] sortKeys)
    {
        m_sortKeys = sortKeys;
    }

    public ViewOrderInfo[] getGroups()
    {
        return m_groups;
    }

    public void setGroups(ViewOrderInfo[] groups)
    {
        m_groups = groups;
    }

    public ViewFieldInfo[] getAvailableFields(IConsole console)
    {
        Vector fields = new Vector();
        // Needs a non-null item. Each result is a new one-attribute column rather than one of the
        // view's own, made for each attribute flagged for the field selector.
        AppAttributeInfo[] attributes = getItemInfo().getEntityInfo().getAttributes();
        for (int i = 0; i < attributes.length; i++)
        {
            if (attributes[i].isShowInFieldSelector())
                fields.add(new ViewFieldInfo(attributes[i]));
        }
        return (ViewFieldInfo[]) fields.toArray(new ViewFieldInfo[0]);
    }

    /** The role the view is shown for. */
    public void setRole(AppRoleInfo role)
    {
        m_role = role;
    }

    public AppRoleInfo getRole()
    {
        return m_role;
    }

    public String toStringEx(AppSession session)
    {
        // Joins the item's text and the view's text with a colon and a space.
        return getItemInfo() + ": " + toString(session);
    }
}
