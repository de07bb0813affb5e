/*
 * Registry of field providers, looked up by provider class or ID, that also turns a legacy
 * attribute into a field info through its providers.
 */
package com.hp.ov.ui.field;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.types.AppOID;

import java.util.Enumeration;

public interface IFieldProviders
{
    public void add(IFieldProviderInfo fieldProviderInfo);

    public void remove(IFieldProviderInfo fieldProviderInfo);

    public Enumeration elements();

    public int getCount();

    public IFieldProviderInfo getInfo(Class providerClass);

    public IFieldProviderInfo getInfo(AppOID id);

    public IFieldInfo createFieldInfo(AppAttributeInfo legacyFieldInfo);
}
