/*
 * Builds, per console, the set of forms the session's role may open, turning each repository form
 * description into console form, page and field objects. The constructor fills the collection
 * once, and the lookup methods then scan it by entity, item or name. Translation runs through
 * translateAppFormInfo, then translateAppPageInfos, translateAppPageInfo and createFieldInfos,
 * where registered field providers turn each page attribute into a field. getDefaultForm rereads
 * the role's default form on every call instead of caching it.
 */
package com.hp.ov.ui.client.common.form;

import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppRoleInfo;
import com.hp.ifc.rep.forms.AppFormInfo;
import com.hp.ifc.rep.forms.AppForms;
import com.hp.ifc.rep.forms.AppPageAttributeInfo;
import com.hp.ifc.rep.forms.AppPageInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ov.obs.rep.RepositoryCollection;
import com.hp.ov.ui.IConsole;
import com.hp.ov.ui.IWebConsole;
import com.hp.ov.ui.field.IFieldInfo;
import com.hp.ov.ui.field.IFieldProviderInfo;
import com.hp.ov.ui.form.FormInfo;
import com.hp.ov.ui.form.IFormInfo;
import com.hp.ov.ui.form.IForms;
import com.hp.ov.ui.form.IPageInfo;
import com.hp.ov.ui.form.PageInfo;
import com.hp.ov.ui.item.IItemInfo;
import com.hp.ov.ui.item.IItems;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Vector;

public class FormCollection extends RepositoryCollection implements IForms {
    private IConsole m_console;
    /**
     * Items that have at least one accessible form; as a set it keeps each item once even when
     * several forms share it.
     */
    private HashSet m_itemsWithForms = new HashSet();


    public FormCollection(IConsole console) {
        super();
        m_console = console;
        AppRoleInfo role = m_console.getSession().getRoleInfo();
        // Web consoles leave out sub-forms, so they are never translated or added for that console
        // type.
        boolean bForWebConsole = console instanceof IWebConsole;
        AppFormInfo [] appForms = AppForms.getForms();
        for (int idx = 0; idx < appForms.length; idx++) {
            AppFormInfo af = appForms[idx];
            if (bForWebConsole && af.isSubForm()) continue;
            IFormInfo fi = translateAppFormInfo(m_console, af);
            // Only forms the role can access become members, and only their items are recorded in
            // m_itemsWithForms.
            if (role.accessToForm(af)) {
                add(fi);
                m_itemsWithForms.add(fi.getItemInfo());
            }
        }
    }

    public IItemInfo [] getItemsWithForms() {
        // The array order follows the HashSet and is not guaranteed to match the order the forms
        // were added.
        return (IItemInfo [])m_itemsWithForms.toArray(new IItemInfo[0]);
    }

    /** Delegates to super.get(oid).  Needed to properly overload. */
    public IFormInfo getFormInfo (AppOID oid) {
        return (IFormInfo)super.get(oid);
    }
            
