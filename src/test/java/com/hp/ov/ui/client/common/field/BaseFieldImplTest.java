/*
 * Checks field behaviour on a form of the connected test console: the listeners of a data field,
 * and how field utilities share the slot of component utilities.
 */
package com.hp.ov.ui.client.common.field;

import static org.junit.jupiter.api.Assertions.*;

import com.hp.ov.ui.client.common.TestConsole;
import com.hp.ov.ui.client.common.component.Utilities;
import com.hp.ov.ui.ext.core.field.CoreDataField;
import com.hp.ov.ui.field.IFieldListener;
import com.hp.ov.ui.field.IFieldUtilities;
import example.ConsoleExample.ExampleForm;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** BaseFieldImpl. */
class BaseFieldImplTest
{
    static TestConsole console;

    @BeforeAll
    static void connect()
    {
        console = TestConsole.connect("agent", "secret");
    }

    @Test
    void formFieldTellsListenersInOrder()
    {
        ExampleForm form = new ExampleForm(console, console.getForms().findByName("Incident form"));
        // The form is opened as a new record before its fields are looked up by name.
        form.impl.openNew(null, null, null, null, null, null);
        CoreDataField priority = form.fields.get("Priority");
        assertEquals("Priority", priority.getFieldInfo().getName());
        assertSame(console, priority.getConsole());
        List<String> told = new ArrayList<String>();
        IFieldListener a = e -> told.add("a" + e.getValue()), b = e -> told.add("b" + e.getValue());
        priority.addFieldListener(a);
        priority.addFieldListener(b);
        priority.editValue("High");
        priority.removeFieldListener(a);
        priority.editValue("Low");
        // Listeners are told in the order they were added, and a removed one is skipped on later
        // edits, so a hears only High while b hears both.
        assertEquals(List.of("aHigh", "bHigh", "bLow"), told);
    }

    @Test
    void fieldUtilitiesShareComponentUtilities()
    {
        BaseFieldImpl field = new BaseFieldImpl(console);
        IFieldUtilities util = new IFieldUtilities() {};
        field.setFieldUtilities(util);
        assertSame(util, field.getUtilities());
        field.setUtilities(new Utilities(null));
        // Field utilities live in the component utilities slot, so once a plain Utilities is set
        // there the typed getter fails with a cast error.
        assertThrows(ClassCastException.class, field::getFieldUtilities);
    }
}
