package com.hp.ov.ui;

/**
 * Marks a web console: legacy cartridges load in it, and it shows no sub-forms.
 */
public interface IWebConsole extends IConsole
{
}
