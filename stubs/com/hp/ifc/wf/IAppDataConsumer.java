/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.wf;

import com.hp.ifc.rep.AppEntityInfo;

/** A field that lists entities it gets from a data provider. */
public interface IAppDataConsumer
{
    void setDataProvider(IAppDataProvider provider);

    void setEntityInfo(AppEntityInfo entityInfo);
}
