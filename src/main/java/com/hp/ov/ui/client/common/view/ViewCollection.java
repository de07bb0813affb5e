/*
 * Holds the views the current session's role may see, each legacy IAppViewInfo converted by the
 * first view provider that accepts it. Lookups return views by ID, by localized name or by item.
 * getItemsWithViews derives and caches the item types that have usable entity-bound views.
 * getDefaultView picks or builds a table view for an item: it falls back to a parent entity's
 * default and finally to a generated table view, which it registers with the console. The
 * constructor reads the session's role info, so the console's session must already have one.
 */
package com.hp.ov.ui.client.common.view;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.rep.AppRoleInfo;
import com.hp.ifc.rep.views.AppFieldInfo;
import com.hp.ifc.rep.views.AppTableViewInfo;
import com.hp.ifc.rep.views.AppViews;
import com.hp.ifc.rep.views.IAppViewInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.AppSession;
import com.hp.ov.obs.rep.RepositoryCollection;
import com.hp.ov.ui.IConsole;
import com.hp.ov.ui.ext.core.view.table.TableViewInfo;
import com.hp.ov.ui.item.IItemInfo;
import com.hp.ov.ui.util.Logging;
import com.hp.ov.ui.view.IViewInfo;
import com.hp.ov.ui.view.IViewProviderInfo;
import com.hp.ov.ui.view.IViews;
import com.hp.ov.ui.view.ViewInfo;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ViewCollection extends RepositoryCollection
    implements IViews
{
    private IConsole m_console;
    /**
     * Cache for getItemsWithViews. It stays null until the first call, and add and remove don't
     * reset it.
     */
    private IItemInfo m_itemsWithViews[];

    /**
     * Views that no provider can convert are skipped silently; convertible views the role cannot
     * access are logged and left out.
     */
    public ViewCollection(IConsole console)
    {
        m_itemsWithViews = null;
        m_console = console;
        IAppViewInfo baseViewInfos[] = AppViews.getViews();
        AppRoleInfo roleInfo = m_console.getSession().getRoleInfo();
        for(int el = 0; el < baseViewInfos.length; el++)
        {
            IAppViewInfo baseViewInfo = baseViewInfos[el];
            IViewInfo tempViewInfo = getWrappedView(baseViewInfo, m_console);
            if(tempViewInfo == null)
                continue;
            if(roleInfo.accessToView(baseViewInfo))
                super.add(tempViewInfo);
            else
                Logging.println(5, "ViewCollection", "View not seeable by role: " + baseViewInfo.toStringEx());
        }

    }

    /**
     * Keeps a view's item only if the view is non-null and valid for the console, its provider
     * type is entity-bound, the role shows its entity in the console, and the session has an
     * entity home that allows viewing. Items are deduplicated by ID with the first one winning.
     * The array's order follows Hashtable iteration, which is unspecified. Later calls return the
     * same cached array.
     */
    public IItemInfo[] getItemsWithViews()
    {
        if(m_itemsWithViews != null)
        {
            Logging.println(3, "ViewCollection", "in getItemsWithViews() - using the cached values");
            return m_itemsWithViews;
        }
        Logging.println(3, "ViewCollection", "in getItemsWithViews() - building a list of object types");
        AppRoleInfo role = m_console.getSession().getRoleInfo();
        Hashtable items = new Hashtable();
        Enumeration enu = elements();
        do
        {
            if(!enu.hasMoreElements())
                break;
            IViewInfo viewInfo = (IViewInfo)enu.nextElement();
            if(viewInfo != null && viewInfo.isValid(m_console) && viewInfo.getViewProviderInfo().getType().isEntityBound() && role.isShowInConsole(viewInfo.getItemInfo().getEntityInfo()))
            {
                Logging.println(5, "ViewCollection", "Analyzing view: " + viewInfo.getName());
                AppEntityHome eh = m_console.getSession().getEntityHome(viewInfo.getItemInfo().getEntityInfo().getID());
                if(eh != null && eh.viewAllowed())
                {
                    IItemInfo item = viewInfo.getItemInfo();
                    if(!items.containsKey(item.getID()))
                        items.put(item.getID(), item);
                }
            }
        } while(true);
        m_itemsWithViews = (IItemInfo[])items.values().toArray(new IItemInfo[0]);
        return m_itemsWithViews;
    }

    public IViewInfo getViewInfo(AppOID viewID)
    {
        return (IViewInfo)super.get(viewID);
    }

    /**
     * Compares each view's session-dependent display name case-insensitively. Returns the first
     * match in enumeration order, or null if none matches.
     */
    public IViewInfo findByName(String viewName)
    {
        AppSession session = m_console.getSession();
        Enumeration enu = elements();
        IViewInfo viewInfo;
        do
        {
            if(!enu.hasMoreElements())
                break;
            viewInfo = (IViewInfo)enu.nextElement();
            if(viewInfo.toString(session).equalsIgnoreCase(viewName))
                return viewInfo;
        } while(true);
        return null;
    }

    public void add(IViewInfo viewInfo)
    {
        super.add(viewInfo);
    }

    public void remove(IViewInfo viewInfo)
    {
        super.remove(viewInfo);
    }

    /**
     * Returns the valid entity-bound views whose item ID equals the given item's; a null item
     * gives an empty array. An exception while checking one view is printed, and only that view is
     * skipped.
     */
    public IViewInfo[] getViews(IItemInfo item)
    {
        m_console.getSession().getRoleInfo();
        if(item == null)
        {
            return new IViewInfo[0];
        }
        Vector views = new Vector(10, 5);
        Enumeration enu = super.elements();
        do
        {
            if(!enu.hasMoreElements())
                break;
            IViewInfo viewInfo = (IViewInfo)enu.nextElement();
            if(viewInfo.getViewProviderInfo().getType().isEntityBound())
                try
                {
                    if(viewInfo != null && viewInfo.getItemInfo().getID().equals(item.getID()) && viewInfo.isValid(m_console))
                        views.add(viewInfo);
                }
                catch(Exception ex)
                {
                    ex.printStackTrace();
                }
        } while(true);
        return (IViewInfo[])views.toArray(new IViewInfo[0]);
    }

    public void customizeView(IViewInfo viewInfo)
    {
        throw new UnsupportedOperationException("Method customizeView() not yet implemented.");
    }

    /**
     * Tries these in order: the role's default view if it is a TableViewInfo; the first
     * TableViewInfo among getViews(item); for code or detail-only entities, a clone of the parent
     * entity's default view; and finally a generated table view. The recursion climbs the
     * inheritance chain until an entity is neither code nor detail-only, has no parent, or has a
     * parent with ID 2.
     */
    public IViewInfo getDefaultView(IItemInfo item)
    {
        IViewInfo viewInfo = null;
        AppRoleInfo role = m_console.getSession().getRoleInfo();
        AppOID defViewID = role.getDefaultView(item.getEntityInfo());
        if(defViewID != null)
        {
            IViewInfo defView = getViewInfo(defViewID);
            if(defView != null && (defView instanceof TableViewInfo))
            {
                defView.setRole(role);
                return defView;
            }
        }
        IViewInfo views[] = getViews(item);
        if(views != null && views.length > 0)
        {
            for(int i = 0; i < views.length; i++)
            {
                IViewInfo vi = views[i];
                if(!(vi instanceof TableViewInfo))
                    continue;
                viewInfo = vi;
                break;
            }

        }
        if(viewInfo == null && (item.getEntityInfo().isCode() || item.getEntityInfo().isOnlyDetail()) && item.getEntityInfo().getInheritedFromInfo() != null && item.getEntityInfo().getInheritedFromInfo().getID().longValue() != 2L)
        {
            IViewInfo inheritedView = getDefaultView(m_console.getItems().getInfo(item.getEntityInfo().getInheritedFromInfo()));
            if(inheritedView instanceof ViewInfo)
                try
                {
                    // The clone is added to this collection. If cloning throws, viewInfo stays
                    // null and a generated view is built instead.
                    IViewInfo myView = ((ViewInfo)inheritedView).clone(item);
                    super.add(myView);
                    viewInfo = myView;
                }
                catch(Exception ignore) { }
        }
        // Generated columns are the functional ID attribute, then the default show attribute, then
        // each remaining displayable attribute, with the primary key last. The loop skips the
        // primary key and the default show attribute, so each appears only in its fixed position.
        if(viewInfo == null)
        {
            Vector fieldVector = new Vector();
            if(item.getEntityInfo().getFunctionalIDAttributeID() != null)
                fieldVector.add(new AppFieldInfo(item.getEntityInfo().getFunctionalIDAttributeID()));
            if(item.getEntityInfo().getDefaultShowAttributeID() != null)
                fieldVector.add(new AppFieldInfo(item.getEntityInfo().getDefaultShowAttributeID()));
            AppOID attributeIDs[] = item.getEntityInfo().getAttributeIds();
            for(int i = 0; i < attributeIDs.length; i++)
            {
                AppAttributeInfo ai = AppObjectModel.getAttributeInfo(attributeIDs[i]);
                AppOID attributeID = ai.getID();
                // Excluded attributes are: the primary key, the lock sequence, the default show
                // attribute, attribute 25, the three listed system types, attributes hidden from
                // the field selector, custom fields and computed attributes.
                if(attributeID.equals(item.getEntityInfo().getPrimaryKeyID()) || attributeID.equals(item.getEntityInfo().getLockseqID()) || attributeID.equals(item.getEntityInfo().getDefaultShowAttributeID()) || ai == AppObjectModel.getAttributeInfo(25L) || ai.getSystemType() == 372965378L || ai.getSystemType() == 157308L || ai.getSystemType() == 372965385L || !ai.isShowInFieldSelector() || ai.isCustomField() || ai.isComputed())
                    continue;
                // For this system type the column is a two-step path from the attribute to the
                // target entity's default show attribute. It is dropped when the target is
                // missing, is entity 899743745, or has no default show attribute.
                if(ai.getSystemType() == 372965377L)
                {
                    if(ai.getEntityToInfo() != null && ai.getEntityToInfo().getID().longValue() != 899743745L && ai.getEntityToInfo().getDefaultShowAttributeID() != null)
                        fieldVector.add(new AppFieldInfo(new AppOID[] {
                            attributeID, ai.getEntityToInfo().getDefaultShowAttributeID()
                        }));
                } else
                {
                    fieldVector.add(new AppFieldInfo(new AppOID[] {
                        attributeID
                    }));
                }
            }

            fieldVector.add(new AppFieldInfo(new AppOID[] {
                item.getEntityInfo().getPrimaryKeyID()
            }));
            if(fieldVector.size() > 0)
            {
                AppFieldInfo fields[] = (AppFieldInfo[])fieldVector.toArray(new AppFieldInfo[0]);
                // Both ID arguments are the item's ID, and the view carries the current role. The
                // wrapped view has its image name cleared and is added through the console's view
                // collection.
                AppTableViewInfo tviewInfo = new AppTableViewInfo(item.getID(), item.getID(), role);
                tviewInfo.setFields(fields);
                viewInfo = getWrappedView(tviewInfo, m_console);
                viewInfo.setImageName(null);
                m_console.getViews().add(viewInfo);
            }
        }
        return viewInfo;
    }

    protected int getCacheFlags()
    {
        return -1;
    }

    public String getDAOClassName()
    {
        throw new UnsupportedOperationException("Method getDAOClassName() not yet implemented.");
    }

    public AppOID getEntityID()
    {
        throw new UnsupportedOperationException("Method getEntityID() not yet implemented.");
    }

    /**
     * Asks each registered view provider, in enumeration order, to convert the legacy view, and
     * returns the first non-null result. A null input, or no provider accepting it, gives null.
     */
    public static IViewInfo getWrappedView(IAppViewInfo baseViewInfo, IConsole console)
    {
        IViewInfo extViewInfo = null;
        if(baseViewInfo == null)
            return null;
        Enumeration providers = console.getViewProviders().elements();
        do
        {
            if(!providers.hasMoreElements())
                break;
            IViewInfo viewInfo = ((IViewProviderInfo)providers.nextElement()).convertLegacyViewInfo(baseViewInfo);
            if(viewInfo != null)
                return viewInfo;
        } while(true);
        return null;
    }
}
