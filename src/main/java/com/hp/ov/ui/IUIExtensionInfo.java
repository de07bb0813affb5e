package com.hp.ov.ui;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.AppSession;
import com.hp.ov.obs.rep.IRepositoryInfo;

/**
 * Description of a UI extension (item, cartridge, form, view, field, provider): its ID, name,
 * image and the classes that implement it for each type of console.
 */
public interface IUIExtensionInfo extends IRepositoryInfo
{
    /**
     * The ID is the key for lookups such as getCartridgeInfo, getFormInfo and IItems.getInfo.
     */
    public AppOID getID();

    public String getName();

    public String getImageName();

    public void setImageName(String imageName);

    /**
     * In UIExtensionInfo this is false for a null console and for a session that is not logged on.
     */
    public boolean isValid(IConsole console);

    /** The text shown for this extension in a session. */
    public String toString(AppSession session);

    /** A new instance of the class registered for the console class, or null when none is. */
    public Object createImplementationInstance(Class consoleClass);
}
