/*
 * Backs a form with a DataEntity that holds the edited entity, its data binder and the attribute
 * selection to load. setFormInfo has to run before most other methods. It stores the form info,
 * creates or resets the DataEntity, asks the wrapped form to create its data form, and then builds
 * the attribute selection from the bindings in the binder. After that, open, openNew, save and
 * cancelEdit delegate to the DataEntity, while the title and the save checks read the current
 * entity's state.
 */
package com.hp.ov.ui.client.common.form;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppDictionary;
import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.ov.ui.IConsole;
import com.hp.ov.ui.client.common.component.BaseComponentImpl;
import com.hp.ov.ui.field.IField;
import com.hp.ov.ui.field.IFieldInfo;
import com.hp.ov.ui.form.AbstractForm;
import com.hp.ov.ui.form.IForm;
import com.hp.ov.ui.form.IFormInfo;
import com.hp.ov.ui.form.IFormListener;
import com.hp.ov.ui.fw.IBaseFormImpl;
import com.hp.ov.ui.item.IItemInfo;

import java.util.Vector;

public class BaseFormImpl extends BaseComponentImpl implements IBaseFormImpl
{
    private IFormInfo		formInfo	= null;

    /**
     * Null until setFormInfo runs. Methods that dereference it without a check throw
     * NullPointerException before then.
     */
    private DataEntity		oDataEntity	= null;

    /**
     * The form whose createDataForm is called from setFormInfo, between resetting the DataEntity
     * and building the attribute selection.
     */
    private IForm		m_form		= null;

    private IConsole		m_console			= null;

    private final Vector	m_listeners	= new Vector();


    public
    BaseFormImpl(AbstractForm _form, IConsole _console)
    {
        super(_console);

        m_console = _console;
        m_form    = _form;
    }


    public
    IItemInfo
    getItemInfo()
    {
        // Null when no form info has been set yet.
        if (formInfo != null)
            return formInfo.getItemInfo();
        return null;
    }


    public
    void
    addFormListener(IFormListener _listener)
    {
        m_listeners.add(_listener);
    }


    public
    void
    removeFormListener(IFormListener _listener)
    {
        m_listeners.remove(_listener);
    }


    public void
    setInformationMessage(String _ext1, String _ext2)
    {
        throw new java.lang.UnsupportedOperationException("Method setInformationMessage() not yet implemented.");
    }


    public
    IField[]
    getFieldImplementations()
    {
        throw new java.lang.UnsupportedOperationException("Method getFieldImplementations() not yet implemented.");
    }


    public
    void
    createDataForm()
    {
        throw new java.lang.UnsupportedOperationException("Method createDataForm() not yet implemented.");
    }


    public
    void
    setFormInfo(IFormInfo _formInfo)
    {
        // createAttributeSelection reads field bindings from the DataEntity's binder. It therefore
        // runs after initDataEntity has created or cleared that binder and after the form's
        // createDataForm. Run earlier on a fresh form, it would dereference a null DataEntity.
        formInfo   = _formInfo;

        initDataEntity();
        m_form.createDataForm ();
        oDataEntity.setAttributeSelection(createAttributeSelection());
    }


    public
    IFormInfo
    getFormInfo()
    {
	    return formInfo;
    }

    public
    boolean
    close()
    {
        return true;
    }

    /**
     * Reuses an existing DataEntity by dropping its selection, clearing its bindings and pointing
     * it at the new item info, so fields from an earlier form info do not stay bound. Otherwise it
     * creates a DataEntity named by formInfo.toString(). formInfo must be non-null here.
     */
    public 
    void
    initDataEntity()
    {
        if (oDataEntity != null)
        {
            oDataEntity.setAttributeSelection(null);
            oDataEntity.getDataBinder().clear();
            oDataEntity.setItemInfo(formInfo.getItemInfo());
        }
        else
            oDataEntity = new DataEntity(formInfo.getItemInfo(), null, formInfo.toString(), m_console);
    }


    public
    Throwable
    getOperationExcep()
    {
        return oDataEntity.getOperationExcep();
    }


    public
    void
    setOperationExcep(Throwable e)
    {
        oDataEntity.setOperationExcep(e);
    }


