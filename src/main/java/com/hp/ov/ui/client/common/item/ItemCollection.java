package com.hp.ov.ui.client.common.item;

import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.types.AppOID;
import com.hp.ov.obs.rep.RepositoryCollection;
import com.hp.ov.ui.item.IItemInfo;
import com.hp.ov.ui.item.IItems;

import java.util.Enumeration;

/**
 * Items for every entity in the application object model, keyed by entity ID and filled once at
 * construction.
 */
public class ItemCollection extends RepositoryCollection implements IItems {
    
    
    public ItemCollection() {
        super();
        
        AppEntityInfo[] ents = AppObjectModel.getAllEntities();

        // One item per entity; entities created later are not picked up.
        for (int i = 0; i < ents.length; ++i)
            add(new ItemInfoImpl(ents[i]));
    }

    
    /** Returns the ItemInfo given the IItemInfoID (AppOID) */
    public IItemInfo getInfo (AppOID id) {
        return (IItemInfo) super.get(id);
    }

    /** Returns the ItemInfo given the AppEntityInfo */
    public IItemInfo getInfo (AppEntityInfo ei) {
        // Looks up by the entity's ID, so an entity that is equal but a different instance still
        // finds its item.
        return getInfo(ei.getID());
    }

    /** Returns the ItemInfo given its name */
    public IItemInfo findByName (String name) {
        // Name match is case-sensitive, unlike the form lookup by name; the first match wins and
        // null is returned when none match.
        for (Enumeration e = super.elements(); e.hasMoreElements(); ) {
            IItemInfo ii = (IItemInfo) e.nextElement();
            if (ii.getName().equals(name)) {
                return ii;
            }
        }
        return null;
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
	// Returns -1 as the cache flags for every query.
	return -1;
    }
    
    
}
