/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.wf;

public interface IAppEntityListener
{
    void entityEvent(IAppEntity sender, AppEntityEvent event);
}
