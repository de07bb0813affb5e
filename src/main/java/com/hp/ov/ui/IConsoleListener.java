/*
 * Receives each console event the console tells its listeners.
 */
package com.hp.ov.ui;

public interface IConsoleListener
{
    public void notifyConsoleEvent(ConsoleEvent event);
}
