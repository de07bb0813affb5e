/*
 * Connects form fields to the attributes of one entity and keeps the two in step in both
 * directions. Each attribute maps to one DataBinding that holds every field bound to it, and a
 * second map leads from a field back to its attribute. Field edits reach the entity through the
 * binding's field listener. Entity events reach the binder as an entity listener and are turned
 * into field refreshes, or into enabled, required and read-only changes. A binder-wide read-only
 * flag, set with the entity, is ORed into each read-only change. List-type fields use the binder
 * as their data provider for queries on the attribute's target entity.
 */
package com.hp.ov.ui.client.common.form;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.AppEntity;
import com.hp.ifc.wf.AppEntityEvent;
import com.hp.ifc.wf.IAppDataConsumer;
import com.hp.ifc.wf.IAppDataProvider;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntityListener;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.ifc.wf.IAppEntitySetListener;
import com.hp.ov.ui.IConsole;
import com.hp.ov.ui.client.common.manager.BaseUIRuleManager;
import com.hp.ov.ui.field.FieldEvent;
import com.hp.ov.ui.field.IField;
import com.hp.ov.ui.field.IFieldListener;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComponent;

public class DataBinder extends JComponent implements IAppDataProvider, IAppEntityListener {
	private IConsole m_console = null;
	/**
	 * Maps each attribute OID to its single DataBinding; later fields for the same attribute join
	 * that binding instead of adding an entry.
	 */
	private final Hashtable htBindings;
	/**
	 * Maps each bound field to its attribute OID, so a field can be traced to its binding in two
	 * lookups.
	 */
	private final Hashtable htFields;
	private IAppEntity eEntity;
	/**
	 * Binder-wide read-only flag taken from setEntity; it is ORed into read-only changes so an
	 * event cannot make a field writable while it is set.
	 */
	private boolean bReadonly;
	private final static String MODULE = "DataBinder";

	public DataBinder(IConsole console) {
		this(null, null, console);
	}

	private DataBinder(IAppEntity entity, DataBinding[] bindings, IConsole console) {
		m_console = console;

		// With no bindings given, both tables start with room for 50 entries.
		int nSize = (bindings == null) ? 50 : bindings.length;
		htBindings = new Hashtable(nSize);
		htFields = new Hashtable(nSize);

		eEntity = entity;
		setBindings(bindings);
	}

	/**
	 * Existing bindings are disabled and detached from the entity before the tables are emptied,
	 * so none of them keeps listening to its fields afterwards.
	 */
	private void setBindings(DataBinding[] bindings) {

		for (Enumeration e = htBindings.elements(); e.hasMoreElements();) {
			DataBinding b = (DataBinding) e.nextElement();
			b.setEnabled(false);
			b.setEntity(null);
		}

		htBindings.clear();
		htFields.clear();

		if (bindings != null) {

			for (int i = 0; i < bindings.length; i++) {
				addBinding(bindings[i]);
			}

		}

	}

	public AppEntityInfo getEntityInfo() {
		return eEntity == null ? null : eEntity.getEntityInfo();
	}

	public IAppEntity getEntity() {
		return eEntity;
	}

	public void dispose() {
		clear();
	}

	/**
	 * The entity is detached first, so the binder stops listening to it; then every binding stops
	 * listening to its fields. The read-only flag is kept.
	 */
	public void clear() {
		setEntity(null, bReadonly);

		for (Enumeration e = htBindings.elements(); e.hasMoreElements();) {
			DataBinder.DataBinding b = (DataBinder.DataBinding) e.nextElement();
			b.setEnabled(false);
			b.setEntity(null);
		}

		htFields.clear();
		htBindings.clear();
	}

	/**
	 * The listener moves from the old entity to the new one. A null entity only detaches: bindings
	 * keep their last entity and fields are not refreshed.
	 */
	public void setEntity(IAppEntity entity, boolean readOnly) {

		bReadonly = readOnly;

		if (eEntity != null) {
			eEntity.removeEntityListener(this);
		}

		eEntity = entity;

		if (eEntity != null) {
			eEntity.addEntityListener(this);

			for (Enumeration e = htBindings.elements(); e.hasMoreElements();) {
				DataBinding binding = (DataBinding) e.nextElement();
				if (binding != null) {
					binding.setEntity(eEntity);
					updateBinding(binding);
				}
			}

		}
	}

	public void addBinding(AppOID attribute, IField field) {
		addBinding(new DataBinding(attribute, field));
	}

