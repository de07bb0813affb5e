/*
 * Checks how FieldUtil marks field labels with the required icon and how it turns legacy icon
 * names into image URLs, using the connected test console.
 */
package com.hp.ov.ui.client.common.field;

import static org.junit.jupiter.api.Assertions.*;

import com.hp.ov.ui.client.common.TestConsole;
import com.hp.ov.ui.ext.core.field.CoreDataField;
import example.ConsoleExample.ExampleForm;
import java.awt.Color;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** FieldUtil's required icon and icon names. */
class FieldUtilTest
{
    static TestConsole console;

    @BeforeAll
    static void connect()
    {
        console = TestConsole.connect("agent", "secret");
    }

    static String icon(JLabel label)
    {
        // Icons are compared by their ImageIcon description, with null when the label has no icon.
        return label.getIcon() == null ? null : ((ImageIcon) label.getIcon()).getDescription();
    }

    @Test
    void requiredFieldOfNewIncidentShowsRequiredIcon()
    {
        ExampleForm form = new ExampleForm(console, console.getForms().findByName("Incident form"));
        form.impl.openNew(null, null, null, null, null, null);
        CoreDataField description = form.fields.get("Description");
        assertEquals("Required", icon(description.getLabel()));
        assertNull(icon(form.fields.get("Priority").getLabel()));
        // Making a required field read-only removes its icon.
        description.setReadOnly(true);
        assertNull(icon(description.getLabel()));
    }

    @Test
    void decorateLabelShowsIconOnlyForEditableRequiredLabels()
    {
        JLabel label = new JLabel("Name");
        // The second flag acts as enabled and the third as required. Only both true show the icon,
        // with the text left of it; a disabled label gets the disabled colour, and a label that is
        // not required gets the normal colour.
        FieldUtil.DecorateLabel(label, true, true, false, console);
        assertEquals("Required", icon(label));
        assertEquals(SwingConstants.LEFT, label.getHorizontalTextPosition());
        FieldUtil.DecorateLabel(label, false, true, false, console);
        assertNull(label.getIcon());
        assertEquals(UIManager.get("Label.disabledForeground"), label.getForeground());
        FieldUtil.DecorateLabel(label, true, true, false, console);
        FieldUtil.DecorateLabel(label, true, false, false, console);
        assertNull(label.getIcon());
        assertEquals(UIManager.get("Label.foreground"), label.getForeground());

        JPanel panel = new JPanel();
        // A component that is not a label only gets its foreground colour, and a null component is
        // accepted without error.
        FieldUtil.DecorateLabel(panel, false, true, false, console);
        assertEquals((Color) UIManager.get("Label.disabledForeground"), panel.getForeground());
        FieldUtil.DecorateLabel(null, true, true, false, console);
    }

    @Test
    void translateIconNameTakesFileNameAfterLastSeparator()
    {
        // The name is the text after the last slash or backslash, with any extension dropped; a
        // dot before a separator, as in req.ico\required, is not an extension. The _sm suffix
        // selects the 16-pixel image.
        assertTrue(path("x/y\\required.ico", "_sm").endsWith("images/required.16.gif"));
        assertTrue(path("icons/required", "_sm").endsWith("images/required.16.gif"));
        assertTrue(path("req.ico\\required", "_sm").endsWith("images/required.16.gif"));
        // Without the suffix, the result is the 32-pixel default entity image.
        assertTrue(path("icons\\required.ico", "").endsWith("images/entities/Default.32.gif"));
        // A name that ends in a separator leaves an empty file name, and the result is this bare
        // URL rather than an image path.
        assertEquals("file://bogusHostbogusFile", path("icons\\", "_sm"));
    }

    static String path(String legacy, String ext)
    {
        return FieldUtil.TranslateIconName(null, legacy, ext, console).toString();
    }
}
