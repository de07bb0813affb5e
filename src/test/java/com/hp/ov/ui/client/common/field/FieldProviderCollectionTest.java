/*
 * Tests the field provider registry, using both the console's own registry and an empty collection
 * filled with stub providers. Each stub either declines a legacy attribute by returning null or
 * returns a fixed field info. This shows that conversion asks providers in the order they were
 * added and takes the first non-null result.
 */
package com.hp.ov.ui.client.common.field;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.rep.forms.AppPageAttributeInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ov.ui.UIExtensionInfo;
import com.hp.ov.ui.client.common.TestConsole;
import com.hp.ov.ui.ext.core.field.CoreDataField;
import com.hp.ov.ui.ext.core.field.CoreFieldProviderInfo;
import com.hp.ov.ui.field.FieldInfo;
import com.hp.ov.ui.field.IFieldInfo;
import com.hp.ov.ui.field.IFieldProviderInfo;
import com.hp.ov.ui.field.IFieldProviders;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Field provider registry. */
class FieldProviderCollectionTest
{
    /**
     * Stub provider whose two conversions both return the result given to it, where null means it
     * declines.
     */
    static class Provider extends UIExtensionInfo implements IFieldProviderInfo
    {
        final IFieldInfo result;

        Provider(long id, IFieldInfo result)
        {
            super(new AppOID(id), "p" + id);
            this.result = result;
        }

        public IFieldInfo convertLegacyFieldInfo(AppAttributeInfo attribute)
        {
            return result;
        }

        public IFieldInfo convertLegacyFieldInfo(AppPageAttributeInfo pageAttribute)
        {
            return result;
        }
    }

    static final AppAttributeInfo DESCRIPTION = AppObjectModel.getAttributeInfo(102);

    @Test
    void coreProviderMakesFieldInfosForTheConsole()
    {
        IFieldProviders providers = TestConsole.connect("agent", "secret").getFieldProviders();
        IFieldProviderInfo core = providers.getInfo(CoreFieldProviderInfo.class);
        // The core provider is found both by its class and by its ID, and the field info it makes
        // holds the very attribute passed in.
        assertSame(core, providers.getInfo(CoreFieldProviderInfo.ID));
        IFieldInfo field = providers.createFieldInfo(DESCRIPTION);
        assertSame(DESCRIPTION, field.getAttributeInfo());
        assertInstanceOf(CoreDataField.class, field.createImplementationInstance(TestConsole.class));
    }

    @Test
    void firstProviderThatConvertsWins()
    {
        FieldProviderCollection providers = new FieldProviderCollection();
        assertNull(providers.createFieldInfo(DESCRIPTION));
        IFieldInfo first = new FieldInfo(DESCRIPTION);
        IFieldInfo second = new FieldInfo(DESCRIPTION);
        Provider declining = new Provider(10, null);
        Provider converting = new Provider(11, first);
        providers.add(declining);
        providers.add(converting);
        providers.add(new Provider(12, second));
        assertSame(first, providers.createFieldInfo(DESCRIPTION));
        assertSame(declining, providers.getInfo(Provider.class));
        // Lookup by class finds the first provider of exactly that class; a superclass finds none.
        assertNull(providers.getInfo(UIExtensionInfo.class));
        assertSame(converting, providers.getInfo(new AppOID(11)));

        providers.remove(converting);
        // After the converting provider is removed, the next one in order converts, and the
        // removed provider's ID no longer resolves.
        assertSame(second, providers.createFieldInfo(DESCRIPTION));
        assertNull(providers.getInfo(new AppOID(11)));
    }
}
