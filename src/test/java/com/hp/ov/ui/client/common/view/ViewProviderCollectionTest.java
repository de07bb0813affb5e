/*
 * Checks the view provider registry. The console registers the core table provider, and lookup by
 * class and by ID gives the same object. In a bare collection, lookup by class matches only the
 * exact class, so a subclass is not returned for its superclass even though lookup by ID finds it.
 */
package com.hp.ov.ui.client.common.view;

import com.hp.ifc.types.AppOID;
import com.hp.ov.ui.client.common.TestConsole;
import com.hp.ov.ui.ext.core.view.table.TableViewProviderInfo;
import com.hp.ov.ui.view.IViewProviderInfo;
import com.hp.ov.ui.view.IViewProviders;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** View provider registry. */
class ViewProviderCollectionTest
{
    @Test
    void coreTableViewProviderFoundByClassAndId()
    {
        IViewProviders providers = TestConsole.connect("agent", "secret").getViewProviders();
        IViewProviderInfo table = providers.getViewProviderInfo(TableViewProviderInfo.class);
        assertNotNull(table);
        assertSame(table, providers.getViewProviderInfo(TableViewProviderInfo.ID));
    }

    @Test
    void lookupByClassMatchesTheExactClass()
    {
        ViewProviderCollection providers = new ViewProviderCollection();
        // The anonymous subclass keeps TableViewProviderInfo.ID, so lookup by that ID finds it
        // while lookup by the superclass does not.
        IViewProviderInfo sub = new TableViewProviderInfo() {};
        providers.add(sub);
        assertNull(providers.getViewProviderInfo(TableViewProviderInfo.class));
        assertSame(sub, providers.getViewProviderInfo(sub.getClass()));
        assertSame(sub, providers.getViewProviderInfo(TableViewProviderInfo.ID));
        providers.remove(sub);
        assertNull(providers.getViewProviderInfo(sub.getClass()));
        // An ID that is not registered gives null rather than an exception.
        assertNull(providers.getViewProviderInfo(new AppOID(2)));
    }
}
