/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.util;

import java.util.Arrays;

public final class AppArrays
{
    /** Sorts in place by IAppComparable.compareTo. */
    public static void sort(IAppComparable[] array)
    {
        Arrays.sort(array, (a, b) -> a.compareTo(b));
    }
}
