package com.hp.ov.ui.fw;

import com.hp.ov.ui.IFramework;

/**
 * The framework and the console it was set up for; null until a console connects.
 */
public final class Framework
{
    /**
     * Static, so there is one framework and one console per class loader. Setting another replaces
     * it for every caller.
     */
    private static IFramework s_framework = null;
    private static AbstractConsole s_console = null;

    public static IFramework getFramework()
    {
        return s_framework;
    }

    public static void setFramework(IFramework framework)
    {
        s_framework = framework;
    }

    /**
     * CoreDataField reads this in its constructor.
     */
    public static AbstractConsole getConsole()
    {
        return s_console;
    }

    public static void setConsole(AbstractConsole console)
    {
        s_console = console;
    }
}
