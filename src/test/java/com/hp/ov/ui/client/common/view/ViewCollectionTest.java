/*
 * Checks the console's view collection: lookup by ID and by name, the views listed for each item,
 * which items have views, and how a default view is chosen. The default is a console view when the
 * item has one; otherwise it is a copy of another item's default, or a view generated from the
 * item's attributes. Generated defaults are kept and registered, so later lookups return the same
 * object.
 */
package com.hp.ov.ui.client.common.view;

import static org.junit.jupiter.api.Assertions.*;

import com.hp.ifc.types.AppOID;
import com.hp.ov.ui.client.common.TestConsole;
import com.hp.ov.ui.ext.core.view.table.TableViewInfo;
import com.hp.ov.ui.item.IItemInfo;
import com.hp.ov.ui.item.IItems;
import com.hp.ov.ui.view.IViewInfo;
import com.hp.ov.ui.view.IViews;
import java.util.Arrays;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;

/** Views. Each test connects its own console, as default views add to the collection. */
class ViewCollectionTest
{
    /**
     * Joins IDs in the order the collection returns them, so the assertions also fix that order.
     */
    private static String ids(IViewInfo[] views)
    {
        return Arrays.stream(views).map(v -> v.getID().toString()).collect(Collectors.joining(" "));
    }

    /**
     * Sorts the names before joining, so these assertions do not depend on the collection's order.
     */
    private static String names(IItemInfo[] items)
    {
        return Arrays.stream(items).map(IItemInfo::getName).sorted().collect(Collectors.joining(", "));
    }

    /**
     * A column reached through a reference prints as its IDs joined by ">", for example "103>301".
     */
    private static String columns(IViewInfo view)
    {
        return Arrays.stream(view.getFields()).map(f -> f.getAttributePath().toString()).collect(Collectors.joining(" "));
    }

    @Test
    void consoleHasTheViewsOfItsRole()
    {
        TestConsole console = TestConsole.connect("agent", "secret");
        IViews views = console.getViews();
        IItemInfo incident = console.getItems().findByName("Incident");
        IItemInfo person = console.getItems().findByName("Person");

        assertTrue(views.getViewInfo(new AppOID(901)) instanceof TableViewInfo);
        // Both view 904 and the view named "Hidden persons" are missing from this console's
        // collection, so both lookups give null.
        assertNull(views.getViewInfo(new AppOID(904)));
        assertEquals("901 902", ids(views.getViews(incident)));
        assertEquals("903", ids(views.getViews(person)));
        // A null item gives an empty array, not null.
        assertEquals(0, views.getViews(null).length);
        assertEquals("902", views.findByName("OPEN incidents").getID().toString());
        assertNull(views.findByName("Hidden persons"));
        assertEquals("Incident, Person", names(views.getItemsWithViews()));
        // Incident lists views 901 and 902 but its default is 902, so the default is not simply
        // the first view listed.
        assertEquals("902", views.getDefaultView(incident).getID().toString());
        assertEquals("903", views.getDefaultView(person).getID().toString());
    }

    @Test
    void defaultViewIsClonedFromTheParentOrGenerated()
    {
        TestConsole console = TestConsole.connect("agent", "secret");
        IViews views = console.getViews();
        IItems items = console.getItems();

        // Status has no view of its own here (see the first test), so its default is generated
        // with columns 301 and 306. It is then registered, which is why looking up its new ID
        // returns the same object.
        IViewInfo status = views.getDefaultView(items.findByName("Status"));
        assertEquals("301 306", columns(status));
        assertSame(status, views.getViewInfo(status.getID()));

        // IncidentStatus gets a copy of the Status default: a new TableViewInfo bound to
        // IncidentStatus, with a fresh ID and the same columns. That copy becomes its only listed
        // view.
        IItemInfo incidentStatus = items.findByName("IncidentStatus");
        IViewInfo clone = views.getDefaultView(incidentStatus);
        assertTrue(clone instanceof TableViewInfo);
        assertSame(incidentStatus, clone.getItemInfo());
        assertNotEquals(status.getID(), clone.getID());
        assertEquals("301 306", columns(clone));
        assertEquals(clone.getID().toString(), ids(views.getViews(incidentStatus)));

        // Note's generated default includes a column reached through a reference, "402>102".
        assertEquals("401 402>102 406", columns(views.getDefaultView(items.findByName("Note"))));

        // Removing both console views of Incident forces a generated default built from the
        // entity's attributes. The second request returns the same object, so the view is kept
        // rather than rebuilt.
        views.remove(views.getViewInfo(new AppOID(901)));
        views.remove(views.getViewInfo(new AppOID(902)));
        IViewInfo incident = views.getDefaultView(items.findByName("Incident"));
        assertEquals("101 102 103>301 104 108 110 106", columns(incident));
        assertSame(incident, views.getDefaultView(items.findByName("Incident")));

        // Note is not listed here, although its default view was requested above; Status and
        // IncidentStatus, whose defaults were also generated or copied, are listed.
        assertEquals("Incident, IncidentStatus, Person, Status", names(views.getItemsWithViews()));
    }
}
