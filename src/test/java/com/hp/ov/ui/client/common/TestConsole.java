package com.hp.ov.ui.client.common;

import com.hp.ov.ui.IWebConsole;
import com.hp.ov.ui.client.common.manager.BaseConsole;

import java.util.ArrayList;
import java.util.List;

/**
 * A web console for the tests: it keeps the messages it is asked to show. Each test class runs
 * in a JVM of its own, so the first console connected there loads the cartridges.
 */
public class TestConsole extends BaseConsole implements IWebConsole
{
    /**
     * Every shown message as "title: msg", in order; the type and exception are dropped.
     */
    public final List<String> messages = new ArrayList<String>();

    public TestConsole()
    {
        super(null, null, false);
    }

    public void showMessage(String title, String msg, int msgType, Exception e)
    {
        // Records the message instead of showing a dialog, so tests can assert on it.
        messages.add(title + ": " + msg);
    }

    /** A console connected as the sample account with the given name (its password is in the sample repository). */
    public static TestConsole connect(String user, String password)
    {
        TestConsole console = new TestConsole();
        // Always connects to localhost.
        console.connect(user, password, "localhost");
        return console;
    }
}
