/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.wf;

/** Marks a consumer that takes a whole entity set as its value. */
public interface IAppEntitySetListener
{
}
