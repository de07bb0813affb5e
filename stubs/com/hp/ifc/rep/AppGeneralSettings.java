/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.rep;

import com.hp.ov.obs.rep.Repository;

public final class AppGeneralSettings
{
    /** The setting's value; false when it is not set. */
    public static boolean getValueAsBoolean(long id)
    {
        return Boolean.parseBoolean(Repository.get().settings.get(id));
    }
}
