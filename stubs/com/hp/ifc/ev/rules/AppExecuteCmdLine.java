/* Stand-in for the object server's client library: a plain in-process replacement, see README. */
package com.hp.ifc.ev.rules;

import com.hp.ifc.rep.rules.actions.AppRuleCmdExecInfo;

/**
 * The stand-in runs no command: it reports the command line that would run.
 */
public final class AppExecuteCmdLine
{
    public static void execute(boolean debug, AppRuleCmdExecInfo info, String ruleName)
    {
        System.out.println("UI rule \"" + ruleName + "\": command line not run: " + info.getCommandLine());
    }
}
