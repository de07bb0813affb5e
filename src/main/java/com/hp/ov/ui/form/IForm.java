package com.hp.ov.ui.form;

import com.hp.ov.ui.field.IField;
import com.hp.ov.ui.field.IFieldInfo;

/**
 * A form showing an entity in data fields.
 */
public interface IForm
{
    /** Binds a field made for the field info to the form's entity. */
    public void addBinding(IFieldInfo fieldInfo, IField field);

    /** Makes the form's data fields. */
    public void createDataForm();
}
