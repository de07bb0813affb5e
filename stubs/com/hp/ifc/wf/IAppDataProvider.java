/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.wf;

import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppWhere;

/** Gives a data consumer the entities it may list. */
public interface IAppDataProvider
{
    IAppEntitySet find(IAppDataConsumer consumer, AppAttributeSelection selection, AppWhere query);

    int count(IAppDataConsumer consumer, AppWhere query);

    AppWhere getListWhere(IAppDataConsumer consumer, AppWhere where);
}