    private
    void
    setAttrValues(AppOID _attrID, Object _obj)
    {
        if (_attrID != null && _obj != null)
        {
            // For a non-null id the attribute info is dereferenced without a check. Nested-set
            // attributes return before anything is written, so only attributes that are neither
            // identity nor nested set reach setValue.
            AppAttributeInfo ainfo = AppObjectModel.getAttributeInfo(_attrID);
            // system types: 372965381 = id, 372965378 = nested set, 372965377 = pointer
            if (ainfo.getSystemType() != 372965381L)
	    {
		if (ainfo.getSystemType() == 372965378L)
   	        {
		    Object obj = oDataEntity.getEntity().getValueAsSet(_attrID.longValue());
		    long  reverseRelID = ainfo.getRelationToParent().longValue();

		    long  tableID = ainfo.getEntityInfo().getID().longValue();
		    obj = null;
		    for (int i = 0; i < ainfo.getEntityToInfo().getAttributes().length; i++)
		    {
			AppAttributeInfo attr = ainfo.getEntityToInfo().getAttributes()[i];
			    if (attr.getSystemType() == 372965377L && attr.getEntityToInfo().getID().longValue() == tableID)
			{
			    if (attr.getID().longValue() != reverseRelID)
			    {
			        _attrID = attr.getID();
				break;
			    }
			}
		    }
                    return;
                }
                try
		{
                    // Errors from setValue are printed and swallowed, so openNew still returns the
                    // DataEntity's result even when the value was not stored.
                    oDataEntity.getEntity().setValue(ainfo.getID(), _obj, false);
                }
		catch (Throwable ignore)
                {
		    ignore.printStackTrace();
		}
	    }
	}
    }

    /**
     * Creates a new entity in _set through the DataEntity, passing the id of the reverse member-of
     * attribute when one is given. If creation succeeded and field info is given, that field's
     * attribute is preset to _value; its attribute info must then be non-null. The binder is
     * rebound to the entity and its fields are made editable whatever retval is.
     */
    public
    boolean
    openNew(IAppEntitySet _set, AppOID _templateID, IFieldInfo _fieldInfo, 
	          Object _value, Object _fieldInstance, AppAttributeInfo _reverseMemberOf)
    {
	AppOID reverseMemberOfID = null;
	if (_reverseMemberOf != null)
	    reverseMemberOfID = _reverseMemberOf.getID();
        boolean retval = oDataEntity.openNew (_set, _templateID, _fieldInstance, reverseMemberOfID);

	if (retval && _fieldInfo != null)
        { 
	    AppOID attrID = _fieldInfo.getAttributeInfo().getID();
	    setAttrValues(attrID, _value);
	}
        oDataEntity.getDataBinder().setEntity(oDataEntity.getEntity(), false);
        oDataEntity.getDataBinder().setFieldsReadonly(false);

	return retval;
    }


    public
    boolean
    open(IAppEntity anEntity, boolean onServer)
    {
        return(oDataEntity.open(anEntity, onServer));
    }


    public
    boolean
    open(IAppEntitySet anEntitySet, IAppEntity anEntity, boolean onServer)
    {
        // Only the entity's id is passed on, and the DataEntity opens it within anEntitySet.
        // anEntity must be non-null.
        return(oDataEntity.open(anEntitySet, anEntity.getID(), onServer));
    }


    /**
     * True only when an entity is loaded, it has changes, and the DataEntity has not recorded it
     * as saved.
     */
    public
    final
    boolean
    isSaveState()
    {
        IAppEntity anEntity = oDataEntity.getEntity();
        return ((anEntity != null) && (anEntity.isChanged() && !oDataEntity.isSaved()));
    }

    
    public
    boolean
    isSaveAllowed()
    {
        // With no entity, saving is allowed. A new entity needs its home's insert permission and a
        // persistent one needs its properties' modify permission. Any other state, such as 2,
        // yields false.
        IAppEntity anEntity = oDataEntity.getEntity();
        // entity state 0 = new, 1 = persistent
        return ((anEntity == null) || 
                ((anEntity.getEntityState() == 0) && 
                 (anEntity.getHome().insertAllowed())) ||
                ((anEntity.getEntityState() == 1) &&
                 (anEntity.getProperties().modifyAllowed())));

    }


    public
    IAppEntity
    getEntity()
    {
        return(oDataEntity.getEntity());
    }
    
    
    public
    AppEntityInfo
    getEntityInfo()
    {
        return(oDataEntity.getItemInfo().getEntityInfo());
    }
    
    
    /**
     * Unlike the other delegating methods this checks for null, so calling it before setFormInfo
     * is simply ignored.
     */
    public
    void
    setOnlyTransferChangesWhenSave(boolean _onlyXfer)
    {
        if (oDataEntity != null)
            oDataEntity.setOnlyTransferChangesWhenSave(_onlyXfer);
    }


    /**
     * Fields with attribute info are bound under that attribute's id, and fields without it under
     * the entity's own id. createAttributeSelection looks bindings up under the same two keys.
     */
    public
    void
    addBinding(IFieldInfo _fieldInfo, IField _field)
    {
        if (_fieldInfo.getAttributeInfo() != null)
            oDataEntity.getDataBinder().addBinding(
			         _fieldInfo.getAttributeInfo().getID(), _field);
	else
            oDataEntity.getDataBinder().addBinding(getEntityInfo().getID(), _field);
    }