	/**
	 * The binding must carry at least one field, because fields[0] is read unguarded.
	 */
	private void addBinding(DataBinding binding) {

		AppOID attr = binding.getAttribute();
		IField[] fields = binding.getFields();

		// A second field for an attribute that is already bound joins the existing binding, and
		// the new binding object is dropped, after it stops listening to the field.
		DataBinding aux = (DataBinding) htBindings.get(attr);

		if (aux != null) {
			binding.removeField(fields[0]);
			aux.addField(fields[0]);
		}
		else {
			aux = binding;

			aux.setEntity(eEntity);

			htBindings.put(attr, aux);
		}

		// The fields array was read before removeField, so for a merged binding it still holds the
		// new field and that field is recorded.
		htFields.put(fields[fields.length - 1], attr);
	}

	public DataBinding getBinding(AppOID attribute) {
		return (DataBinding) htBindings.get(attribute);
	}

	public DataBinding getBinding(IField field) {
		return getBinding((AppOID) htFields.get(field));
	}

	public DataBinding[] getAllBindings() {
		return (DataBinding[]) htBindings.values().toArray(new DataBinding[htBindings.size()]);
	}

	/**
	 * Copies the entity's value for the binding's attribute into each field. Fields with no field
	 * info, or with attribute info, get the attribute value; the remaining fields get the
	 * binding's entity itself.
	 */
	private void updateBinding(DataBinding binding) {
		if (binding != null && eEntity != null) {

			IField[] fields = binding.getFields();

			try {
				// Stop listening while the fields are refreshed from the entity
				eEntity.removeEntityListener(this);

				for (int i = 0; i < fields.length; i++) {

					IField field = fields[i];

					// A set-listener field is only filled when it is empty, or when the entity now
					// returns a different set object. A non-set value already in the field is left
					// as is.
					if (field instanceof IAppEntitySetListener) {

						if (field.getValue() == null)
						{
							field.setValue(eEntity.getValue(binding.getAttributeInfo().getID()));
						}
						else if (field.getValue() instanceof IAppEntitySet) {

							IAppEntitySet set1 = (IAppEntitySet) field.getValue();
							Object set2 = eEntity.getValue(binding.getAttributeInfo().getID());
							// Compared by identity, so a field still showing the same set instance
							// is not reset.
							if (set1 != set2) {
								field.setValue(set2);
							}
						}
					}
					else if (field.getFieldInfo() == null) {
						field.setValue(eEntity.getValue(binding.getAttributeInfo().getID()));
					}
					else if (field.getFieldInfo().getAttributeInfo() != null) {
						field.setValue(eEntity.getValue(binding.getAttributeInfo().getID()));
					}
					else {
						field.setValue(binding.getEntity());
					}

				}

			}
			finally {

				// The listener is re-added even when a field throws, so the binder keeps receiving
				// entity events.
				eEntity.addEntityListener(this);
			}

		}
	}

	private void updateFields(AppOID[] attributes) {
		if (eEntity != null && attributes != null) {

			for (int i = 0; i < attributes.length; i++) {
				updateBinding(getBinding(attributes[i]));
			}

		}
	}

	private void setEnabled(AppOID[] attributes, boolean bState) {
		if (eEntity != null && attributes != null) {

			for (int i = 0; i < attributes.length; i++) {
				DataBinding binding = getBinding(attributes[i]);

				if (binding != null) {

					IField[] fields = binding.getFields();

					for (int j = 0; j < fields.length; j++) {
						fields[j].setEnabled(bState);
					}

				} // Else ignore.
			}

		}
	}

	private void setRequired(AppOID[] attributes, boolean bState) {
		if (eEntity != null && attributes != null) {

			for (int i = 0; i < attributes.length; i++) {
				DataBinding binding = getBinding(attributes[i]);

				if (binding != null) {

					IField[] fields = binding.getFields();

					for (int j = 0; j < fields.length; j++) {
						fields[j].setRequired(bState);
					}

				} // Else ignore.

			}

		}
	}

	private void setReadOnly(AppOID[] attributes, boolean bState) {
		if (eEntity != null && attributes != null) {

			for (int i = 0; i < attributes.length; i++) {
				DataBinding binding = getBinding(attributes[i]);

				if (binding != null) {

					IField[] fields = binding.getFields();

					for (int j = 0; j < fields.length; j++) {
						// Example: an event asking for writable fields (false) still leaves them
						// read-only while the binder flag is true.
						fields[j].setReadOnly(bState || bReadonly);
					}

				} // Else ignore.

			}

		}
	}

	public void updateAllBindings() {

		DataBinding[] binds = getAllBindings();

		if (eEntity != null && binds != null) {

			for (int i = 0; i < binds.length; i++) {
				updateBinding(binds[i]);
			}

		}
	}

