/*
 * Registry of view providers: providers are added and removed, enumerated, and looked up either by
 * their ID or by their class.
 */
package com.hp.ov.ui.view;

import com.hp.ifc.types.AppOID;

import java.util.Enumeration;

public interface IViewProviders
{
    public void add(IViewProviderInfo viewProviderInfo);

    public void remove(IViewProviderInfo viewProviderInfo);

    public Enumeration elements();

    public IViewProviderInfo getViewProviderInfo(AppOID id);

    public IViewProviderInfo getViewProviderInfo(Class providerClass);
}
