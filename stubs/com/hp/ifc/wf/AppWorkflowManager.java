/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.wf;

import com.hp.ifc.rep.AppApplAccount;
import com.hp.ifc.rep.AppException;
import com.hp.ifc.rep.AppTimeZoneInfo;
import com.hp.ov.obs.rep.Repository;

public final class AppWorkflowManager
{
    public static final long ERR_LOGON = 2001L;

    /**
     * Logs the account on: its name and password must match an account of the repository. The
     * account then holds the server it reached and its time zone.
     */
    public static AppSession begin(boolean client, AppApplAccount account, int flags)
    {
        Repository repository = Repository.get();
        Repository.Record known = repository.accounts.get(account.getApplAccountName());
        if (known == null || !known.get("password").equals(account.getApplPassword()))
            throw new AppException(ERR_LOGON, "Invalid user name or password", account.getApplAccountName());
        account.setLastConnectedToServer(account.getApplServer());
        AppTimeZoneInfo zone = AppTimeZoneInfo.getTimeZoneInfo(known.get("timezone"));
        if (zone != null)
            account.setTimeZone(zone.getID());
        return new AppSession(account, repository.roles.get(known.oid("role")));
    }
}
