package com.hp.ov.ui.field;

import com.hp.ifc.wf.IAppEntity;

/** A field that refers to another entity, edited as an entity of its own. */
public interface IEntityRefField extends IField
{
    /**
     * The field edits the referred entity itself, not a plain value.
     */
    public void setDataEntity(IAppEntity entity);
}
