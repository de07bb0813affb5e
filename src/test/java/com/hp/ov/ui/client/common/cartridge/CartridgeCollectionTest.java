/*
 * Connects one test console before all tests while capturing standard output. It then checks which
 * cartridges the connection loaded, in what order, how they are looked up, and which console
 * classes each cartridge makes an implementation for.
 */
package com.hp.ov.ui.client.common.cartridge;

import com.hp.ifc.types.AppOID;
import com.hp.itsm.common.ui.UICommon;
import com.hp.ov.ui.cartridge.ICartridgeInfo;
import com.hp.ov.ui.cartridge.ICartridges;
import com.hp.ov.ui.client.common.TestConsole;
import com.hp.ov.ui.client.common.manager.BaseConsole;
import com.hp.ov.ui.ext.core.UICoreCartridgeInfo;
import com.hp.ov.ui.ext.core.view.table.TableViewProviderInfo;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** Cartridges. */
class CartridgeCollectionTest
{
    static TestConsole console;
    static String output;

    @BeforeAll
    static void connect()
    {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Output printed during connect goes to the buffer. The finally block restores the old
        // stream even if connecting throws, so later tests print normally.
        System.setOut(new PrintStream(buffer, true));
        try
        {
            console = TestConsole.connect("agent", "secret");
        }
        finally
        {
            System.setOut(out);
        }
        output = buffer.toString();
    }

    @Test
    void connectLoadsCoreAndLegacyCartridges()
    {
        ICartridges cartridges = console.getCartridges();
        assertInstanceOf(UICoreCartridgeInfo.class, cartridges.findByName("Core"));
        assertNotNull(cartridges.findByName("UICommon"));
        assertNotNull(cartridges.findByName("UIServiceDesk"));
        // Lookup by name is case-sensitive, and cartridges other than the three loaded ones are
        // not found.
        assertNull(cartridges.findByName("Reports"));
        assertNull(cartridges.findByName("uicommon"));
        List<String> names = new ArrayList<String>();
        for (Object c : Collections.list(cartridges.elements()))
            names.add(((ICartridgeInfo) c).getName());
        // elements() yields Core first, then the two legacy cartridges in this order.
        assertEquals(List.of("Core", "UICommon", "UIServiceDesk"), names);
        assertNotNull(console.getViewProviders().getViewProviderInfo(TableViewProviderInfo.class));
        // The captured output must show that the service desk cartridge's init ran; the whole
        // output is passed as the failure message.
        assertTrue(output.contains("class com.hp.itsm.servicedesk.ui.UIServiceDesk::init"), output);
    }

    @Test
    void legacyCartridgesAreMadeForWebConsolesOnly()
    {
        ICartridgeInfo info = console.getCartridges().findByName("UICommon");
        assertSame(info, console.getCartridges().getCartridgeInfo(new AppOID(501)));
        // A legacy cartridge is made for the test console class and knows its own info, but yields
        // null for a plain BaseConsole, while Core is made for BaseConsole as well.
        UICommon cartridge = (UICommon) info.createImplementationInstance(TestConsole.class);
        assertSame(info, cartridge.getExtensionInfo());
        assertNull(info.createImplementationInstance(BaseConsole.class));
        assertNotNull(console.getCartridges().findByName("Core").createImplementationInstance(BaseConsole.class));
    }
}
