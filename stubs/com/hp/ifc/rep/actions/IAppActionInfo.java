/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.rep.actions;

import com.hp.ifc.wf.IAppEntity;

import java.awt.Window;

/**
 * An action the server can run on an entity.
 */
public interface IAppActionInfo
{
    int getType();

    void setParamEntity(IAppEntity entity);

    void setParamParentControl(Window parent);

    String toStringEx();
}
