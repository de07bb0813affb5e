/*
 * Opens an incident as an account that may neither insert nor modify incidents and checks that the
 * form stays read-only and refuses saves. Because the viewer cannot create one, the stored
 * incident is made first through a separate workflow session logged on as the agent.
 */
package com.hp.ov.ui.client.common.form;

import static org.junit.jupiter.api.Assertions.*;

import com.hp.ifc.rep.AppApplAccount;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.AppEntity;
import com.hp.ifc.wf.AppWorkflowManager;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ov.ui.client.common.TestConsole;
import com.hp.ov.ui.ext.core.field.CoreDataField;
import example.ConsoleExample.ExampleForm;
import org.junit.jupiter.api.Test;

/** Data forms of an account that may neither insert nor modify incidents. */
class ViewerFormTest
{
    @Test
    void incidentOpensReadOnlyAndCannotBeSaved()
    {
        TestConsole viewer = TestConsole.connect("viewer", "viewer");
        AppApplAccount agent = new AppApplAccount();
        agent.setApplAccountName("agent");
        agent.setApplPassword("secret");
        AppOID incident = new AppOID(100), desc = new AppOID(102);
        // The agent session creates and saves the incident, since the viewer account cannot
        // insert.
        AppEntity stored = AppWorkflowManager.begin(true, agent, 0).getEntityHome(incident).openNew(null);
        stored.setValue(desc, "Old");
        stored.saveEdit();

        // The viewer opens the same stored incident by ID through its own session.
        IAppEntity e = viewer.getSession().getEntityHome(incident).open(stored.getID(), null, true);
        ExampleForm f = new ExampleForm(viewer, viewer.getForms().findByName("Incident form"));
        assertTrue(f.impl.open(e, false));
        CoreDataField field = f.fields.get("Description");
        assertTrue(field.isReadOnly());
        e.getProperties().setReadOnly(desc, false);
        // Clearing the read-only property on the entity does not unlock the field for this
        // account.
        assertTrue(field.isReadOnly());
        assertFalse(f.impl.isSaveAllowed());
        field.editValue("New");
        // The edit is dropped silently: the entity keeps "Old" and no console message is raised.
        assertEquals("Old", e.getValue(desc));
        assertTrue(viewer.messages.isEmpty());

        f.impl.openNew(null, null, null, null, null, null);
        // Opening a new incident does not make saving allowed either.
        assertFalse(f.impl.isSaveAllowed());
    }
}