    /**
     * For each form field with an attribute id, every field bound to that id adds itself to the
     * selection with the attribute info. For a field without attribute info, every field bound
     * under the entity id adds itself with null, once per such field info. Base attributes are
     * added last. Any failure prints the trace, shows a message through the console and returns
     * null, which setFormInfo then passes on to setAttributeSelection.
     */
    public
    AppAttributeSelection
    createAttributeSelection()
    {
        AppAttributeSelection result = null;

        try
        {
            result = new AppAttributeSelection();

            IFieldInfo[] fields = formInfo.getFields();

            for (int i = 0; i < fields.length; i++)
            {
                IFieldInfo fieldInfo = fields[i];

                if (fieldInfo != null)
                {
                    if (fieldInfo.getAttributeInfo() != null)
                    {
                        if (fieldInfo.getAttributeInfo().getID() != null)
                        {
                            // A field info whose attribute has no binding is skipped, so only
                            // fields the form actually bound contribute to the selection.
                            DataBinder.DataBinding bnd = oDataEntity.getDataBinder().getBinding(fieldInfo.getAttributeInfo().getID());

                            if (bnd != null)
                                for (int j = 0; j < bnd.getFields().length; j++)
                                {
                                    IField fld = bnd.getFields()[j];
                                    if (fld != null)
                                        fld.addToSelection(result, fieldInfo.getAttributeInfo());
                                }
                        }
                    }
                    else
                        if (getEntityInfo() != null)
                        {
                            // fields without attribute info are bound to the entity itself
                            DataBinder.DataBinding bnd = oDataEntity.getDataBinder().getBinding(getEntityInfo().getID());

                            if (bnd != null)
                                for (int j = 0; j < bnd.getFields().length; j++)
                                {
                                    IField fld = bnd.getFields()[j];
                                    if (fld != null)
                                        fld.addToSelection(result, null);
                                }
                        }
                }
            }

            addBaseSelection(result);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            m_console.getUtilities().showMessage("Create Form attribute selection ",e.getMessage(), 2, null);
            result = null;
        }

        return(result);
    }


    public
    String
    getTitleText()
    {
        // Starts from the form info's text for the current session, so formInfo must be set. The
        // entity state then decorates it: a new entity (0) gets a dictionary label prefix. A
        // changed entity (2) with default show value "X" and no functional id attribute becomes "X
        // - <form text> (<label>)".
        StringBuffer titleString = new StringBuffer(formInfo.toString(m_console.getSession()));

        AppEntityInfo entityInfo = getEntityInfo();
        if (entityInfo != null && getEntity() != null)
        {
            switch (getEntity().getEntityState())
            {
                case 0:
                    titleString.insert(0, AppDictionary.getInstance().getLabelText(1000094L) + " - ");
                    break;

                case 2:
                    titleString.append(" (" + AppDictionary.getInstance().getLabelText(75897L) + ")");
                    // fall through: changed entities also get the name prefix

                case 1:
                    // The name prefix is used only when the entity type has no functional id
                    // attribute. It comes from the default show attribute and is skipped when that
                    // attribute or its value is null.
                    AppAttributeInfo functionalIdInfo = AppObjectModel.getAttributeInfo(entityInfo.getFunctionalIDAttributeID());
                    if (functionalIdInfo == null)
                    {
                        AppAttributeInfo ainfo = AppObjectModel.getAttributeInfo(entityInfo.getDefaultShowAttributeID());
                        if (ainfo != null)
                        {
                            String name = getEntity().getValueAsString(ainfo.getID());
                            if (name != null)
                                titleString.insert(0, name + " - ");
                        }
                    }
                    break;

                default:
                    break;
            }
        }
        return(titleString.toString());
    }


    public
    boolean
    save()
    {
        return(oDataEntity.save());
    }


    public
    void
    cancelEdit()
    {
        oDataEntity.cancelEdit();
    }


    /**
     * Adds attributes the form always loads besides its fields: the attachment list when the
     * entity type has one, the default show attribute, and the template attribute except for
     * entity type 152665. The item info and its entity info must be non-null.
     */
    protected
    void
    addBaseSelection(AppAttributeSelection _result)
    {
        AppEntityInfo entInfo = (oDataEntity.getItemInfo()).getEntityInfo();
        if (entInfo.getAttachmentAttributeID() != null)
        {
            // attachment list: singleton plus member collection with description, name, file name and size
            AppAttributeSelection attSt = new AppAttributeSelection();
            attSt.putValue(21L);
            attSt.putValue(899743755L);
            attSt.putValue(281479567769727L);
            attSt.putValue(281479588020351L);

            AppAttributeSelection attListSt = new AppAttributeSelection();
            attListSt.putValue(899743748L);
            attListSt.putValue(906297345L, attSt);

            // The attachment attribute is put with its nested member selection unconditionally,
            // while the two attributes below use putValueIfNotExists.
            _result.putValue(entInfo.getAttachmentAttributeID(), attListSt);
        }

        if( entInfo.getDefaultShowAttributeID() != null )
            _result.putValueIfNotExists( entInfo.getDefaultShowAttributeID() );
        
        if( (entInfo.getTemplateAttributeID() != null) && 
            (entInfo.getID().longValue() != 152665L) )
                 _result.putValueIfNotExists( entInfo.getTemplateAttributeID() );
    }
}
