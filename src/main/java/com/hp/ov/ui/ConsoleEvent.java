package com.hp.ov.ui;

import java.util.EventObject;

/**
 * An event of the console, told to its listeners and then to the framework's.
 */
public class ConsoleEvent extends EventObject
{
    private final int m_type;

    /**
     * EventObject throws IllegalArgumentException for a null source.
     */
    public ConsoleEvent(Object source, int type)
    {
        super(source);
        m_type = type;
    }

    public int getType()
    {
        return m_type;
    }
}
