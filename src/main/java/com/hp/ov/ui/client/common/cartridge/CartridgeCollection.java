/*
 * Holds cartridge info objects in a repository collection, from which they are fetched by AppOID
 * through the base get or searched by name. The constructor seeds the collection by loading the
 * class com.hp.ov.ui.ext.core.UICoreCartridgeInfo reflectively and adding a new instance of it. If
 * loading, instantiation or the cast fails, the stack trace is printed and the collection starts
 * without that entry. The typed add and remove methods pass straight to the base collection.
 */
package com.hp.ov.ui.client.common.cartridge;

import com.hp.ifc.types.AppOID;
import com.hp.ov.obs.rep.RepositoryCollection;
import com.hp.ov.ui.cartridge.ICartridgeInfo;
import com.hp.ov.ui.cartridge.ICartridges;

import java.util.Enumeration;


public class CartridgeCollection extends RepositoryCollection implements ICartridges
{
    public
    CartridgeCollection()
    {
        super();

        try
        {
            // Reflection means this class needs no compile-time reference to the core cartridge
            // info class. Any failure, including a ClassCastException when the loaded class is not
            // an ICartridgeInfo, ends in the catch below.
            add((ICartridgeInfo)Class.forName("com.hp.ov.ui.ext.core.UICoreCartridgeInfo").newInstance());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    public
    ICartridgeInfo
    getCartridgeInfo(AppOID _id)
    {
        return (ICartridgeInfo)get(_id);
    }


    public
    ICartridgeInfo
    findByName(String _name)
    {
        // Linear scan over every element that returns the first cartridge whose name equals _name,
        // or null when none matches. A null _name therefore gives null. Each stored cartridge
        // needs a non-null name, because equals is called on it.
        Enumeration     apps = super.elements();

        while (apps.hasMoreElements())
        {
            ICartridgeInfo	app = (ICartridgeInfo)apps.nextElement();

	        if (app.getName().equals(_name))
	            return app;
        }
        return null;
    }


    protected
    int
    getCacheFlags()
    {
        return(-1);
    }


    public
    String
    getDAOClassName()
    {
        throw new java.lang.UnsupportedOperationException("Method getDAOClassName() not yet implemented.");
    }


    public
    AppOID
    getEntityID()
    {
        throw new java.lang.UnsupportedOperationException("Method getEntityID() not yet implemented.");
    }


    public
    void
    add(ICartridgeInfo _cartridgeInfo)
    {
        super.add(_cartridgeInfo);
    }


    public
    void
    remove(ICartridgeInfo _cartridgeInfo)
    {
        super.remove(_cartridgeInfo);
    }
}
