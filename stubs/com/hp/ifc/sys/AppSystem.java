/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.sys;

public final class AppSystem
{
    /** The folder where a client keeps its user files: the user's home folder. */
    public static String getUserFolder()
    {
        return System.getProperty("user.home");
    }
}
