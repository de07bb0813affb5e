/*
 * Routes status text and parent-child status dependencies for one component to the static
 * StatusMessageManager. Every method does nothing when the component given at construction is
 * null, so a Utilities built with null silently ignores all calls.
 */
package com.hp.ov.ui.client.common.component;

import com.hp.ov.ui.IUIExtensionUtilities;
import com.hp.ov.ui.client.common.manager.StatusMessageManager;
import com.hp.ov.ui.component.IComponent;

public class Utilities implements IUIExtensionUtilities
{
    private IComponent  m_ref = null;

    public
    Utilities(IComponent _ref)
    {
        m_ref = _ref;
    }


    public
    void
    writeStatus(String _status)
    {
        if (m_ref != null)
            StatusMessageManager.setMessage(m_ref, _status);
    }

    public
    void
    addStatusMessageDependency(IComponent _child)
    {
        if (m_ref != null)
            StatusMessageManager.addParentChildDependency( m_ref, _child );
    }

    public
    void
    removeStatusMessageDependency(IComponent _child)
    {
        if (m_ref != null)
            StatusMessageManager.removeParentChildDependency( m_ref, _child );
    }
}
