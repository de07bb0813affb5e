/*
 * Manages the single entity shown by a form: it creates or opens the entity, hands it to a
 * DataBinder together with a read-only decision, then saves or cancels its changes. Entities are
 * opened through a parent set when one is given, otherwise through the session's entity home for
 * the item type. Each operation catches its failure, stores it in operationExcep, shows a message
 * through the console and returns false. Saving is timed between start and stop calls on its own
 * AppARM object, which the constructor creates and initialises with the uuid in its name.
 */
package com.hp.ov.ui.client.common.form;

import com.hp.ifc.rep.AppDictionary;
import com.hp.ifc.rep.AppException;
import com.hp.ifc.rep.AppGeneralSettings;
import com.hp.ifc.rep.AppMsg;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppARM;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.AppSession;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.ov.ui.IConsole;
import com.hp.ov.ui.item.IItemInfo;

public final class DataEntity {
    

    private IItemInfo itemInfo;
    private AppAttributeSelection selection;
    
    private DataBinder binder = null;
    private IAppEntity entity;
    
    private boolean onlyTransferChangesWhenSave = false;
    private boolean isSaved = false;
    private boolean ignoreAuthorizations = false;
    private Throwable operationExcep = null;

    private final com.hp.ifc.util.AppARM armSave;
	private final com.hp.ifc.util.AppARM armDelete;
	private IConsole m_console = null;
	
	public DataEntity(IItemInfo itemInfo, AppAttributeSelection selection,String uuid, IConsole console) {
		m_console = console;
		binder = new DataBinder(m_console);
		this.itemInfo = itemInfo;
		this.selection = selection;
		armSave = new AppARM("UISaveForm" + uuid);
		armSave.initTransaction();
		armDelete = new AppARM("UIDeleteInForm" + uuid);
		armDelete.initTransaction();
	}
	private String msgCaption(AppOID oidMsg) {
		return m_console.getSession().getDictionary().getLabelText(oidMsg);
	}
	
	public Throwable getOperationExcep() {
		return operationExcep;
	}

	public void setOperationExcep(Throwable operationExcep) {
		this.operationExcep = operationExcep;
	}
	
	public void setItemInfo(IItemInfo itemInfo){
		this.itemInfo = itemInfo;
		binder.clear();
	}
	
	public void setOnlyTransferChangesWhenSave(boolean onlyTransfer){
		this.onlyTransferChangesWhenSave = onlyTransfer;
	}
	
	protected boolean getOnlyTransferChangesWhenSave(){
		return onlyTransferChangesWhenSave;
	}
	
	public IItemInfo getItemInfo() {
		return itemInfo;
	}
	public void setAttributeSelection(AppAttributeSelection selection){
		this.selection = selection;
	}
	public AppAttributeSelection getAttributeSelection(){
		return selection;
	}
	public IAppEntity getEntity(){
		return entity;
	}
	public DataBinder getDataBinder(){
		return binder;
	}
	
	/**
	 * Creates a new entity of the item's type through the session home, with no parent set,
	 * attribute, default or subtype.
	 */
	public final boolean openNew(){
		return openNew(null,null,null,null);
	}
	
	public final boolean openNew(IAppEntitySet parentSet,AppOID attribute,Object defaultValue,AppOID subType){
		try{
			isSaved = false;
			// The entity is added to the parent set only when no default value is given and the
			// set holds the item's entity type. Otherwise the session home creates it, passing the
			// default and subtype only when a default exists.
			if(defaultValue == null && parentSet != null &&
					parentSet.getEntityInfo().equals(itemInfo.getEntityInfo())){
				AppOID type = parentSet.getEntityInfo().getID();
				entity = parentSet.addNew(attribute,selection,type);
			}
			else{
				AppSession session = m_console.getSession();
				// Without a session no entity is created, yet the method still returns true; the
				// entity is not passed to the binder here.
				if (session != null) {
					AppEntityHome home = session.getEntityHome(itemInfo.getEntityInfo().getID());
					if (defaultValue != null) {
						entity = home.openNew(attribute, selection, defaultValue, subType);
					}
					else {
						entity = home.openNew(attribute,selection);
					}
				}
			}
			return true;
		}
		catch (AppException ex){
			ex.printStackTrace();
			setOperationExcep(ex);
			m_console.getUtilities().showMessage(msgCaption(1000076L),ex.getMessage(AppDictionary.getInstance()),2,ex);
			return false;
		}
		catch (Throwable e){
			e.printStackTrace();
			setOperationExcep(e);
			m_console.getUtilities().showMessage(msgCaption(1000076L),e.getLocalizedMessage(),2,null);
			return false;
		}
	}
	
