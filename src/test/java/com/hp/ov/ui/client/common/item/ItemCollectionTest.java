/*
 * Checks the item collection: one item per entity, reachable by entity ID, by entity info or by
 * name, and the item's default view, default attribute selection and localized name. Both tests
 * use a console connected once for the class.
 */
package com.hp.ov.ui.client.common.item;

import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ov.ui.client.common.TestConsole;
import com.hp.ov.ui.item.IItemInfo;
import com.hp.ov.ui.item.IItems;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Items. */
class ItemCollectionTest
{
    static TestConsole console;

    @BeforeAll
    static void connect()
    {
        console = TestConsole.connect("agent", "secret");
    }

    @Test
    void oneItemPerEntityFoundByIdEntityAndName()
    {
        IItems items = console.getItems();
        IItemInfo incident = items.getInfo(new AppOID(100));
        assertEquals("Incident", incident.getName());
        // All three lookups return the very same item instance, not equal copies.
        assertSame(incident, items.getInfo(AppObjectModel.getEntityInfo(new AppOID(100))));
        assertSame(incident, items.findByName("Incident"));
        // Item name lookup is case-sensitive, unlike form lookup by name.
        assertNull(items.findByName("incident"));
        assertNull(items.getInfo(new AppOID(999)));
        // Each of these entity IDs has an item whose entity info carries that same ID back.
        for (long id : new long[] {2, 200, 300, 310, 400})
            assertEquals(new AppOID(id), items.getInfo(new AppOID(id)).getEntityInfo().getID());
    }

    @Test
    void defaultViewSelectionAndLocalizedName()
    {
        IItems items = console.getItems();
        IItemInfo incident = items.findByName("Incident");
        assertEquals("Open incidents", incident.getDefaultView(0).getName());
        AppAttributeSelection selection = incident.getDefaultSelection();
        // The default selection holds attributes 101 and 104 but leaves out 103.
        assertTrue(selection.contains(new AppOID(101)) && selection.contains(new AppOID(104)));
        assertFalse(selection.contains(new AppOID(103)));
        // An item may have no default selection at all; Person returns null.
        assertNull(items.findByName("Person").getDefaultSelection());
        IItemInfo status = items.findByName("IncidentStatus");
        assertEquals("Incident status", status.getLocalizedName(console.getSession()));
        // toString gives the localized name rather than the item name "IncidentStatus".
        assertEquals("Incident status", status.toString());
    }
}