	/**
	 * Each field gets its enabled and required state from the entity's properties. Read-only is
	 * the OR of the argument, the entity property and the binder flag. Example: argument false,
	 * property false, binder flag true gives read-only. Does nothing when there is no entity or no
	 * binding.
	 */
	public void setFieldsReadonly(boolean bReadOnly) {

		DataBinding[] binds = getAllBindings();

		if ((eEntity == null) || (binds.length == 0)) {
			return;
		}

		for (int i = 0; i < binds.length; i++) {
			DataBinding binding = binds[i];

			AppOID attribute = binding.getAttribute();

			IField[] fields = binding.getFields();

			for (int j = 0; j < fields.length; j++) {
				boolean bState = eEntity.getProperties().isEnabled(binding.getAttributeInfo().getID());

				fields[j].setEnabled(bState);
				bState = bReadOnly || eEntity.getProperties().isReadOnly(binding.getAttributeInfo().getID())
						|| bReadonly;
				fields[j].setReadOnly(bState);
				bState = eEntity.getProperties().isRequired(binding.getAttributeInfo().getID());
				fields[j].setRequired(bState);
			}

		}

	}

	public void dumpBindings() {

		DataBinding[] binds = getAllBindings();

		IField[] fields;

		for (int i = 0; i < binds.length; i++) {
			fields = binds[i].getFields();

			for (int j = 0; j < fields.length; j++) {
			}

		}

	}

	// implements IAppEntityListener
	public void entityEvent(IAppEntity sender, AppEntityEvent evt) {

		// Dispatches on the event reason; reasons with no case are ignored.
		switch (evt.reason) {
			case 1:
				updateFields(evt.attribute);
				IAppEntity appEntity = null;
				if (sender != null) {
					appEntity = sender;
				}

				// If the owner is an IAppEntity ( sender ) and an entity in a GUI
				// is the owner of an IAppEntity which is subscribed to the
				// "screen", use it (probably the window that owns the sender is
				// an entity screen).
				// Otherwise, just use the owner for rules (could be a physical
				// entity window).
				if ((sender != null) && (sender.getParent() instanceof IAppEntity)) {
					// The rule target becomes the sender's parent only when the binder's own
					// entity type differs from the sender's; otherwise the sender itself is used.
					if (eEntity != null && eEntity.getEntityInfo() != null) {
						if (!eEntity.getEntityInfo().getID().equals(sender.getEntityInfo().getID())) {
							appEntity = (IAppEntity) sender.getParent();
						}
					}
				}

				// Rules are skipped when the entity serves as an updater or when the event
				// argument is the NoAttrChanged marker.
				if (!appEntity.isUsedAsUpdater() && !(evt.argument instanceof AppEntity.NoAttrChanged)) {
					BaseUIRuleManager.checkForRules(appEntity, 0, evt.attribute);
				}

				break;
			case 3:
				updateAllBindings();
				break;
			case 5:
				setEnabled(evt.attribute, true);
				break;
			case 6:
				setEnabled(evt.attribute, false);
				break;
			case 7:
				setRequired(evt.attribute, true);
				break;
			case 8:
				setRequired(evt.attribute, false);
				break;
			case 9:
				setReadOnly(evt.attribute, true);
				break;
			case 10:
				// Reapplies the binder-wide flag, so these fields become writable only when the
				// binder is not read-only.
				setReadOnly(evt.attribute, bReadonly);
				break;
			case 14:
				IField[] flds = getFields(evt.attribute[evt.attribute.length - 1]);
				for (int i = 0; i < flds.length; i++) {
				}
				break;
		}
	}

	public final IField[] getFields(AppOID atributo) {
		// An attribute with no binding has no fields.
		DataBinding binding = getBinding(atributo);
		return (binding == null) ? new IField[0] : binding.getFields();
	}

	/**
	 * Collects the keys of the field map, so each field recorded by addBinding appears once.
	 */
	public IField[] getAllBindedFields() {
		Vector v = new Vector();
		Enumeration e = htFields.keys();
		while (e.hasMoreElements()) {
			v.add(e.nextElement());
		}
		return (IField[]) v.toArray(new IField[0]);
	}

	/**
	 * Lists entities for the attribute bound to the consumer field; a non-field consumer or a
	 * missing entity gives null.
	 */
	public IAppEntitySet find(IAppDataConsumer consumer, AppAttributeSelection selection, AppWhere query) {
		if (consumer instanceof IField && eEntity != null) {
			DataBinding binding = getBinding((IField) consumer);
			return eEntity.getList(binding.getAttribute(), selection, query);
		}
		return null;
	}

