/*
 * Adapts an IViewInfo to IFieldable so a field chooser can list available fields grouped by
 * entity, read and replace the chosen fields, and hide, move or resize single columns.
 * setExtensionInfo must run first: it caches the view's entity, fields and available fields and
 * builds m_entityToAttributes, which getGroups, getFields and getSelection read. setSelection and
 * hide end in apply, after which every registered PropertyChangeListener gets an
 * "IFieldable.FieldChanged" event. Identifiers are the string form of each field's ID, and row
 * numbers count only the fields that are visible for the view's entity.
 */
package com.hp.ov.ui.client.common.view.customizer;

import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ov.ui.IUIExtensionInfo;
import com.hp.ov.ui.util.IFieldable;
import com.hp.ov.ui.util.ViewUtils;
import com.hp.ov.ui.view.AbstractViewCustomizer;
import com.hp.ov.ui.view.IViewInfo;
import com.hp.ov.ui.view.ViewFieldInfo;
import com.hp.ov.ui.view.ViewOrderInfo;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.Action;

public class ViewFieldCustomizer extends AbstractViewCustomizer implements IFieldable
{
	private AppEntityInfo m_entityInfo = null;
	private ViewFieldInfo[] m_viewFields = null;
	private ViewFieldInfo[] m_availableFields = null;
	/**
	 * Maps each AppEntityInfo group key to a Vector of ViewFieldInfo, and is rebuilt from scratch
	 * by setExtensionInfo.
	 */
	private HashMap m_entityToAttributes = new HashMap();
	/**
	 * Listeners are notified in the order they were added; Vector allows the same listener to be
	 * added more than once, and remove drops only the first copy.
	 */
	private Vector listeners = new Vector();
	private boolean customizeFieldActionEnabled = false;

	/**
	 * For each field in turn, removes the order entry whose field has the same attribute path, and
	 * passes the shortened array on to the next field. If several entries match, only the last one
	 * found is removed. Example: entries for paths A, B, C and fields [B] give [A, C]. With an
	 * empty fields array the loop never runs and null is returned.
	 */
	public ViewOrderInfo[] updateOrderInfos(ViewOrderInfo[] orderInfos,
											ViewFieldInfo[] fields)
	{
		ViewOrderInfo newOrderInfos[] = null;
		for (int i = 0; i < fields.length; i++)
		{
			ViewFieldInfo field = fields[i];
			int index = -1;
			for (int j = 0; j < orderInfos.length; ++j)
			{
				if (orderInfos[j].getFieldInfo().getAttributePath().equals(
						field.getAttributePath()))
					index = j;
			}
			if (index != -1)
			{
				// One shorter, because exactly one entry, the one at index, is skipped in the copy
				// below.
				newOrderInfos = new ViewOrderInfo[orderInfos.length - 1];
				int k = 0;
				for (int j = 0; j < orderInfos.length; ++j)
				{
					if (j != index)
					{
						newOrderInfos[k] = orderInfos[j];
						++k;
					}
				}
			}
			else
				newOrderInfos = orderInfos;
			orderInfos = newOrderInfos;
		}
		return newOrderInfos;

	}

	/**
	 * Picks the group key for a field. This is the field's own entity, unless that entity differs
	 * from the view's entity and either m_entityInfo.isAssignableFrom accepts its ID or it is
	 * abstract; in those cases the field is filed under the view's entity. Needs m_entityInfo,
	 * which setExtensionInfo sets.
	 */
	private AppEntityInfo getEntityInfo(ViewFieldInfo field)
	{
		AppEntityInfo entityInfo = field.getAttributeInfo().getEntityInfo();
		if (!entityInfo.equals(m_entityInfo)
			&& (m_entityInfo.isAssignableFrom(entityInfo.getID())
			|| entityInfo.isAbstract()))
			entityInfo = m_entityInfo;
		return entityInfo;
	}

	/**
	 * Joins the display strings of the view's fields with ", ", so fields shown as Name and Status
	 * give "Name, Status". Returns an empty string when there are no fields.
	 */
	public String getSummary()
	{
		ViewFieldInfo fields[] = getViewInfo().getFields();
		String s = "";	
		if(fields != null)
		{		
			for (int i = 0; i < fields.length; i++)
			{
				if (i > 0)
					s = s + ", ";
				s = s + fields[i].toString(getConsole().getSession());
			}

		}
		return s;
	}

