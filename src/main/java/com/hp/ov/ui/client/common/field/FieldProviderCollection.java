/*
 * Holds field provider info objects in a repository collection and converts legacy attribute info
 * into field info through them. Providers are fetched by AppOID through the base get, or by their
 * runtime class. createFieldInfo asks each provider in turn and stops at the first one that
 * returns a non-null result.
 */
package com.hp.ov.ui.client.common.field;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ov.obs.rep.RepositoryCollection;
import com.hp.ov.ui.field.IFieldInfo;
import com.hp.ov.ui.field.IFieldProviderInfo;
import com.hp.ov.ui.field.IFieldProviders;

import java.util.Enumeration;

public class FieldProviderCollection extends RepositoryCollection implements IFieldProviders
{
    public
    FieldProviderCollection()
    {
        super();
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
    IFieldProviderInfo
    getInfo(Class _class)
    {
        Enumeration     enumeration;
        IFieldProviderInfo  info;

        enumeration = super.elements();

        while (enumeration.hasMoreElements())
        {
            info = (IFieldProviderInfo)enumeration.nextElement();
            // Compares the exact runtime class, so an instance of a subclass of _class does not
            // match. Returns the first match in enumeration order, or null when there is none.
            if (info.getClass().equals(_class))
                return info;
        }

        return (null);
    }


    public
    IFieldProviderInfo
    getInfo(AppOID _id)
    {
        return (IFieldProviderInfo)(get(_id));
    }


    public
    IFieldProviderInfo
    findByName(String _name)
    {
        throw new java.lang.UnsupportedOperationException("Method findByName() not yet implemented.");
    }


    public
    void
    add(IFieldProviderInfo _fieldProviderInfo)
    {
        super.add(_fieldProviderInfo);
    }


    public
    void
    remove(IFieldProviderInfo _fieldProviderInfo)
    {
        super.remove(_fieldProviderInfo);
    }
    

    public
    IFieldInfo
    createFieldInfo(AppAttributeInfo legacyFieldInfo)
    {
        IFieldInfo  result = null;
        boolean	    created = false;

        Enumeration enumeration = super.elements();

        // The loop stops at the first non-null conversion, so enumeration order decides which
        // provider wins. If no provider converts the attribute, or the collection is empty, null
        // is returned.
        while (!created && enumeration.hasMoreElements())
        {
            IFieldProviderInfo  info = (IFieldProviderInfo)enumeration.nextElement();

            result = info.convertLegacyFieldInfo(legacyFieldInfo);
            if (result != null)
               created = true;
        }

        return result;
    }
}
