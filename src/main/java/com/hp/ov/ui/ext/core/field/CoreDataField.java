/*
 * Holds one attribute's value for a form, as the class CoreFieldProviderInfo registers for every
 * console type. A value arrives in two ways: setValue shows it silently, while editValue stands
 * for a user's edit and fires a field event of type 0 to the field's listeners, unless the field
 * is disabled or read-only. Each change of the enabled, read-only or required flag redecorates the
 * label through FieldUtil. The data type and display format are only stored and returned here.
 */
package com.hp.ov.ui.ext.core.field;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ov.ui.client.common.field.BaseFieldImpl;
import com.hp.ov.ui.client.common.field.FieldUtil;
import com.hp.ov.ui.field.FieldEvent;
import com.hp.ov.ui.field.IField;
import com.hp.ov.ui.fw.Framework;

import javax.swing.JLabel;

/**
 * A data field holding one attribute's value, with a label decorated for its state (the
 * required icon while it is required and editable).
 */
public class CoreDataField extends BaseFieldImpl implements IField
{
    /**
     * Created with the field; setLabelText changes only its text, while the flag setters
     * redecorate it.
     */
    private final JLabel m_label = new JLabel();
    private Object m_value = null;
    private AppAttributeInfo m_dataType = null;
    private int m_displayFormat = 0;
    private boolean m_enabled = true;
    private boolean m_readOnly = false;
    private boolean m_required = false;

    public CoreDataField()
    {
        // Takes whatever console Framework holds at construction, so one must be set there before
        // fields are made through this no-argument constructor.
        super(Framework.getConsole());
    }

    public void addToSelection(AppAttributeSelection selection, AppAttributeInfo attribute)
    {
        // A null attribute adds nothing, and putValueIfNotExists leaves an attribute already in
        // the selection as it is.
        if (attribute != null)
            selection.putValueIfNotExists(attribute.getID());
    }

    public Object getValue()
    {
        return m_value;
    }

    /**
     * Unlike editValue, this ignores the enabled and read-only flags.
     */
    public void setValue(Object value)
    {
        m_value = value;
    }

    /**
     * The user's edit: the value is taken and a field event of type 0 fired. A disabled or
     * read-only field takes no edit.
     */
    public void editValue(Object value)
    {
        // Checked before the value changes, so a rejected edit keeps the old value and fires
        // nothing.
        if (!m_enabled || m_readOnly)
            return;
        m_value = value;
        fireFieldEvent(new FieldEvent(this, 0, value));
    }

    public void setDataType(AppAttributeInfo attribute)
    {
        m_dataType = attribute;
    }

    public AppAttributeInfo getDataType()
    {
        return m_dataType;
    }

    public void setDisplayFormat(int format)
    {
        m_displayFormat = format;
    }

    public int getDisplayFormat()
    {
        return m_displayFormat;
    }

    public void setLabelText(String text)
    {
        m_label.setText(text);
    }

    public JLabel getLabel()
    {
        return m_label;
    }

    public void setEnabled(boolean enabled)
    {
        m_enabled = enabled;
        decorate();
    }

    public boolean isEnabled()
    {
        return m_enabled;
    }

    public void setReadOnly(boolean readOnly)
    {
        m_readOnly = readOnly;
        decorate();
    }

    public boolean isReadOnly()
    {
        return m_readOnly;
    }

    public void setRequired(boolean required)
    {
        m_required = required;
        decorate();
    }

    public boolean isRequired()
    {
        return m_required;
    }

    /**
     * Passes all three flags together, so the label reflects the latest combination whichever
     * setter ran.
     */
    private void decorate()
    {
        FieldUtil.DecorateLabel(m_label, m_enabled, m_required, m_readOnly, getConsole());
    }
}
