/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.util;

/**
 * Response-time measurement of one named transaction; this stand-in only keeps the timings.
 */
public class AppARM
{
    private final String m_name;
    private boolean m_initialized;
    private long m_start;
    private long m_elapsed;
    private int m_count;

    public AppARM(String name)
    {
        m_name = name;
    }

    public void initTransaction()
    {
        m_initialized = true;
    }

    public void startTransaction()
    {
        m_start = System.nanoTime();
    }

    public void stopTransaction()
    {
        if (m_initialized && m_start != 0)
        {
            m_elapsed += System.nanoTime() - m_start;
            m_count++;
            m_start = 0;
        }
    }

    public String toString()
    {
        return m_name + ": " + m_count + " in " + (m_elapsed / 1000000) + " ms";
    }
}
