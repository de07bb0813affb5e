package com.hp.ov.ui;

import com.hp.ov.ui.help.IHelp;

import java.net.URL;

/**
 * Images, messages and help of a console.
 */
public interface IConsoleUtilities
{
    public URL getImage(String baseName, String imageName);

    /**
     * A console may print the message instead of showing a dialog, as ExampleConsole does.
     */
    public void showMessage(String title, String msg, int msgType, Exception e);

    public IHelp getHelp();
}
