/*
 * Registry of form infos, looked up by ID, by entity info or by name, also giving each item's
 * forms, its default form and the items that have any form.
 */
package com.hp.ov.ui.form;

import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ov.ui.item.IItemInfo;

public interface IForms
{
    public void add(IFormInfo formInfo);

    public void remove(IFormInfo formInfo);

    public IFormInfo getFormInfo(AppOID id);

    public IFormInfo getFormInfo(AppEntityInfo entityInfo);

    public IFormInfo findByName(String name);

    public IFormInfo[] getForms(IItemInfo itemInfo);

    public IFormInfo getDefaultForm(IItemInfo itemInfo);

    public IItemInfo[] getItemsWithForms();
}
