/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.sys;

import com.hp.ifc.types.AppOID;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Hands out new object IDs, above the range the repository file uses.
 */
public final class AppOIDFactory
{
    private static final AtomicLong s_next = new AtomicLong(1L << 60);

    public static AppOID create()
    {
        return new AppOID(s_next.incrementAndGet());
    }
}
