/*
 * Receives the field events a field fires, such as CoreDataField's edits.
 */
package com.hp.ov.ui.field;

public interface IFieldListener
{
    public void notifyFieldEvent(FieldEvent event);
}