    /** Returns the FormInfo that corresponds to the specified EntityInfo. */
    public IFormInfo getFormInfo (AppEntityInfo ei) {
        // Linear scan that returns the first form whose item's entity is equal to ei, or null when
        // none matches.
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            IFormInfo fi = (IFormInfo) e.nextElement();
            if (fi.getItemInfo().getEntityInfo().equals(ei))
                return fi;
        }
        return null;
    }

    /** Returns the FormInfo that corresponds to the specified name. */
    public IFormInfo findByName (String name) {
        // The first pass matches the form's own display name, ignoring case, so it takes priority
        // over item names: if form A is named "Incident" and form B's item is named "Incident", A
        // is returned even when B comes first.
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            IFormInfo fi = (IFormInfo) e.nextElement();
            if (fi.toString().equalsIgnoreCase(name)) {
                return fi;
            }
        }
        // The second pass runs only when no form name matched and falls back to the item name,
        // also ignoring case.
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            IFormInfo fi = (IFormInfo) e.nextElement();
            if (fi.getItemInfo().getName().equalsIgnoreCase(name))
                return fi;
        }
        return null;
    }

    /** Add FormInfo to collection. */
    public void add (IFormInfo fi) {
        super.add(fi);
    }

    /** Remove FormInfo from collection. */
    public void remove (IFormInfo fi) {
        super.remove(fi);
    }

    /** Returns an array of FormInfo objects that correspond to
     * the specified ItemInfo. */
    public IFormInfo[] getForms (IItemInfo ii) {
        Vector forms = new Vector();
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            IFormInfo fi = (IFormInfo) e.nextElement();
            // Unlike getFormInfo(AppEntityInfo), this collects every matching form instead of
            // stopping at the first.
            if (fi.getItemInfo().getEntityInfo().equals(ii.getEntityInfo()))
                forms.add(fi);
        }
        return (IFormInfo[])forms.toArray(new IFormInfo[0]);
    }

    /** Returns the default FormInfo for the specified ItemInfo */
    public IFormInfo getDefaultForm (IItemInfo ii) {
        IFormInfo fi = null;
        // The role's default is read from the session at each call, so it reflects the current
        // role.
        AppRoleInfo ri = m_console.getSession().getRoleInfo();
        AppFormInfo afi = ri.getDefaultForm(ii.getEntityInfo());
        if (afi != null) {
            // Yields null when the role's default form is not in this collection, for example a
            // sub-form skipped for the web console.
            fi = getFormInfo(afi.getID());
            // if FormInfo does not correspond to same EntityInfo,
            // then it must be a sub-form sharing the same ID.
            // In that case translate the default form directly.
            //
            if (fi != null && (fi.getItemInfo().getEntityInfo() != ii.getEntityInfo()))
                fi = translateAppFormInfo(m_console, afi);
        }
        return fi;
    }

    /** Get DAO class name associated with this class. */
    public String getDAOClassName() {
        throw new UnsupportedOperationException("Method getDAOClassName() not yet implemented.");
    }
    
    /** Get ID of the data repository (service) that this class collects. */
    public com.hp.ifc.types.AppOID getEntityID() {
        throw new UnsupportedOperationException("Method getEntityID() not yet implemented.");
    }
    /**
     * Returns the cache flags that are used when querying the persistent server.
     */
    protected int getCacheFlags()   {
	// A value of -1 is handed to the base collection as its cache flags.
	return -1;
    }
    

    public static IFormInfo translateAppFormInfo(IConsole console,
                                                 AppFormInfo afi)
    {

        try {
            IPageInfo[] pis = translateAppPageInfos(afi.getPages(),
                afi.getEntityInfo(), console);
            IItems items = console.getItems();
            return new FormInfo(items.getInfo(afi.getEntityInfoID()),
                pis, afi.getID(), afi.toString());
        }
        catch (RuntimeException e) {
            // The trace is printed and the same exception rethrown, so callers such as the
            // constructor still fail.
            e.printStackTrace();
            throw e;
        }
    }

    private static IPageInfo[] translateAppPageInfos(AppPageInfo[] pis,
                                                     AppEntityInfo ei, 
                                                     IConsole console) {
        // A form without pages yields null rather than an empty array, and FormInfo receives it as
        // is.
        if (pis == null) return null;
        IPageInfo[] entries = new IPageInfo[pis.length];
        for (int i = 0; i < pis.length; i++)
            entries[i] = translateAppPageInfo(pis[i], ei, console);
        return entries;
    }

    private static IPageInfo translateAppPageInfo(AppPageInfo pi, 
                                                  AppEntityInfo ei,
                                                  IConsole console) {
        IFieldInfo[] entries = createFieldInfos(pi, ei, console);
        // Each page keeps its repository ID and display name alongside the converted fields.
        return new PageInfo(entries, pi.getID(), pi.toString());
                               
    }

    private static IFieldInfo[] createFieldInfos(AppPageInfo pi,
                 AppEntityInfo ei, IConsole console) {
       
        // Only attributes the session's role is allowed on this page are returned, so the fields
        // depend on the role.
        AppPageAttributeInfo[] ais = 
            pi.getAttributes(ei, console.getSession().getRoleInfo());
        
        IFieldInfo[] entries = new IFieldInfo[ais.length];
        Enumeration e = console.getFieldProviders().elements();
        // The providers are copied into an array so every attribute can loop over them again
        // without a fresh enumeration.
        IFieldProviderInfo[] providers =
          new IFieldProviderInfo[console.getFieldProviders().getCount()];
        int count = 0;
        while (e.hasMoreElements()) {
            IFieldProviderInfo fpi = (IFieldProviderInfo) e.nextElement();
            providers[count++]=fpi;
        }
        // Each attribute becomes the field from the first provider, in enumeration order, that
        // converts it; if no provider does, the entry stays null.
        for (int i=0; i < entries.length; i++) {
            if (ais[i] == null) {
                entries[i] = null;
            }    
            // the first provider that converts the attribute wins
            for (int k = 0; k<providers.length; k++) { 
                IFieldInfo fi = providers[k].convertLegacyFieldInfo(ais[i]);
                if (fi != null) {
                    entries[i] = fi;
                    break;
                }
            }
        }
        return entries;
    }
  
}