	public final boolean open(IAppEntitySet parentSet,AppOID entityID,boolean isReadOnly) {
		try{
			isSaved = false;
			if(parentSet != null){
				// An ID not contained in the parent set opens nothing and still returns true. A
				// contained entity is shown read-only when the caller asks for it or the entity
				// forbids modification.
				if(parentSet.containsOID(entityID)){
					IAppEntity tempEntity = parentSet.open(entityID,selection,true);
					open(tempEntity,isReadOnly || !tempEntity.getProperties().modifyAllowed());
				}
			}
			else{
				AppSession session = m_console.getSession();
				if (session != null) {
					// This home is looked up by the item's own ID, while openNew uses the ID of
					// the item's entity info.
					IAppEntity tempEntity = session.getEntityHome(itemInfo.getID()).open(entityID,selection,true);
					if(tempEntity != null){
						open(tempEntity,isReadOnly);
					}
				}
			}
		}
		catch (AppException ex){
			setOperationExcep(ex);
			m_console.getUtilities().showMessage(msgCaption(1000076L),ex.getMessage(AppDictionary.getInstance()),2,ex);
			return false;
		}
		catch (Throwable e){
			setOperationExcep(e);
			m_console.getUtilities().showMessage(msgCaption(1000076L),e.getLocalizedMessage(),2,null);
			return false;
		}
		return true;
	}
	
	/**
	 * Makes the given entity current and binds it. Editing starts only when it is wanted and
	 * permitted, with authorization checks unless they are ignored. Example: state 0, insert not
	 * allowed and read-only false give no beginEdit and read-only fields.
	 */
	public final boolean open(IAppEntity tempEntity,boolean isReadOnly){
		try {
			isSaved = false;
			this.entity = tempEntity;
			// New entities need insert permission, existing ones need modify permission
			boolean editingAllowed = (entity.getEntityState() == 0 && entity.getHome().insertAllowed()) ||
									 (entity.getEntityState() != 0 && entity.getProperties().modifyAllowed());
			if(!isReadOnly && editingAllowed){
				this.entity.beginEdit(!getIgnoreAuthorizations());
			}
			// Fields, and the binder that entity events fall back to, also become read-only when
			// permissions forbid editing, even if the caller did not ask for read-only.
			binder.setEntity(entity, isReadOnly || !editingAllowed);
			binder.setFieldsReadonly(isReadOnly || !editingAllowed);
		} catch (Exception e) {
			e.printStackTrace();
			setOperationExcep(e);
			m_console.getUtilities().showMessage(msgCaption(1000076L),e.getLocalizedMessage(),2,e);
			return false;
		}
		catch (Throwable e){
			e.printStackTrace();
			setOperationExcep(e);
			m_console.getUtilities().showMessage(msgCaption(1000076L),e.getLocalizedMessage(),2,null);
			return false;
		}
		return true;
	}
	
	/**
	 * True only when an entity is open, has changes and may be modified.
	 */
	public final boolean saveState(){
		return entity != null && entity.isChanged() && entity.getProperties().modifyAllowed();
	}
	
	public final boolean save(){
		try{
			armSave.startTransaction();
			boolean isNew = false;
			if (entity != null) {
				// Captured before saving, so the later notice uses the state from before saveEdit
				// ran.
				isNew = (entity.getEntityState() == 0);
			}
			
			// With no entity, state 2 or no changes, nothing is written, isSaved keeps its value
			// and true is returned.
			if (entity != null && entity.getEntityState() != 2 && entity.isChanged()){
				if(onlyTransferChangesWhenSave){
					// In transfer-only mode changes are transferred without saveEdit; aggregated
					// entities skip validation.
					if(entity.isAggregated()){
						entity.transferWithoutValidation();
					}
					else{
						entity.transferChanges();
					}
					isSaved = true;
				} else {
					entity.saveEdit();
					isSaved = true;
					// Optionally tell the user that a new object was created
					if (isNew && entity.getID()!= null
						&& AppGeneralSettings.getValueAsBoolean(155882L)
							)
						
					{
						Object[] args = new Object[] {
								getItemInfo().getEntityInfo(), entity.getFunctionalId() };
						String msg = AppMsg.translate(396225L, null,
								new AppOID[0], args);
						m_console.getUtilities().showMessage("New Form ", msg,
							0, null);
					}
				}
			}
		}
		catch (AppException ex) {
			setOperationExcep(ex);
			String message = ex.getMessage(AppDictionary.getInstance());
			m_console.getUtilities().showMessage(msgCaption(1000075L),message,2,ex);
			return false;
		}
		catch (Throwable e){
			e.printStackTrace();
			setOperationExcep(e);
			m_console.getUtilities().showMessage(msgCaption(1000075L),e.getMessage(),2,null);
			return false;
		}
		finally {
			// The save timing is stopped on every path, including failures.
			armSave.stopTransaction();
		}
		return true;
	}
	/**
	 * Only a changed entity has its edit cancelled.
	 */
	public final void cancelEdit(){
		if(entity != null && entity.isChanged()){
			entity.cancelEdit();
		}
	}
	/**
	 * @return Returns the isSaved.
	 */
	protected final boolean isSaved() {
		return isSaved;
	}
	/**
	 * @param ignoreAuthorizations The ignoreAuthorizations to set.
	 */
	protected void setIgnoreAuthorizations(boolean ignoreAuthorizations) {
		this.ignoreAuthorizations = ignoreAuthorizations;
	}
	/**
	 * @return Returns the ignoreAuthorizations.
	 */
	protected boolean getIgnoreAuthorizations() {
		return ignoreAuthorizations;
	}
	/**
	 * Literal message IDs such as 1000076L resolve to this long overload, not the AppOID one.
	 */
	private String msgCaption(long oidMsg) {
		return m_console.getSession().getDictionary().getLabelText(oidMsg);
	}
}
