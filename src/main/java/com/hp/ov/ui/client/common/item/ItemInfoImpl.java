package com.hp.ov.ui.client.common.item;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.wf.AppSession;
import com.hp.ov.ui.IConsole;
import com.hp.ov.ui.UIExtensionInfo;
import com.hp.ov.ui.field.IFieldInfo;
import com.hp.ov.ui.form.IFormInfo;
import com.hp.ov.ui.fw.Framework;
import com.hp.ov.ui.item.IItemInfo;
import com.hp.ov.ui.view.IViewInfo;

/**
 * Item wrapper around one application entity; ID and name come from the entity, and most item
 * queries are unsupported.
 */
public class ItemInfoImpl extends UIExtensionInfo implements IItemInfo {
    private AppEntityInfo m_entityInfo = null;


    public ItemInfoImpl (AppEntityInfo entityInfo) {
        // The entity must not be null, since its ID and name are read before anything else.
        super(entityInfo.getID(), entityInfo.getName());
        m_entityInfo = entityInfo;
        String iconName = m_entityInfo.getIconName();
        // The icon path is built under the entities folder; a null icon name becomes the text
        // "null".
        super.setImageName("entities/" + iconName); //NOI18N

    }
  
  
    /** Returns the associated application entity information */
    public AppEntityInfo getEntityInfo() {
        return m_entityInfo;
    }
  
  
    /** Get an array of IFieldInfo objects for this Item */
    public IFieldInfo[] getFields() {
        throw new UnsupportedOperationException(
        "Method getFields() not yet implemented.");   
    }


    /** Get an array of IViewInfo objects for this Item */
    public IViewInfo[] getViews() {
        throw new UnsupportedOperationException(
            "Method getViews() not yet implemented.");
    }


    /** Get an array of IFormInfo objects for this Item */
    public IFormInfo[] getForms () {
        throw new UnsupportedOperationException(
            "Method getForms() not yet implemented.");
    }


    /** Get IFieldInfo that maps to specified AppAttributeInfo */
    public IFieldInfo getFieldInfo (AppAttributeInfo ai) {
        throw new UnsupportedOperationException("Method getFieldInfo() not yet implemented.");
    }
  
  
    /** Get IFormInfo of default form.  Not implemented here. */
    public IFormInfo getDefaultForm () {
        throw new UnsupportedOperationException("Method getDefaultForm() not yet implemented.");
    }


    /** Returns the console's default view for this item; the type is not used. */
    public com.hp.ov.ui.view.IViewInfo getDefaultView(int type) {
       // Reads the views from the global framework console rather than from a console passed in.
       return Framework.getConsole().getViews().getDefaultView(this);
    }
    
    

    /** Get default attribute selection.  In short, this will give
        you the default selection (sort order) of an entity, ignoring
        RoleInfo and ViewInfo.  Null will be returned if there is none. */
    public AppAttributeSelection getDefaultSelection () {
        return m_entityInfo.getQuickViewSelection();
    }

    
    /** Access entity's name; the session is not used. */
    public String getLocalizedName (AppSession session) {
        // Returns the same text as toString.
        return m_entityInfo.toString();
    }


    /** Return true if this object is valid within the framework. */
    public boolean isValid (IConsole console) {
        // Adds nothing to the inherited check.
        return super.isValid(console);
    }


    /** Returns the entity's display name */
    public String toString() {
        return m_entityInfo.toString();
    }
    
 }
