/*
 * Catches exceptions that no thread handled, passes each one to LogUtils.eTag along with the
 * thread name, app version and device model and release, waits 500 ms, then hands the crash on.
 * getInstance lazily creates one shared instance with double-checked locking on a volatile field.
 * init must run once at startup: it saves the previous default handler and installs this one. When
 * no earlier handler was saved, the process is killed and the VM exits with status 1.
 */
package com.drabelia.mkbase.utils;

/**
 * 未捕获异常处理：先把异常写入日志（LogUtils 会落到日志文件），再交给系统默认处理
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    private static volatile CrashHandler sInstance;

    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        if (sInstance == null) {
            synchronized (CrashHandler.class) {
                if (sInstance == null) {
                    sInstance = new CrashHandler();
                }
            }
        }
        return sInstance;
    }

    public void init() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A second init call would otherwise save this object as its own previous handler, and
        // forwarding a crash would then recurse.
        if (current == this) {
            return;
        }
        mDefaultHandler = current;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        LogUtils.eTag(TAG, "uncaught exception in thread " + thread.getName()
                + ", app " + AppUtils.getAppVersionName() + "(" + AppUtils.getAppVersionCode() + ")"
                + ", device " + DeviceUtils.getModel() + " Android " + DeviceUtils.getSDKVersionName(), throwable);
        try {
            // 给日志文件写入线程留一点时间
            Thread.sleep(500);
        } catch (InterruptedException ignored) {
        }
        // Forwarding lets the earlier default handler run its usual crash handling after the log
        // entry is written.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, throwable);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }
}