	/**
	 * Counts in the home of the attribute's target entity type, using the condition built by
	 * getListWhere; it stays 0 when the consumer is not a field or there is no entity.
	 */
	public int count(IAppDataConsumer consumer, AppWhere query) {
		int nCount = 0;
		if (consumer instanceof IField && eEntity != null) {
			DataBinding binding = getBinding((IField) consumer);
			AppWhere where = getListWhere(consumer, query);
			nCount = eEntity.getSession().getEntityHome(binding.getAttributeInfo().getEntityToInfo().getID()).count(
					where);
		}
		return nCount;
	}

	/**
	 * The entity adds its list conditions for the bound attribute to a clone of the caller's
	 * condition, or to a new one when none is passed.
	 */
	public AppWhere getListWhere(IAppDataConsumer consumer, AppWhere where) {
		if (consumer instanceof IField && eEntity != null) {
			DataBinding binding = getBinding((IField) consumer);
			if (where == null) {
				where = new AppWhere();
			}
			else {
				where = (AppWhere) where.clone();
			}
			eEntity.getListWhere(binding.getAttribute(), where);
			return where;
		}
		return null;
	}

	// ========================================================================
	// Clase encargada de mantener la sincronización de campos e
	// información de atributos.

	public final class DataBinding implements IFieldListener {

		/**
		 * All fields bound to this attribute, in the order they were added; the binding listens to
		 * each of them.
		 */
		private final ArrayList fields;
		private final AppOID attribute;
		private IAppEntity entity;

		/**
		 * When the attribute's info is known, the field gets its data type, display format and
		 * label from it. A data-consumer field is also given the target entity info and the
		 * enclosing binder as its provider. A null field leaves the binding empty.
		 */
		DataBinding(AppOID attribute, IField field) {

			fields = new ArrayList();
			this.attribute = attribute;

			AppAttributeInfo attrInfo = AppObjectModel.getAttributeInfo(attribute);
			if (field != null) {
				if (attrInfo != null) {
					field.setDataType(attrInfo);
					field.setDisplayFormat(attrInfo.getDisplayFormat(attrInfo.getDisplayFormat(m_console.getSession())));
					field.setLabelText(attrInfo.toString());
				}

				if (field instanceof IAppDataConsumer) {
					if (attrInfo != null) {
						((IAppDataConsumer) field).setEntityInfo(attrInfo.getEntityToInfo());
					}
					((IAppDataConsumer) field).setDataProvider(DataBinder.this);
				}
				addField(field);
			}

		}

		public IField[] getFields() {
			return (IField[]) fields.toArray(new IField[fields.size()]);
		}

		void addField(IField field) {
			fields.add(field);
			field.addFieldListener(this);
		}

		void removeField(IField field) {
			fields.remove(field);
			field.removeFieldListener(this);
		}

		AppOID getAttribute() {
			return attribute;
		}

		public AppAttributeInfo getAttributeInfo() {
			return AppObjectModel.getAttributeInfo(attribute);
		}

		/**
		 * Stores the entity and sends each field that is an entity listener a reason-3 event for
		 * this attribute, the same reason the binder handles by refreshing all bindings.
		 */
		void setEntity(IAppEntity entity)
		{
			this.entity = entity;

			Object field;

			for (int i = 0; i < fields.size(); i++) {

				field = fields.get(i);

				if (field instanceof IAppEntityListener) {
					AppEntityEvent evt = new AppEntityEvent(3, attribute, null);
					((IAppEntityListener) field).entityEvent(this.entity, evt);
				}

			}

		}

		IAppEntity getEntity() {
			return entity;
		}

		/**
		 * Only adds or removes this binding as a listener of its fields; the fields themselves are
		 * not enabled or disabled.
		 */
		void setEnabled(boolean bState) {
			for (int i = 0; i < fields.size(); i++) {
				IField field = (IField) fields.get(i);
				if (bState) {
					field.addFieldListener(this);
				}
				else {
					field.removeFieldListener(this);
				}
			}
		}

		// implements IFieldListener

		public void notifyFieldEvent(FieldEvent evt) {
			// Field events of any type other than 0 are ignored.
			if (evt.getType() == 0) {
				writeChanges(evt.getField(), evt.getValue());
			}
		}

		/**
		 * Writes to the binder's current entity, not to this binding's own entity field.
		 * Set-listener fields, read-only attributes and entity state 2 are skipped, so those edits
		 * stay in the field only.
		 */
		private void writeChanges(IField field, Object value) {
			try {
				DataBinding b = getBinding(field);

				if ((eEntity != null) && !(field instanceof IAppEntitySetListener)
						&& (eEntity.getProperties().isReadOnly(b.getAttribute()) == false)) {
					if (eEntity.getEntityState() != 2) {
						eEntity.setValue(b.getAttribute(), value);
					}
				}
			}
			catch (Throwable t) {
				throw t;
			}
		}

	}

}
