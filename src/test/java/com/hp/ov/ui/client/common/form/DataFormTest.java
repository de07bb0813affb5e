/*
 * Exercises data forms built through the example form wrapper: opening new and stored incidents,
 * editing bound fields, saving, cancelling, deleting, and reacting to entity property changes.
 * Every test shares one console connected once for the class, and each builds fresh forms through
 * form() so no form state carries over between tests. Attribute 102 is the one the Description
 * field writes to, which lets tests check field edits directly on the entity. Messages shown by
 * the console collect in console.messages, so tests clear that list right before the step whose
 * messages they assert.
 */
package com.hp.ov.ui.client.common.form;

import static org.junit.jupiter.api.Assertions.*;

import com.hp.ifc.rep.AppException;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.AppEntity;
import com.hp.ifc.wf.AppEntityEvent;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ov.ui.client.common.TestConsole;
import com.hp.ov.ui.ext.core.field.CoreDataField;
import example.ConsoleExample.ExampleForm;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Data forms on BaseFormImpl. */
class DataFormTest
{
    /**
     * Connected once in connect() and reused by every test and helper; the helpers fail if the
     * class-level setup has not run.
     */
    static TestConsole console;

    @BeforeAll
    static void connect()
    {
        console = TestConsole.connect("agent", "secret");
    }

    static AppOID id(long v)
    {
        return new AppOID(v);
    }

    /**
     * Builds a new form each call, so two calls give independent forms over the same form
     * definition.
     */
    static ExampleForm form()
    {
        return new ExampleForm(console, console.getForms().findByName("Incident form"));
    }

    /**
     * Creates and saves an incident with a Description of "Old" and a value on attribute 111,
     * giving tests a stored entity to open.
     */
    static AppEntity saved()
    {
        AppEntity e = console.getSession().getEntityHome(id(100)).openNew(null);
        e.setValue(id(102), "Old", false);
        e.setValue(id(111), "c", false);
        e.saveEdit();
        return e;
    }

    @Test
    void newIncidentWithPresetValueIsEditedAndSaved()
    {
        ExampleForm f = form();
        assertEquals("Incident form", f.impl.getTitleText());
        CoreDataField priority = f.fields.get("Priority");
        // Opening new with a preset field info and value fills that field before any edit, and the
        // title gains the "New - " prefix.
        assertTrue(f.impl.openNew(null, null, priority.getFieldInfo(), "Low", null, null));
        assertEquals("Low", priority.getValue());
        assertEquals("New - Incident form", f.impl.getTitleText());
        f.fields.get("Description").editValue("Disk full");
        assertEquals("Disk full", f.impl.getEntity().getValue(id(102)));
        assertTrue(f.impl.isSaveAllowed());
        assertTrue(f.impl.isSaveState());
        // Cleared here so the assertion below sees only the message produced by this save.
        console.messages.clear();
        assertTrue(f.impl.save());
        // The creation message embeds the functional id assigned on save, so it is read back from
        // the entity after the save.
        assertEquals(List.of("New Form : Incident " + f.impl.getEntity().getFunctionalId() + " has been created."), console.messages);
        assertEquals(f.impl.getEntity().getValue(id(101)), f.fields.get("ID").getValue());
        assertNotNull(f.fields.get("ID").getValue());
        // A successful save leaves the form out of its save state and restores the plain title.
        assertFalse(f.impl.isSaveState());
        assertEquals("Incident form", f.impl.getTitleText());
    }

    @Test
    void secondFieldOfAnAttributeIsDetachedOnClearAndUnboundEventsAreIgnored()
    {
        AppEntity e = console.getSession().getEntityHome(id(100)).openNew(null);
        // Binds two fields to the same attribute directly on a binder, with no form involved.
        DataBinder binder = new DataBinder(console);
        CoreDataField first = new CoreDataField(), second = new CoreDataField();
        binder.addBinding(id(102), first);
        binder.addBinding(id(102), second);
        binder.setEntity(e, false);
        // Attribute 110 has no binding here, so this event must not disturb the two bound fields.
        binder.entityEvent(e, new AppEntityEvent(14, id(110), null));
        second.editValue("Disk full");
        // An edit in one field reaches the other field bound to the same attribute.
        assertEquals("Disk full", first.getValue());
        binder.clear();
        second.editValue("Unbound");
        // After clear(), the second field is detached, so its edit no longer reaches the entity,
        // which keeps "Disk full".
        assertEquals("Disk full", e.getValue(id(102)));
    }

