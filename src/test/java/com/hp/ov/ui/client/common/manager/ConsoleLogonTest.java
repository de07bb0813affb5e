/*
 * Covers a refused logon, a normal disconnect, and label lookups without a session. The Framework
 * checks need a JVM where no console has connected before, because the framework and its console
 * are null only until the first successful connect.
 */
package com.hp.ov.ui.client.common.manager;

import com.hp.ifc.rep.AppException;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.AppSession;
import com.hp.ov.ui.client.common.TestConsole;
import com.hp.ov.ui.fw.Framework;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** A refused logon, a disconnect and labels without a session, in a JVM where nothing connected before. */
class ConsoleLogonTest
{
    @Test
    void wrongPasswordIsRefusedAndDisconnectEndsTheSession()
    {
        TestConsole console = new TestConsole();
        // A wrong password throws and leaves the console without a session and the framework
        // unset.
        assertThrows(AppException.class, () -> console.connect("agent", "wrong", "localhost"));
        assertNull(console.getSession());
        assertNull(Framework.getFramework());
        assertNull(Framework.getConsole());
        // Label lookups need a session and return null without one.
        assertNull(console.getLabelText(new AppOID(3001)));

        console.connect("agent", "secret", "localhost");
        AppSession session = console.getSession();
        // Disconnecting logs the session off and drops it from the console, after which labels and
        // captions are null again.
        console.disconnect();
        assertFalse(session.isLoggedOn());
        assertNull(console.getSession());
        assertNull(console.getLabelText(new AppOID(3001)));
        assertNull(console.getLabelText(3002, new String[] {"Ann", "Bob"}));
        assertNull(console.getCaptionText(new AppOID(3001), true));
        // A second disconnect with no session must not throw.
        console.disconnect();
    }
}
