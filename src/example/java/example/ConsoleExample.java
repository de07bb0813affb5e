/*
 * Runs a headless round trip through a web console. It connects, then prints the sorted names of
 * items that have forms and views. It fills a new incident form, saves it, reopens the stored
 * entity in a second form and prints four of its field values. ExampleForm pairs an AbstractForm
 * with a BaseFormImpl that does the form work, and keeps the data fields the console makes, keyed
 * by attribute name, so main can edit and read them. The console is connected before forms are
 * looked up, and a form's field map is filled only by createDataForm.
 */
package example;

import com.hp.ifc.wf.IAppEntity;
import com.hp.ov.ui.IWebConsole;
import com.hp.ov.ui.client.common.form.BaseFormImpl;
import com.hp.ov.ui.client.common.manager.BaseConsole;
import com.hp.ov.ui.ext.core.field.CoreDataField;
import com.hp.ov.ui.field.IField;
import com.hp.ov.ui.field.IFieldInfo;
import com.hp.ov.ui.form.AbstractForm;
import com.hp.ov.ui.form.IFormInfo;
import com.hp.ov.ui.item.IItemInfo;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Plays the console application's part: a web console connected to the object-server stand-in,
 * and a form built on BaseFormImpl that takes an incident through a new-save-open round trip.
 */
public class ConsoleExample
{
    /** A web console that prints the messages a real one would show in a dialog. */
    public static class ExampleConsole extends BaseConsole implements IWebConsole
    {
        /**
         * Ignores the message type and the exception; a title "Save" with message "Done" prints as
         * "[Save] Done".
         */
        public void showMessage(String title, String msg, int msgType, Exception e)
        {
            System.out.println("[" + title + "] " + msg);
        }
    }

    /** A form whose data fields the console makes; it keeps them by attribute name. */
    public static class ExampleForm extends AbstractForm
    {
        public final BaseFormImpl impl;
        /**
         * Insertion order follows the form's fields, page by page; a second field with the same
         * name replaces the first under that key.
         */
        public final Map<String, CoreDataField> fields = new LinkedHashMap<String, CoreDataField>();
        private final BaseConsole m_console;

        public ExampleForm(BaseConsole console, IFormInfo formInfo)
        {
            m_console = console;
            // The impl gets this form and the console, then the form info; m_console is kept so
            // createDataForm asks the same console for fields.
            impl = new BaseFormImpl(this, console);
            impl.setFormInfo(formInfo);
        }

        /**
         * Asks the console for one field per field info of all pages; the cast throws
         * ClassCastException if the console makes any other field type.
         */
        public void createDataForm()
        {
            for (IFieldInfo fieldInfo : impl.getFormInfo().getFields())
            {
                // Field infos a provider could not make stay null in their page and are skipped
                // here.
                if (fieldInfo != null)
                    fields.put(fieldInfo.getName(), (CoreDataField) m_console.createDataField(fieldInfo, this));
            }
        }

        public void addBinding(IFieldInfo fieldInfo, IField field)
        {
            impl.addBinding(fieldInfo, field);
        }
    }

    /**
     * Sorting makes the printed list independent of the collection's order; an empty array gives
     * an empty string, and a null entry throws NullPointerException.
     */
    private static String names(IItemInfo[] items)
    {
        String[] names = new String[items.length];
        for (int i = 0; i < items.length; i++)
            names[i] = items[i].getName();
        Arrays.sort(names);
        return String.join(", ", names);
    }

    public static void main(String[] args)
    {
        // Set before any Swing object exists, since each CoreDataField creates a JLabel.
        System.setProperty("java.awt.headless", "true");
        ExampleConsole console = new ExampleConsole();
        console.connect("agent", "secret", "localhost");
        System.out.println("Items with forms: " + names(console.getForms().getItemsWithForms()));
        System.out.println("Items with views: " + names(console.getViews().getItemsWithViews()));

        // The same form info serves both the new form and the reopened one, so both get the same
        // fields.
        IFormInfo formInfo = console.getForms().findByName("Incident form");
        ExampleForm form = new ExampleForm(console, formInfo);
        form.impl.openNew(null, null, null, null, null, null);
        System.out.println("Opened: " + form.impl.getTitleText());
        // The map must have been filled by createDataForm before these lookups; an absent name
        // gives null and a NullPointerException. An edit takes effect only while the field is
        // enabled and not read-only.
        form.fields.get("Description").editValue("Printer on floor 3 is jammed");
        form.fields.get("Priority").editValue("High");
        System.out.println("Save allowed: " + form.impl.isSaveAllowed() + ", needs saving: " + form.impl.isSaveState());
        form.impl.save();

        // Opens the stored incident again through the session's entity home for the form item's
        // entity, by the new entity's ID and with the attribute selection the form builds, so the
        // second form shows what was kept rather than the edited fields.
        IAppEntity saved = console.getSession().getEntityHome(formInfo.getItemInfo().getID())
            .open(form.impl.getEntity().getID(), form.impl.createAttributeSelection(), true);
        ExampleForm again = new ExampleForm(console, formInfo);
        // A fresh form means the printed values come from the reopened entity, not from the first
        // form's edited field objects.
        again.impl.open(saved, false);
        System.out.println("Reopened: " + again.impl.getTitleText());
        // ID and Impact were never edited, so they show whatever the reopened entity holds for
        // them.
        for (String name : new String[] { "ID", "Description", "Priority", "Impact" })
            System.out.println("  " + name + " = " + again.fields.get(name).getValue());
        console.disconnect();
    }
}
