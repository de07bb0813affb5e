/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.rep;

import com.hp.ifc.types.AppOID;
import com.hp.ov.obs.rep.Repository;

public final class AppObjectModel
{
    public static AppCartridgeInfo[] getAllCartridges()
    {
        return Repository.get().cartridges.toArray(new AppCartridgeInfo[0]);
    }

    public static AppEntityInfo[] getAllEntities()
    {
        return Repository.get().entities.values().toArray(new AppEntityInfo[0]);
    }

    public static AppEntityInfo getEntityInfo(AppOID id)
    {
        return (id == null) ? null : Repository.get().entities.get(id);
    }

    /** The attribute with this ID, or null for a null or unknown ID. */
    public static AppAttributeInfo getAttributeInfo(AppOID id)
    {
        return (id == null) ? null : Repository.get().attributes.get(id);
    }

    public static AppAttributeInfo getAttributeInfo(long id)
    {
        return getAttributeInfo(new AppOID(id));
    }
}
