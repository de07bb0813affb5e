package com.hp.ov.ui.util;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The console's log. Levels run from 1 (errors) to 5 (details): the log file takes the lines at
 * or under the level given to init, the trace file takes every line. Nothing is written before
 * init.
 */
public final class Logging
{
    /**
     * Writers stay null until init, so println writes nothing before it or after close.
     */
    private static int s_level = 0;
    private static PrintWriter s_log = null;
    private static PrintWriter s_trace = null;

    /**
     * Opens the log and trace files, appending to them or starting them anew.
     */
    public static synchronized void init(int level, String logFile, String traceFile, boolean append)
    {
        // Closes the writers of an earlier init first, so calling init again replaces them rather
        // than leaving them open.
        close();
        s_level = level;
        // A null or unopenable path leaves just that file off; the other one is still written.
        s_log = open(logFile, append);
        s_trace = open(traceFile, append);
    }

    private static PrintWriter open(String file, boolean append)
    {
        if (file == null)
            return null;
        try
        {
            // Autoflush writes each println through at once, so lines already logged are on disk
            // if the process dies.
            return new PrintWriter(new FileWriter(file, append), true);
        }
        catch (IOException e)
        {
            // Logging cannot log its own failure, so it goes to stderr.
            System.err.println("Logging: cannot open " + file + ": " + e);
            return null;
        }
    }

    public static synchronized void close()
    {
        if (s_log != null) s_log.close();
        if (s_trace != null) s_trace.close();
        s_log = s_trace = null;
    }

    /**
     * Synchronized with init and close, so a line never goes to a writer that is being swapped or
     * closed.
     */
    public static synchronized void println(int level, String module, String text)
    {
        // Line format: "yyyy-MM-dd HH:mm:ss.SSS [level] module: text".
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()) + " [" + level + "] " + module + ": " + text;
        if (s_trace != null)
            s_trace.println(line);
        // With init level 3, lines of levels 1 to 3 reach the log and levels 4 and 5 reach only
        // the trace.
        if (s_log != null && level <= s_level)
            s_log.println(line);
    }
}
