/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.rep.forms;

import com.hp.ov.obs.rep.Repository;

public final class AppForms
{
    public static AppFormInfo[] getForms()
    {
        return Repository.get().forms.values().toArray(new AppFormInfo[0]);
    }
}
