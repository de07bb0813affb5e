/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.rep.views;

import com.hp.ifc.types.AppOID;

/**
 * A legacy view of an entity.
 */
public interface IAppViewInfo
{
    AppOID getID();

    AppOID getEntityID();

    AppFieldInfo[] getFields();

    AppFieldInfo[] getSortKeys();

    AppFieldInfo[] getGroups();

    /** The view's name with its ID, for messages. */
    String toStringEx();
}
