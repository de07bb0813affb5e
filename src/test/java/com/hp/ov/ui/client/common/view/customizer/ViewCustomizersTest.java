/*
 * Exercises the sort, group and field customizers against one shared console. Each customizer is
 * bound to a view with setExtensionInfo, edited by model index or through ordered lists, and
 * checked through its summary text and the view's own sort keys, groups and fields. Most tests
 * edit a fresh clone, so their changes stay out of the console's view and out of the other tests.
 * The first test only reads a console view.
 */
package com.hp.ov.ui.client.common.view.customizer;

import static org.junit.jupiter.api.Assertions.*;

import com.hp.ifc.types.AppOID;
import com.hp.ov.ui.client.common.TestConsole;
import com.hp.ov.ui.util.GroupInfo;
import com.hp.ov.ui.util.SortInfo;
import com.hp.ov.ui.view.IViewInfo;
import com.hp.ov.ui.view.ViewFieldInfo;
import com.hp.ov.ui.view.ViewInfo;
import com.hp.ov.ui.view.ViewOrderInfo;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** View customizers, on copies of view 901 (columns ID, Description, Status.Name, Priority, Caller.Name, hidden Impact). */
class ViewCustomizersTest
{
    /**
     * Connected once for the whole class; this works because tests that change a view change only
     * clones.
     */
    static TestConsole console;

    @BeforeAll
    static void connect()
    {
        console = TestConsole.connect("agent", "secret");
    }

    /**
     * Clones the console view for its own item, so each caller edits a separate copy.
     */
    static IViewInfo allIncidents()
    {
        IViewInfo view = console.getViews().getViewInfo(new AppOID(901));
        return ((ViewInfo) view).clone(view.getItemInfo());
    }

    static String paths(Object[] fields)
    {
        return Arrays.stream(fields).map(f -> ((ViewFieldInfo) f).getAttributePath().toString()).collect(Collectors.joining(" "));
    }

    /**
     * Only reads summaries, so binding three customizers to the console's own view leaves that
     * view unchanged.
     */
    @Test
    void customizersSummarizeAConsoleView()
    {
        IViewInfo open = console.getViews().findByName("Open incidents");
        ViewSortCustomizer sort = new ViewSortCustomizer();
        sort.setExtensionInfo(open);
        ViewFieldCustomizer fields = new ViewFieldCustomizer();
        fields.setExtensionInfo(open);
        ViewGroupCustomizer group = new ViewGroupCustomizer();
        group.setExtensionInfo(open);

        assertEquals("Priority Descending, ID Ascending", sort.getSummary());
        assertEquals("ID, Description, Priority, Category", fields.getSummary());
        assertEquals("No grouping", group.getSummary());
    }

    @Test
    void sortKeysKeepOrderDropTheOldestAndChangeDirection()
    {
        IViewInfo view = allIncidents();
        ViewSortCustomizer sort = new ViewSortCustomizer();
        sort.setExtensionInfo(view);
        SortInfo id = sort.getInfoByModelIndex(0);
        // Type 0 toggles the direction: ID goes from Ascending to Descending and back again. Type
        // -1 then sets Descending explicitly, as the next summary shows.
        id.setSortType(0);
        assertEquals("ID Descending", sort.getSummary());
        id.setSortType(0);
        assertEquals("ID Ascending", sort.getSummary());
        id.setSortType(-1);

        // New keys are appended as Ascending: index 1 is Description and 3 is Priority.
        sort.add(sort.createSortInfo(1));
        sort.add(sort.createSortInfo(3));
        assertEquals("ID Descending, Description Ascending, Priority Ascending", sort.getSummary());
        // A fourth key drops the oldest one, ID, so at most three sort keys are kept.
        sort.add(sort.createSortInfo(2));
        assertEquals("Description Ascending, Priority Ascending, Status.Name Ascending", sort.getSummary());

        List order = sort.getSortOrder();
        // updateSortOrder reports false for an unchanged order and true once the list is reversed.
        assertFalse(sort.updateSortOrder(order));
        Collections.reverse(order);
        assertTrue(sort.updateSortOrder(order));
        assertEquals("Status.Name Ascending, Priority Ascending, Description Ascending", sort.getSummary());
        sort.clear();
        // Note the lowercase "no sorting", unlike the group customizer's "No grouping".
        assertEquals("no sorting", sort.getSummary());
    }

    @Test
    void groupsStopAtThreeAndShowTheirColumns()
    {
        IViewInfo view = allIncidents();
        ViewGroupCustomizer group = new ViewGroupCustomizer();
        group.setExtensionInfo(view);
        // The copy already groups by Priority; index 0 (ID) and index 4 (Caller.Name) are appended
        // after it.
        group.addByModelIndex(0);
        group.addByModelIndex(4);
        assertEquals("Priority, then by ID, then by Caller.Name", group.getSummary());
        ViewOrderInfo[] three = view.getGroups().clone();
        // A fourth group is ignored, so the view's groups stay equal to the saved three.
        group.addByModelIndex(1);
        assertArrayEquals(three, view.getGroups());

        List order = group.getGroupOrder();
        Collections.reverse(order);
        ((GroupInfo) order.get(2)).setShowColumn(false);
        assertTrue(group.updateGroupOrder(order));
        assertEquals("Caller.Name, then by ID, then by Priority", group.getSummary());
        assertFalse(view.getFields()[3].isVisible());
        // Applying the order the customizer already holds changes nothing and returns false.
        assertFalse(group.updateGroupOrder(group.getGroupOrder()));
    }

