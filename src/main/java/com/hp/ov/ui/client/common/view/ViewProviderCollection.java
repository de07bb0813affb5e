/*
 * Repository collection of view providers, with lookup by OID or by the provider's exact runtime
 * class. Name lookup, DAO class name and entity ID are not supported and throw
 * UnsupportedOperationException.
 */
package com.hp.ov.ui.client.common.view;

import com.hp.ifc.types.AppOID;
import com.hp.ov.obs.rep.RepositoryCollection;
import com.hp.ov.ui.view.IViewProviderInfo;
import com.hp.ov.ui.view.IViewProviders;

import java.util.Enumeration;

public class ViewProviderCollection extends RepositoryCollection
    implements IViewProviders
{
    public IViewProviderInfo getViewProviderInfo(AppOID oid)
    {
        return (IViewProviderInfo)super.get(oid);
    }

    public IViewProviderInfo findByName(String s)
    {
        throw new UnsupportedOperationException("Method findByName() not yet implemented.");
    }

    /**
     * Matches with Class.equals, so a subclass of the requested class does not match. The first
     * hit in enumeration order wins, and null means none was found.
     */
    public IViewProviderInfo getViewProviderInfo(Class className)
    {
        for(Enumeration en = super.elements(); en.hasMoreElements();)
        {
            IViewProviderInfo info = (IViewProviderInfo)en.nextElement();
            if(info.getClass().equals(className))
                return info;
        }

        return null;
    }

    public void add(IViewProviderInfo viewProviderInfo)
    {
        super.add(viewProviderInfo);
    }

    public void remove(IViewProviderInfo viewProviderInfo)
    {
        super.remove(viewProviderInfo);
    }

    public String getDAOClassName()
    {
        throw new UnsupportedOperationException("Method getDAOClassName() not yet implemented.");
    }

    public AppOID getEntityID()
    {
        throw new UnsupportedOperationException("Method getEntityID() not yet implemented.");
    }

    protected int getCacheFlags()
    {
        return -1;
    }

    public ViewProviderCollection()
    {
    }
}
