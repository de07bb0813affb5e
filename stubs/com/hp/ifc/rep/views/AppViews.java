/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.rep.views;

import com.hp.ov.obs.rep.Repository;

public final class AppViews
{
    public static IAppViewInfo[] getViews()
    {
        return Repository.get().views.toArray(new IAppViewInfo[0]);
    }
}
