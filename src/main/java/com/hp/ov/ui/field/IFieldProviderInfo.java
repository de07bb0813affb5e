package com.hp.ov.ui.field;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.forms.AppPageAttributeInfo;
import com.hp.ov.ui.IUIExtensionInfo;

/**
 * Makes field infos of legacy attributes; null for what it does not provide.
 */
public interface IFieldProviderInfo extends IUIExtensionInfo
{
    /**
     * Null for a null attribute or one the provider does not handle; callers must check.
     */
    public IFieldInfo convertLegacyFieldInfo(AppAttributeInfo attribute);

    public IFieldInfo convertLegacyFieldInfo(AppPageAttributeInfo pageAttribute);
}
