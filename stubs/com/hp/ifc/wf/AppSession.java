/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.wf;

import com.hp.ifc.rep.AppApplAccount;
import com.hp.ifc.rep.AppDictionary;
import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.rep.AppRoleInfo;
import com.hp.ifc.types.AppOID;

import java.util.HashMap;
import java.util.Map;

/**
 * A logged-on account's session, with the entity homes it opens entities through.
 */
public class AppSession
{
    private final AppApplAccount m_account;
    private final AppRoleInfo m_role;
    private final Map<AppOID, AppEntityHome> m_homes = new HashMap<AppOID, AppEntityHome>();
    private boolean m_loggedOn = true;

    public AppSession(AppApplAccount account, AppRoleInfo role)
    {
        m_account = account;
        m_role = role;
    }

    /** The account's name. */
    public String getAccount()
    {
        return m_account.getApplAccountName();
    }

    public AppApplAccount getApplAccount()
    {
        return m_account;
    }

    public AppRoleInfo getRoleInfo()
    {
        return m_role;
    }

    public AppDictionary getDictionary()
    {
        return AppDictionary.getInstance();
    }

    public boolean isLoggedOn()
    {
        return m_loggedOn;
    }

    public void disconnect()
    {
        m_loggedOn = false;
    }

    /** The home of the entity with this ID, or null when the object model has no such entity. */
    public synchronized AppEntityHome getEntityHome(AppOID entityID)
    {
        AppEntityInfo entity = AppObjectModel.getEntityInfo(entityID);
        return (entity == null) ? null : m_homes.computeIfAbsent(entityID, id -> new AppEntityHome(this, entity));
    }
}
