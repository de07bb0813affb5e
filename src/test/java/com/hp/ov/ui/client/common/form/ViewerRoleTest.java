/*
 * Checks the viewer role's view of the forms and views: attributes hidden for the role drop out of
 * a form's field list, a form can vanish entirely, and view lookups follow the same role.
 */
package com.hp.ov.ui.client.common.form;

import static org.junit.jupiter.api.Assertions.*;

import com.hp.ifc.types.AppOID;
import com.hp.ov.ui.client.common.TestConsole;
import com.hp.ov.ui.form.IForms;
import com.hp.ov.ui.view.IViews;
import java.util.Arrays;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;

/** Forms and views under the viewer role: hidden attributes leave the pages, views follow the role. */
class ViewerRoleTest
{
    @Test
    void viewerRoleHidesAttributesAndViews()
    {
        TestConsole console = TestConsole.connect("viewer", "viewer");
        IForms forms = console.getForms();
        // Compared with the agent's field list for form 801, Priority is missing here.
        assertEquals("ID Description Status Caller Impact Category Notes", Arrays.stream(forms.getFormInfo(new AppOID(801)).getFields())
            .map(Object::toString).collect(Collectors.joining(" ")));
        assertEquals(1, forms.getFormInfo(new AppOID(802)).getFields().length);
        // Form 806, which the agent finds by the name "status", is not available to the viewer.
        assertNull(forms.getFormInfo(new AppOID(806)));

        IViews views = console.getViews();
        assertEquals("Hidden persons", views.getViews(console.getItems().findByName("Person"))[0].getName());
        // View 902 cannot be looked up under this role.
        assertNull(views.getViewInfo(new AppOID(902)));
    }
}
