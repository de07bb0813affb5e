package com.hp.ov.ui.fw;

import com.hp.ov.ui.IConsole;

/**
 * Base of the consoles that the framework is set up for.
 */
public abstract class AbstractConsole implements IConsole
{
}