	public String getID()
	{
		return "FIELD";
	}

	public String getTitle()
	{
		return getViewInfo().toStringEx(getConsole().getSession()) + "- Arrange Fields";
	}

	public String getButtonLabel()
	{
		return "Change fields ...";
	}

	public String getLabel()
	{
		return "Fields:";
	}

	/**
	 * Clears the old groups first, so switching to another view keeps no groups from the previous
	 * one.
	 */
	public void setExtensionInfo(IUIExtensionInfo extensionInfo)
	{
		super.setExtensionInfo(extensionInfo);
		if (getViewInfo() != null)
		{
			IViewInfo viewInfo = getViewInfo();
			m_entityInfo = viewInfo.getItemInfo().getEntityInfo();
			m_viewFields = viewInfo.getFields();
			m_availableFields = viewInfo.getAvailableFields(getConsole());
			m_entityToAttributes.clear();
			// First pass: every available field that allowFieldSelectable accepts is filed under
			// its entity's group.
			for (int i = 0; i < m_availableFields.length; i++)
			{
				ViewFieldInfo field = m_availableFields[i];
				if(allowFieldSelectable(field))
				{
					AppEntityInfo entityInfo = getEntityInfo(field);
					List fields = (Vector) m_entityToAttributes.get(entityInfo);
					if (fields == null)
					{
						fields = new Vector();
						m_entityToAttributes.put(entityInfo, fields);
					}
					fields.add(field);
				}
			}

			// Second pass: current view fields that are accessible for the view's entity, and
			// whose system type differs from the listed value, are appended as well. Entries go in
			// with no duplicate check.
			if (m_viewFields != null)
				for (int i = 0; i < m_viewFields.length; i++)
				{
					ViewFieldInfo field = m_viewFields[i];
					if (field != null)
					{
						long systemType = field.getAttributeInfo()
								.getSystemType();
						if (ViewUtils.isAccessible(field, m_entityInfo)
								&& systemType != 0x163b0006)
						{
							AppEntityInfo entityInfo = getEntityInfo(field);
							List fields = (Vector) m_entityToAttributes
									.get(entityInfo);
							if (fields == null)
							{
								fields = new Vector();
								m_entityToAttributes.put(entityInfo, fields);
							}
							fields.add(field);
						}
					}
				}

			// Makes sure the view's entity always has a group, even an empty one.
			if (getViewInfo() != null
					&& !m_entityToAttributes.containsKey(m_entityInfo))
				m_entityToAttributes.put(m_entityInfo,
						new Vector());
		}
	}

    /**
     * Hook for subclasses to narrow which available fields are offered; by default only the
     * visible ones are offered.
     */
    protected boolean allowFieldSelectable(ViewFieldInfo field){
        return field.isVisible();
    }
    
	/**
	 * Matches by attribute path, not by object identity.
	 */
	protected boolean isPartOfFields(ViewFieldInfo field)
	{
		for (int i = 0; i < getViewInfo().getFields().length; i++)
		{
			if (getViewInfo().getFields()[i]
					.getAttributePath().equals(field.getAttributePath()))
				return true;
		}
		return false;
	}

	public Object[] getGroups()
	{
		return m_entityToAttributes.keySet().toArray();
	}

	/**
	 * Row i holds the fields of the i-th key returned by getGroups, because both walk the keySet
	 * of the same unchanged map.
	 */
	public Object[][] getFields()
	{
		Object answer[][] = new Object[m_entityToAttributes.size()][];
		int i = 0;
		Set set = m_entityToAttributes.keySet();
		for (Iterator it = set.iterator(); it.hasNext();)
		{
			List fields = (List) m_entityToAttributes.get(it.next());
			answer[i++] = fields.toArray();
		}

		return answer;
	}

