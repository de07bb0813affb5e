/*
 * Checks how Logging.init routes messages by level. Levels up to the threshold go to the log file
 * and higher levels only to the trace file. Append mode, a new init and close decide what the file
 * keeps. Files go into a JUnit temporary directory.
 */
package com.hp.ov.ui.util;

import static org.junit.jupiter.api.Assertions.*;

import com.hp.ov.ui.ILog;
import com.hp.ov.ui.client.common.TestConsole;
import com.hp.ov.ui.client.common.manager.BaseLog;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Logging, BaseLog and the framework's log. */
class LoggingTest
{
    @TempDir
    Path dir;

    String read(String file) throws Exception
    {
        return Files.readString(dir.resolve(file));
    }

    @Test
    void consoleLogWritesByLevel() throws Exception
    {
        // Threshold 3: the console's level-3 login line and the level-2 warning reach the log,
        // while the level-4 and level-5 lines appear only in the trace, each shown as "[level]
        // module: text".
        Logging.init(3, dir.resolve("log").toString(), dir.resolve("trace").toString(), false);
        ILog log = TestConsole.connect("agent", "secret").getLog();
        log.log(2, "Test", "warned");
        log.log(4, "Test", "detailed");
        Logging.close();
        String logText = read("log"), trace = read("trace");
        assertTrue(logText.contains("[3] Console: Object Server login succeeded"));
        assertTrue(logText.contains("[2] Test: warned"));
        assertFalse(logText.contains("detailed"));
        assertFalse(logText.contains("[5]"));
        assertTrue(trace.contains("[4] Test: detailed"));
        assertTrue(trace.contains("[5] Console: User settings file"));
    }

    @Test
    void appendKeepsLinesAndCloseStopsWriting() throws Exception
    {
        String file = dir.resolve("log").toString();
        BaseLog log = new BaseLog();
        // A null trace path gives a log with no trace file; the second init uses append, so
        // "first" survives it.
        Logging.init(1, file, null, false);
        log.log(1, "M", "first");
        Logging.init(1, file, null, true);
        log.log(1, "M", "second");
        Logging.close();
        // After close, logging still returns normally but writes nothing.
        log.log(1, "M", "closed");
        String text = read("log");
        assertTrue(text.contains("first") && text.contains("second") && !text.contains("closed"));
        // A new init without append starts the file afresh, so "first" is gone.
        Logging.init(1, file, null, false);
        log.log(1, "M", "third");
        Logging.close();
        assertFalse(read("log").contains("first"));
    }
}
