/*
 * Checks data fields made by BaseConsole.createDataField, through a form and without one, and the
 * strategy getAttributeValueDisplay picks for an attribute. The Incident form's fields, built once
 * for the class, supply the field infos used by the later tests.
 */
package com.hp.ov.ui.client.common.manager;

import static org.junit.jupiter.api.Assertions.*;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.AppEntity;
import com.hp.ov.ui.IAttributeValueDisplay;
import com.hp.ov.ui.client.common.TestConsole;
import com.hp.ov.ui.ext.core.field.CoreDataField;
import com.hp.ov.ui.field.IFieldInfo;
import com.hp.ov.ui.util.CodeEntityValueStrategy;
import com.hp.ov.ui.util.DefaultAttributeValueStrategy;
import com.hp.ov.ui.util.EntityInstanceValueStrategy;
import example.ConsoleExample.ExampleForm;
import java.util.Map;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** BaseConsole.createDataField with and without a form, and getAttributeValueDisplay. */
class DataFieldTest
{
    static TestConsole console;
    /**
     * Field name to field, taken from one shared form; used only for their field infos, never
     * edited.
     */
    static Map<String, CoreDataField> fields;

    @BeforeAll
    static void connect()
    {
        console = TestConsole.connect("agent", "secret");
        fields = new ExampleForm(console, console.getForms().findByName("Incident form")).fields;
    }

    /**
     * Opens a new, unsaved entity and sets one attribute on it without firing the change as an
     * edit.
     */
    static AppEntity create(long entity, long attr, Object value)
    {
        AppEntity e = console.getSession().getEntityHome(new AppOID(entity)).openNew(null);
        e.setValue(new AppOID(attr), value, false);
        return e;
    }

    @Test
    void fieldsMadeForAFormAreBoundByIt()
    {
        ExampleForm f = new ExampleForm(console, console.getForms().findByName("Incident form"));
        CoreDataField desc = f.fields.get("Description");
        // The field's data type is the very attribute info of its field info.
        assertSame(desc.getFieldInfo().getAttributeInfo(), desc.getDataType());
        assertEquals("Description", desc.getLabel().getText());
        f.impl.openNew(null, null, null, null, null, null);
        desc.editValue("Disk full");
        // Fields made for a form are bound by it, so an edit reaches the form's entity.
        assertEquals("Disk full", f.impl.getEntity().getValue(new AppOID(102)));
    }

    @Test
    void fieldWithoutAFormIsSetUpFromItsAttribute()
    {
        IFieldInfo info = fields.get("Description").getFieldInfo();
        // A null form gives a field that is set up from its attribute alone, with label and
        // required flag.
        CoreDataField desc = (CoreDataField) console.createDataField(info, null);
        assertSame(info, desc.getFieldInfo());
        assertSame(info.getAttributeInfo(), desc.getDataType());
        assertEquals("Description", desc.getLabel().getText());
        assertTrue(desc.isRequired());
        // Priority is not required, unlike Description.
        assertFalse(((CoreDataField) console.createDataField(fields.get("Priority").getFieldInfo(), null)).isRequired());
    }

    @Test
    void valueDisplayStrategyFollowsTheSystemType()
    {
        AppEntity person = create(200, 201, "Ann");
        // The person is saved so its ID is final before the incident references it.
        person.saveEdit();
        AppEntity incident = create(100, 105, person.getID());
        incident.setValue(new AppOID(104), "High", false);

        IAttributeValueDisplay caller = console.getAttributeValueDisplay(fields.get("Caller").getFieldInfo(), person.getEntityInfo());
        assertEquals(EntityInstanceValueStrategy.class, caller.getClass());
        // An attribute pointing at another entity shows that entity's item name followed by the
        // referenced ID.
        assertEquals("Person " + person.getID(), caller.getDisplayValue(incident));
        IAttributeValueDisplay status = console.getAttributeValueDisplay(fields.get("Status").getFieldInfo(), null);
        assertEquals(CodeEntityValueStrategy.class, status.getClass());
        // The value is itself an entity, and the code-entity strategy shows its text rather than
        // the object.
        incident.setValue(new AppOID(103), create(310, 301, "Open"), false);
        assertEquals("Open", status.getDisplayValue(incident));
        IAttributeValueDisplay priority = console.getAttributeValueDisplay(fields.get("Priority").getFieldInfo(), null);
        assertEquals(DefaultAttributeValueStrategy.class, priority.getClass());
        // A plain attribute is shown as its stored value.
        assertEquals("High", priority.getDisplayValue(incident));
    }
}