	/**
	 * Swaps each current view field for the entry with the same attribute path in its entity's
	 * group, so the chooser can mark objects it already holds. The group for each field must exist
	 * in the map; a field with no match leaves null in its slot.
	 */
	public Object[] getSelection()
	{
		ViewFieldInfo fieldInfos[] = getViewInfo().getFields();
		ViewFieldInfo result[] = new ViewFieldInfo[fieldInfos.length];
		for (int i = 0; i < fieldInfos.length; i++)
		{
			boolean compareFields = true;
			List fields = (Vector) m_entityToAttributes.get(getEntityInfo(fieldInfos[i]));
			for (Iterator iter = fields.iterator(); iter.hasNext()
					&& compareFields;)
			{
				ViewFieldInfo srcFieldInfo = (ViewFieldInfo) iter.next();
				if (fieldInfos[i].getAttributePath().equals(
						srcFieldInfo.getAttributePath()))
				{
					result[i] = srcFieldInfo;
					compareFields = false;
				}
			}

		}

		return result;
	}

	/**
	 * Copies the selection into a typed array, where any element that is not a ViewFieldInfo
	 * throws ClassCastException, then stores it and applies it. Does nothing when no view is set.
	 */
	public void setSelection(Object selection[])
	{
		if (getViewInfo() != null)
		{
			ViewFieldInfo fields[] = new ViewFieldInfo[selection.length];
			for (int i = 0; i < selection.length; i++)
				fields[i] = (ViewFieldInfo) selection[i];

			getViewInfo().setFields(fields);
			apply();
		}
	}

	/**
	 * Listeners are notified only after super.apply has returned.
	 */
	public void apply()
	{
		super.apply();
		fireFieldsChanged();
	}

