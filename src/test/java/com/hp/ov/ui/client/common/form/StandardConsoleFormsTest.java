/*
 * Shows that a console built as a non-web console, the third constructor argument being false,
 * keeps the sub-form 803 that the web console tests do not get.
 */
package com.hp.ov.ui.client.common.form;

import static org.junit.jupiter.api.Assertions.*;

import com.hp.ifc.types.AppOID;
import com.hp.ov.ui.client.common.manager.BaseConsole;
import com.hp.ov.ui.form.IFormInfo;
import org.junit.jupiter.api.Test;

/** A console that is not a web console keeps the sub-forms. */
class StandardConsoleFormsTest
{
    @Test
    void subFormIsKeptForAStandardConsole()
    {
        // Built directly rather than through TestConsole, then connected to a local host.
        BaseConsole console = new BaseConsole(null, null, false);
        console.connect("agent", "secret", "localhost");
        IFormInfo note = console.getForms().getFormInfo(new AppOID(803));
        assertEquals("Note", note.getItemInfo().getName());
        assertEquals("Text", note.getFields()[0].getName());
    }
}
