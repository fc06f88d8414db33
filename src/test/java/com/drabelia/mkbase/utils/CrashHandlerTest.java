/*
 * Installs CrashHandler on top of a recording default handler, crashes a named worker thread, and
 * checks both outcomes: the exception reaches the recording handler, and today's log file in
 * LogUtils' directory holds the CrashHandler line and the exception text. The real default handler
 * is saved first and restored in finally, so the recording one does not outlive the test.
 */
package com.drabelia.mkbase.utils;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A crash on any thread is written to the day's log file and then passed on to the handler that was there before. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashHandlerTest {

    @Test
    public void crashIsLoggedAndPassedOn() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        // Log lines go to the file only once the agreement is confirmed, so this is switched on
        // first.
        LogUtils.config.agreementConfirm = true;
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] passedOn = {null};
        // This is set before init, so it is the earlier handler that CrashHandler should pass the
        // crash to.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn[0] = e);
        try {
            CrashHandler.getInstance().init();
            Thread worker = new Thread(() -> {
                throw new IllegalStateException("课件解析失败");
            }, "courseware-loader");
            worker.start();
            // The uncaught-exception handler runs on the dying thread before it ends, so after
            // join both the logging and the hand-on have happened.
            worker.join();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }

        assertTrue(passedOn[0] instanceof IllegalStateException);
        File log = new File(LogUtils.config.getMDir(),
                "log-" + new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()) + ".txt");
        String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        // Passing the text as the assert message prints the log when the check fails.
        assertTrue(text, text.contains("E/CrashHandler: uncaught exception in thread courseware-loader"));
        assertTrue(text, text.contains("java.lang.IllegalStateException: 课件解析失败"));
    }
}