	public void addPropertyChangeListener(PropertyChangeListener listener)
	{
		listeners.add(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener)
	{
		listeners.remove(listener);
	}

	public void fireFieldsChanged()
	{
		fireFieldsChanged(null, null);
	}

	/**
	 * Each listener gets its own new event, with this customizer as the source.
	 */
	public void fireFieldsChanged(Object oldValue, Object newValue)
	{
		for (int i = 0; i < listeners.size(); i++)
			((PropertyChangeListener) listeners.get(i))
					.propertyChange(new PropertyChangeEvent(this,
							"IFieldable.FieldChanged", oldValue, newValue));

	}
    public String getDialogTitle() { return getTitle(); }	
	private int getFieldInfoIndex(Object identifier)
	{
		return getFieldInfoIndex(getViewInfo().getFields(), identifier);
	}

	/**
	 * Returns the first position whose identifier equals the given one; a null identifier matches
	 * a field whose identifier is null. Returns -1 when nothing matches.
	 */
	private int getFieldInfoIndex(ViewFieldInfo fieldInfos[], Object identifier)
	{
		for (int i = 0; i < fieldInfos.length; i++)
		{
			if (identifier == null && getIdentifier(fieldInfos[i]) == null)
				return i;
			if (identifier != null
					&& identifier.equals(getIdentifier(fieldInfos[i])))
				return i;
		}

		return -1;
	}

	/**
	 * Turns a row number that counts only visible fields into an array position. Example:
	 * visibility [true, false, true] with visibleIndex 1 returns 2. Returns -1 when there are
	 * fewer visible fields than that.
	 */
	private int visibleToFieldIndex(int visibleIndex)
	{
		int currentVisibleIndex = 0;
		ViewFieldInfo fieldInfo[] = getViewInfo().getFields();
		for (int i = 0; i < fieldInfo.length; i++)
			if (fieldInfo[i].isVisible(getConsole(), m_entityInfo))
			{
				if (currentVisibleIndex == visibleIndex)
					return i;
				currentVisibleIndex++;
			}

		return -1;
	}

	/**
	 * Works on a copy of the field array, then writes it back with setFields but without apply, so
	 * no listener event fires.
	 */
	public void move(Object identifier, int offset)
	{
		Vector fields = new Vector();
		fields.addAll(Arrays.asList(getViewInfo().getFields()));
		int fieldIndex = getFieldInfoIndex(identifier);
		if (fieldIndex == -1)
			return;
		// The target slot is fieldIndex + offset, counted after the removal. Example: [A, B, C]
		// with A moved by +1 becomes [B, C], then [B, A, C]. A target outside the list makes
		// insertElementAt throw.
		fields.insertElementAt(fields.remove(fieldIndex), fieldIndex + offset);
		getViewInfo().setFields(
				(ViewFieldInfo[]) fields.toArray(new ViewFieldInfo[0]));
	}

	/**
	 * Arrays.asList wraps the array that getFields returned, so setVisible changes that field
	 * object directly before apply runs.
	 */
	public void hide(Object identifier)
	{
		List fields = Arrays.asList(getViewInfo().getFields());
		int fieldIndex = getFieldInfoIndex(identifier);
		if (fieldIndex == -1)
			return;
		((ViewFieldInfo) fields.get(fieldIndex)).setVisible(false);
		apply();
	}

	/**
	 * An unknown identifier counts as hidden. Uses isVisible() with no console, unlike the row
	 * methods.
	 */
	public boolean isHidden(Object identifier)
	{
		List fields = Arrays.asList(getViewInfo().getFields());
		int fieldIndex = getFieldInfoIndex(identifier);
		if (fieldIndex == -1)
			return true;
		return !((ViewFieldInfo) fields.get(fieldIndex)).isVisible();
	}

	/**
	 * Only sets the flags; there is no apply and no event.
	 */
	public void showAll()
	{
		ViewFieldInfo fields[] = getViewInfo().getFields();
		for (int i = 0; i < fields.length; i++)
			fields[i].setVisible(true);
	}

	public void setWidth(Object identifier, int width)
	{
		List fields = Arrays.asList(getViewInfo().getFields());
		int fieldIndex = getFieldInfoIndex(identifier);
		if (fieldIndex != -1)
			((ViewFieldInfo) fields.get(fieldIndex)).setWidth(width);
	}

	/**
	 * No -1 check: an unknown identifier leads to get(-1), which throws an
	 * IndexOutOfBoundsException.
	 */
	public int getWidth(Object identifier)
	{
		List fields = Arrays.asList(getViewInfo().getFields());
		int fieldIndex = getFieldInfoIndex(identifier);
		return ((ViewFieldInfo) fields.get(fieldIndex)).getWidth();
	}

	/**
	 * The row counts only visible fields; returns null when the row lies beyond them.
	 */
	public String getIdentifier(int row)
	{
		ViewFieldInfo fieldInfo[] = getViewInfo().getFields();
		int fieldIndex = visibleToFieldIndex(row);
		if (fieldIndex != -1 && fieldIndex < fieldInfo.length)
			return getIdentifier(fieldInfo[fieldIndex]);
		else
			return null;
	}

	public String getIdentifier(ViewFieldInfo fieldInfo)
	{
		return fieldInfo.getID().toString();
	}

	/**
	 * Uses the same visibility test as visibleToFieldIndex, so rows 0 to count-1 all resolve to
	 * identifiers.
	 */
	public int getSelectionCount()
	{
		int count = 0;
		ViewFieldInfo fieldInfo[] = getViewInfo().getFields();
		for (int i = 0; i < fieldInfo.length; i++)
			if (fieldInfo[i].isVisible(getConsole(), m_entityInfo))
				count++;

		return count;
	}

	public void setCustomizeFieldEnabled(boolean enable)
	{
		customizeFieldActionEnabled = enable;
	}

	public boolean isCustomizeFieldEnabled()
	{
		return customizeFieldActionEnabled;
	}

	public Action getCustomizeFieldAction()
	{
		return null;
	}

	public void fireCustomizeFieldAction(Object fieldIdentifier[],
			Action action, ActionEvent ev)
	{
	}

	/**
	 * Falls back to the identifier's own string when no field matches it.
	 */
	public Object getLabel(Object identifier)
	{
		int fieldIndex = getFieldInfoIndex(identifier);
		if (fieldIndex == -1)
			return identifier.toString();
		else
			return getViewInfo().getFields()[fieldIndex].toString(getConsole().getSession());
	}

	public void setEnabled(boolean enable)
	{
	}

	public boolean isEnabled()
	{
		return true;
	}

	public void setReadOnly(boolean readOnly)
	{
	}

	public boolean isReadOnly()
	{
		return false;
	}
	

	/**
	 * Throws ClassCastException if the extension info is not an IViewInfo.
	 */
	private IViewInfo getViewInfo()
	{
		return (IViewInfo) super.getExtensionInfo();
	}
}
