/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.wf;

import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;

/**
 * Entities of one kind, such as the members of a nested set.
 */
public interface IAppEntitySet
{
    AppEntityInfo getEntityInfo();

    /** Adds a new entity of the given type (null for the set's own type). */
    IAppEntity addNew(AppOID template, AppAttributeSelection selection, AppOID type);

    boolean containsOID(AppOID id);

    IAppEntity open(AppOID id, AppAttributeSelection selection, boolean onServer);

    int size();
}
