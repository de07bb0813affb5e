package com.hp.ov.ui;

import com.hp.ifc.wf.IAppEntity;

/**
 * Shows the value of a field's attribute of an entity as text.
 */
public interface IAttributeValueDisplay
{
    /**
     * The strategies here read the entity's value directly, so entity must not be null.
     */
    public String getDisplayValue(IAppEntity entity);
}