    @Test
    void firstGroupAndSortKeyOfAViewWithoutThemKeepTheirOrdering()
    {
        IViewInfo view = allIncidents();
        // With sort keys cleared, the new key keeps its -1 and is stored as Descending.
        view.setSortKeys(null);
        ViewSortCustomizer sort = new ViewSortCustomizer();
        sort.setExtensionInfo(view);
        SortInfo id = sort.createSortInfo(0);
        id.setSortType(-1);
        assertTrue(sort.updateSortOrder(List.of(id)));
        assertEquals("ID Descending", sort.getSummary());

        // Likewise, with groups cleared, the first group keeps the -1 ordering it was created
        // with.
        view.setGroups(null);
        ViewGroupCustomizer group = new ViewGroupCustomizer();
        group.setExtensionInfo(view);
        GroupInfo description = group.createGroupInfo(1);
        description.setSortType(-1);
        assertTrue(group.updateGroupOrder(List.of(description)));
        assertEquals("Description", group.getSummary());
        assertEquals(-1, view.getGroups()[0].getSortOrdering());
    }

    @Test
    void defaultGroupCustomizerGroupsByAnyAttributeOfTheEntity()
    {
        IViewInfo view = allIncidents();
        DefaultGroupViewCustomizer group = new DefaultGroupViewCustomizer();
        group.setExtensionInfo(view);
        // Index 9 lies beyond the view's six columns, yet it groups by Category and the stored
        // model index stays 9.
        group.addByModelIndex(9);
        assertEquals("Priority, then by Category", group.getSummary());
        assertEquals(9, ((GroupInfo) group.getGroupOrder().get(1)).getModelIndex());
    }

    @Test
    void fieldCustomizerGroupsSelectsMovesHidesAndShowsFields()
    {
        IViewInfo view = allIncidents();
        ViewFieldCustomizer fields = new ViewFieldCustomizer();
        fields.setExtensionInfo(view);
        List<String> events = new ArrayList<>();
        fields.addPropertyChangeListener(e -> events.add(e.getPropertyName()));

        // The rows of getFields line up with getGroups, so indexOf on a field's entity picks that
        // entity's row of fields.
        List groups = Arrays.asList(fields.getGroups());
        assertEquals(3, groups.size());
        Object[][] grouped = fields.getFields();
        assertEquals("103>301", paths(grouped[groups.indexOf(view.getFields()[2].getAttributeInfo().getEntityInfo())]));
        assertEquals("105>201", paths(grouped[groups.indexOf(view.getFields()[4].getAttributeInfo().getEntityInfo())]));
        assertEquals("101 102 103>301 104 105>201 108", paths(fields.getSelection()));

        // getIdentifier turns a model index into a key; getLabel maps a known key to its column
        // label and returns an unknown key unchanged.
        String caller = fields.getIdentifier(4);
        assertEquals("Caller.Name", fields.getLabel(caller));
        assertEquals("x", fields.getLabel("x"));
        assertEquals(60, fields.getWidth(fields.getIdentifier(0)));
        fields.setWidth(caller, 75);
        assertEquals(75, fields.getWidth(caller));

        // Hiding Caller.Name drops the count from 5 to 4; showAll makes all 6 columns count,
        // including the one hidden at the start.
        assertEquals(5, fields.getSelectionCount());
        fields.hide(caller);
        assertTrue(fields.isHidden(caller));
        assertEquals(4, fields.getSelectionCount());
        fields.showAll();
        assertEquals(6, fields.getSelectionCount());

        // Moving ID to position 2 turns "101 102 103>301" into "102 103>301 101".
        fields.move(fields.getIdentifier(0), 2);
        assertEquals("102 103>301 101 104 105>201 108", paths(view.getFields()));

        ViewOrderInfo[] keys = { view.getSortKeys()[0], view.getGroups()[0] };
        // With these two fields, only the sort key is returned and the group key is dropped.
        assertArrayEquals(new ViewOrderInfo[] { keys[0] },
            fields.updateOrderInfos(keys, new ViewFieldInfo[] { view.getFields()[3], view.getFields()[5] }));

        Object[] selection = fields.getSelection();
        // setSelection replaces the view's fields with exactly the given ones, in the given order:
        // 104, then 102.
        fields.setSelection(new Object[] { selection[3], selection[0] });
        assertEquals("104 102", paths(view.getFields()));
        // Only two FieldChanged events are recorded across all the edits above, so not every
        // change fires one.
        assertEquals(List.of("IFieldable.FieldChanged", "IFieldable.FieldChanged"), events);
    }
}
