/*
 * Exercises status messages between components. A dependency makes a child's status go to its
 * topmost parent, and handlers registered with StatusMessageManager are told each message. The
 * manager keeps the latest message for each chain. The manager is static, so handlers added in one
 * test stay registered for the tests after it.
 */
package com.hp.ov.ui.client.common.component;

import static org.junit.jupiter.api.Assertions.*;

import com.hp.ov.ui.client.common.manager.IStatusMessageHandler;
import com.hp.ov.ui.client.common.manager.StatusMessageManager;
import com.hp.ov.ui.client.common.view.ViewUtilities;
import com.hp.ov.ui.component.IComponent;
import com.hp.ov.ui.view.IView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Status messages through Utilities and StatusMessageManager. */
class UtilitiesTest
{
    /**
     * Handler for one component that records each message it is told.
     */
    static IStatusMessageHandler handler(IComponent component, List<String> told)
    {
        return new IStatusMessageHandler()
        {
            public void notifyMessage(String message) { told.add(message); }
            public IComponent getComponent() { return component; }
        };
    }

    static List<String> listen(IComponent component)
    {
        List<String> told = new ArrayList<String>();
        StatusMessageManager.addStatusMessageHandler(handler(component, told));
        return told;
    }

    @Test
    void viewStatusGoesToItsParentView()
    {
        IView panel = new IView() {}, table = new IView() {};
        new ViewUtilities(panel).addStatusMessageDependency(table);
        List<String> told = listen(panel);
        new ViewUtilities(table).writeStatus("Loading");
        assertEquals(List.of("Loading"), told);
        assertEquals("Loading", StatusMessageManager.getMessage(panel));
        new ViewUtilities(table).writeStatus(null);
        // Writing null still tells the handler null, but the stored message then reads as an empty
        // string.
        assertEquals(Arrays.asList("Loading", null), told);
        assertEquals("", StatusMessageManager.getMessage(panel));
    }

    @Test
    void messagesAreKeptForTopMostParentUntilDependencyIsRemoved()
    {
        IComponent top = new IComponent() {}, mid = new IComponent() {}, leaf = new IComponent() {};
        new Utilities(top).addStatusMessageDependency(mid);
        new Utilities(mid).addStatusMessageDependency(leaf);
        List<String> topTold = listen(top), midTold = listen(mid);
        new Utilities(leaf).writeStatus("one");
        new Utilities(mid).writeStatus("two");
        // Both writes go only to top's handler while the chain is intact. The latest write, two,
        // is read back through leaf, and leaf is reported as top's child component.
        assertEquals(List.of("one", "two"), topTold);
        assertEquals("two", StatusMessageManager.getMessage(leaf));
        assertSame(leaf, StatusMessageManager.getChildComponent(top));

        // Cutting top from mid makes mid the topmost of its own chain. Leaf's next write goes to
        // mid's handler, top keeps its old message, and top now reports itself as its child.
        new Utilities(top).removeStatusMessageDependency(mid);
        new Utilities(leaf).writeStatus("three");
        assertEquals(List.of("three"), midTold);
        assertEquals("two", StatusMessageManager.getMessage(top));
        assertEquals("three", StatusMessageManager.getMessage(mid));
        assertSame(top, StatusMessageManager.getChildComponent(top));
    }

    @Test
    void nullComponentsAndRemovedHandlers()
    {
        IComponent c = new IComponent() {};
        assertEquals("", StatusMessageManager.getMessage(c));
        // A Utilities with no component ignores writes and dependency changes, while a null
        // dependency on a real component throws.
        Utilities none = new Utilities(null);
        none.writeStatus("x");
        none.addStatusMessageDependency(c);
        none.removeStatusMessageDependency(c);
        assertThrows(RuntimeException.class, () -> new Utilities(c).addStatusMessageDependency(null));
        assertThrows(RuntimeException.class, () -> new Utilities(c).removeStatusMessageDependency(null));
        // A component with no dependency reports itself as its child.
        assertSame(c, StatusMessageManager.getChildComponent(c));

        List<String> told = new ArrayList<String>();
        IStatusMessageHandler handler = handler(c, told);
        StatusMessageManager.addStatusMessageHandler(handler);
        StatusMessageManager.removeStatusMessageHandler(handler);
        new Utilities(c).writeStatus("y");
        assertEquals(List.of(), told);
        // A removed handler is told nothing, yet the message is still stored for the component.
        assertEquals("y", StatusMessageManager.getMessage(c));
    }
}
