package com.hp.ov.ui.client.common.form;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ov.ui.component.IItemSetComponent;
import com.hp.ov.ui.field.IFieldInfo;
import com.hp.ov.ui.form.IForm;

/**
 * This interface is common to the web console and the standard UI.
 * This allows From's field to talk to a console-independent object
 * that can then determine if it is in fact a web console or the
 * standard UI, and take the appropriate action.
 *
 */
public interface IDataWindow {

    /**
     * Opens a window for a new entity; the last two arguments carry the navigation attribute and
     * ID the new entity is reached through.
     */
    public boolean openNew(IItemSetComponent isc, IFieldInfo afi, Object valuePI,
                                          Object valueSM, AppAttributeInfo navAttr, AppOID navId);
  
    /**
     * Returns whether the window was opened, without an item set component.
     */
    public boolean open(IAppEntity appEntity, boolean readOnly);
    
    /**
     * Same as the two-argument open, but tied to the given item set component.
     */
    public boolean open(IItemSetComponent isc, 
                        IAppEntity appEntity, boolean readOnly); 
  
    /** Returns the attached form, which contains the fields belonging to the attached entity. */
    public IForm getForm();

}
