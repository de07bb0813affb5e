/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.wf;

import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppWhere;

/**
 * An entity opened in a session. Its state is 0 when new, 1 when saved and 2 when deleted.
 */
public interface IAppEntity
{
    AppOID getID();

    AppEntityInfo getEntityInfo();

    int getEntityState();

    AppEntityHome getHome();

    AppSession getSession();

    /** The entity or set this one was opened through, or null. */
    Object getParent();

    AppEntityProperties getProperties();

    String getFunctionalId();

    Object getValue(AppOID attribute);

    String getValueAsString(AppOID attribute);

    Object getValueAsSet(long attribute);

    void setValue(AppOID attribute, Object value);

    /** @param runRules false marks the change event with AppEntity.NoAttrChanged, so no rule runs */
    void setValue(AppOID attribute, Object value, boolean runRules);

    boolean isChanged();

    boolean isAggregated();

    boolean isUsedAsUpdater();

    void beginEdit(boolean checkAuthorizations);

    void saveEdit();

    void cancelEdit();

    void transferChanges();

    void transferWithoutValidation();

    IAppEntitySet getList(AppOID attribute, AppAttributeSelection selection, AppWhere where);

    void getListWhere(AppOID attribute, AppWhere where);

    void addEntityListener(IAppEntityListener listener);

    void removeEntityListener(IAppEntityListener listener);
}
