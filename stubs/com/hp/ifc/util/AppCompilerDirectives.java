/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.util;

public final class AppCompilerDirectives
{
    public static final boolean DEBUG = false;
}
