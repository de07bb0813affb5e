/*
 * Writes a message at a level for a named module.
 */
package com.hp.ov.ui;

public interface ILog
{
    public void log(int level, String module, String message);
}
