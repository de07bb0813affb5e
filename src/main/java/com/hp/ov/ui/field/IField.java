package com.hp.ov.ui.field;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.util.marshal.AppAttributeSelection;

/**
 * A data field of a form, showing the value of one attribute.
 */
public interface IField
{
    /**
     * Listeners receive FieldEvents; CoreDataField fires them only from editValue.
     */
    public void addFieldListener(IFieldListener listener);

    public void removeFieldListener(IFieldListener listener);

    public IFieldInfo getFieldInfo();

    public void setFieldInfo(IFieldInfo fieldInfo);

    /** Adds what the field shows of the attribute to the selection an entity is opened with. */
    public void addToSelection(AppAttributeSelection selection, AppAttributeInfo attribute);

    public Object getValue();

    /** Shows a value; this is not an edit, so no field event is fired. */
    public void setValue(Object value);

    public void setDataType(AppAttributeInfo attribute);

    public void setDisplayFormat(int format);

    public void setLabelText(String text);

    /**
     * In CoreDataField, a disabled or read-only field ignores edits; together with required, these
     * flags set the label's look.
     */
    public void setEnabled(boolean enabled);

    public void setReadOnly(boolean readOnly);

    public void setRequired(boolean required);
}
