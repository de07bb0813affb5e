/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ov.obs.rep;

import com.hp.ifc.types.AppOID;

/** An item that a repository collection keeps under its ID. */
public interface IRepositoryInfo
{
    AppOID getID();
}
