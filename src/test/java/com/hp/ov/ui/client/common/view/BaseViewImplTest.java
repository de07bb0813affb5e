/*
 * Checks that a BaseViewImpl built on a connected console keeps the view info it is given and
 * keeps its filter through load, reload and clear. After close the filter is gone but the view
 * info is still there, and the utilities object it is set with comes back unchanged.
 */
package com.hp.ov.ui.client.common.view;

import static org.junit.jupiter.api.Assertions.*;

import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ov.ui.client.common.TestConsole;
import com.hp.ov.ui.view.IView;
import com.hp.ov.ui.view.IViewInfo;
import org.junit.jupiter.api.Test;

/** BaseViewImpl. */
class BaseViewImplTest
{
    @Test
    void viewKeepsInfoAndFilterUntilClosed()
    {
        TestConsole console = TestConsole.connect("agent", "secret");
        BaseViewImpl view = new BaseViewImpl(console);
        IViewInfo info = console.getViews().findByName("All incidents");
        view.setViewInfo(info);
        assertSame(info, view.getExtensionInfo());
        AppWhere filter = new AppWhere();
        view.setFilter(filter);
        view.load();
        view.reload();
        view.clear();
        assertSame(filter, view.getFilter());
        view.close();
        assertNull(view.getFilter());
        assertSame(info, view.getViewInfo());
        // An empty anonymous IView is enough here, since the test only checks that the same
        // utilities object is returned.
        ViewUtilities utilities = new ViewUtilities(new IView() {});
        view.setUtilities(utilities);
        assertSame(utilities, view.getViewUtilities());
    }
}