    @Test
    void failuresShowTheDictionaryCaptions()
    {
        ExampleForm f = form();
        f.impl.openNew(null, null, null, null, null, null);
        f.fields.get("Priority").editValue("Low");
        console.messages.clear();
        // Only Priority was filled, so the save fails on the required Description and keeps the
        // exception and the save state.
        assertFalse(f.impl.save());
        assertInstanceOf(AppException.class, f.impl.getOperationExcep());
        assertTrue(f.impl.isSaveState());
        IAppEntity unsaved = f.impl.getEntity();
        // The entity was never saved, so a fresh form cannot open it; this adds the second, "Open
        // error", message.
        assertFalse(form().impl.open(null, unsaved, false));
        assertEquals(List.of("Save error: Description is required.", "Open error: No such entity: " + unsaved.getID() + "."), console.messages);
    }

    @Test
    void existingIncidentFollowsEditsEventsCancelAndDelete()
    {
        AppEntity stored = saved();
        ExampleForm f = form();
        assertTrue(f.impl.open(null, stored, false));
        AppEntity e = (AppEntity) f.impl.getEntity();
        assertNull(e.getValue(id(111)));
        CoreDataField desc = f.fields.get("Description"), cat = f.fields.get("Category");
        assertEquals("Old", desc.getValue());
        assertTrue(f.fields.get("ID").isReadOnly());
        assertFalse(desc.isReadOnly());
        desc.editValue("New");
        assertTrue(f.impl.isSaveState());
        // Cancelling discards the pending edit, restores the stored value in the field and ends
        // the save state.
        f.impl.cancelEdit();
        assertEquals("Old", desc.getValue());
        assertFalse(f.impl.isSaveState());

        // Changes made on the entity itself, values and enabled, required and read-only
        // properties, show up at once in the bound Category field.
        e.setValue(id(110), "Network");
        assertEquals("Network", cat.getValue());
        e.getProperties().setEnabled(id(110), false);
        assertFalse(cat.isEnabled());
        e.getProperties().setEnabled(id(110), true);
        assertTrue(cat.isEnabled());
        e.getProperties().setRequired(id(110), true);
        assertTrue(cat.isRequired());
        e.getProperties().setRequired(id(110), false);
        assertFalse(cat.isRequired());
        e.getProperties().setReadOnly(id(110), true);
        assertTrue(cat.isReadOnly());
        e.getProperties().setReadOnly(id(110), false);
        assertFalse(cat.isReadOnly());

        desc.editValue("Saved");
        console.messages.clear();
        assertTrue(f.impl.save());
        // Saving an existing entity adds no console message, unlike creating a new one.
        assertTrue(console.messages.isEmpty());
        desc.editValue("Unsaved");
        // Deleting the entity marks the title and detaches edits: "Gone" never reaches the entity,
        // yet save still reports success.
        e.delete();
        assertEquals("Incident form (Deleted)", f.impl.getTitleText());
        desc.editValue("Gone");
        assertEquals("Unsaved", e.getValue(id(102)));
        assertTrue(f.impl.save());
        // A deleted entity cannot be opened in a new form.
        assertFalse(form().impl.open(null, e, false));
    }

    @Test
    void formOpenedReadOnlyStaysLocked()
    {
        ExampleForm f = form();
        assertTrue(f.impl.open(saved(), true));
        CoreDataField desc = f.fields.get("Description");
        assertTrue(desc.isReadOnly());
        // A form opened read-only keeps its fields locked even when the entity later clears the
        // read-only property.
        f.impl.getEntity().getProperties().setReadOnly(id(102), false);
        assertTrue(desc.isReadOnly());
        desc.editValue("New");
        assertEquals("Old", f.impl.getEntity().getValue(id(102)));
    }
}
