/*
 * Looks up item infos by ID, by the entity info they show, or by name.
 */
package com.hp.ov.ui.item;

import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.types.AppOID;

public interface IItems
{
    public IItemInfo getInfo(AppOID id);

    public IItemInfo getInfo(AppEntityInfo entityInfo);

    public IItemInfo findByName(String name);
}
