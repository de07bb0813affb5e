package com.hp.ov.ui.help;

/**
 * Help registration takes an int component code, not a Java Class.
 */
public interface IHelp
{
    /** Register the context-sensitive help information for a component class. */
    public void registerComponentHelp(int componentClass);
}
