/*
 * Checks how the form collection answers for the agent on a web console: which items have forms,
 * the forms of an item, default forms, the pages and fields of one form, and lookup by name. The
 * console and its forms collection are set up once for the class and shared by both tests.
 */
package com.hp.ov.ui.client.common.form;

import static org.junit.jupiter.api.Assertions.*;

import com.hp.ifc.types.AppOID;
import com.hp.ov.ui.client.common.TestConsole;
import com.hp.ov.ui.form.IFormInfo;
import com.hp.ov.ui.form.IForms;
import com.hp.ov.ui.item.IItemInfo;
import java.util.Arrays;
import java.util.stream.Collectors;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Forms, for the agent on a web console. */
class FormCollectionTest
{
    static TestConsole console;
    static IForms forms;

    @BeforeAll
    static void connect()
    {
        console = TestConsole.connect("agent", "secret");
        forms = console.getForms();
    }

    /**
     * Joins the toString of each element with ", ", so names come out in the order the collection
     * returns them.
     */
    static String names(Object[] infos)
    {
        return Arrays.stream(infos).map(Object::toString).collect(Collectors.joining(", "));
    }

    @Test
    void consoleHasTheFormsOfItsRoleWithPagesAndFields()
    {
        IItemInfo incident = console.getItems().findByName("Incident");
        IItemInfo person = console.getItems().findByName("Person");

        assertEquals("Incident, Person, Status",
            Arrays.stream(forms.getItemsWithForms()).map(IItemInfo::getName).sorted().collect(Collectors.joining(", ")));
        assertEquals("Incident form, Status", names(forms.getForms(incident)));
        // Forms 803 and 804 are not available on this web console, while a standard console does
        // keep 803.
        assertNull(forms.getFormInfo(new AppOID(803)));
        assertNull(forms.getFormInfo(new AppOID(804)));
        assertEquals("Incident form", forms.getFormInfo(incident.getEntityInfo()).toString());
        assertEquals("Incident form", forms.getDefaultForm(incident).toString());
        // Person has forms, yet it has no default form.
        assertNull(forms.getDefaultForm(person));

        IFormInfo form = forms.getFormInfo(new AppOID(801));
        assertEquals("General, Notes", names(form.getPages()));
        assertEquals("ID, Description, Status, Priority, Caller, Impact, Category, Notes", names(form.getFields()));
    }

    @Test
    void findByNameTriesFormNamesBeforeItemNames()
    {
        // Name lookup ignores case: "status" and "PERSON" still resolve.
        assertEquals("806", forms.findByName("status").getID().toString());
        assertEquals("807", forms.findByName("Status Codes").getID().toString());
        assertEquals("802", forms.findByName("PERSON").getID().toString());
    }
}
