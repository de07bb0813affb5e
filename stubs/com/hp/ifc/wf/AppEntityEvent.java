/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.wf;

import com.hp.ifc.types.AppOID;

/**
 * A change of an entity. Reasons: 1 values changed, 3 reload, 5/6 enabled or disabled,
 * 7/8 required or not, 9/10 read-only or not.
 */
public class AppEntityEvent
{
    public final int reason;
    public final AppOID[] attribute;
    public final Object argument;

    public AppEntityEvent(int reason, AppOID attribute, Object argument)
    {
        this(reason, attribute == null ? null : new AppOID[] { attribute }, argument);
    }

    public AppEntityEvent(int reason, AppOID[] attribute, Object argument)
    {
        this.reason = reason;
        this.attribute = attribute;
        this.argument = argument;
    }
}
