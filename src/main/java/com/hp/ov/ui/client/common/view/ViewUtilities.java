/*
 * View utilities built on the component Utilities, whose view-specific hooks do nothing.
 * setViewRef ignores its argument, and getFindable and createFrameworkCustomizer always return
 * null.
 */
package com.hp.ov.ui.client.common.view;

import com.hp.ov.ui.IExtensionCustomizer;
import com.hp.ov.ui.client.common.component.Utilities;
import com.hp.ov.ui.util.IFindable;
import com.hp.ov.ui.view.IView;
import com.hp.ov.ui.view.IViewUtilities;

public class ViewUtilities extends Utilities
    implements IViewUtilities
{
    public ViewUtilities(IView iView)
    {
        super(iView);
    }

    public void setViewRef(IView view)
    {
    }

    public IFindable getFindable()
    {
        return null;
    }

    public IExtensionCustomizer createFrameworkCustomizer(String widgetId)
    {
        return null;
    }
}
