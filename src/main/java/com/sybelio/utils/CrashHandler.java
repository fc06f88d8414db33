/*
 * Takes over the process's default uncaught-exception handling: init saves the existing handler
 * and installs the singleton, and each uncaught throwable becomes a text report written under a
 * random crash-*.crash name in crash storage. The report joins the time, app version name and
 * code, device info, optional listener extras and the stack trace chain, capped in size. Building
 * the report also sets the flush tag, so the logger flush that follows marks this crash.
 * Afterwards the process is killed or the throwable goes to the saved handler, as chosen at init.
 * JS errors can also be stored as crash files through a separate entry point.
 */
package com.sybelio.utils;

import android.content.Context;

import com.sybelio.logger.YrLogger;
import com.sybelio.logger.internal.FlushInfo;
import com.sybelio.logger.internal.FlushType;
import com.sybelio.manager.DeviceInfoManager;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.UUID;

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,由该类来接管程序,并记录错误报告.
 */

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String VERSION_NAME = "App Version Name";
    private static final String VERSION_CODE = "App Version Code";
    private static final String EXCEPTION_INFO = "Exception Infomation";
    private static final String PREFIX = "crash-";
    /**
     * 系统默认的UncaughtException处理类
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    /**
     * CrashHandler实例
     */
    private static CrashHandler sHandlerInstance;
    /**
     * 确保是否拦截异常
     */
    private static boolean sIsCatchCrashNeeded = false;
    /**
     * 程序的Context对象
     */
    private Context mContext;

    /**
     * 程序的版本号
     */
    private String mAppVerisonName;

    private YrLogger mLogger = new YrLogger("CrashHandler");
    
    /**
     * Set by init; may stay null, in which case reports carry no extra section.
     */
    private CrashHandlerListener mCrashHandlerListener = null;
    private FlushInfo mFlushInfo;

    /**
     * Cap in characters: 500 * 1024 = 512000. Longer stack text keeps only its first 512000
     * characters, so the deepest frames and causes at the end are lost.
     */
    private int MAX_SIZE = 500 * 1024; // 异常信息超过500K字符进行截断

    public interface CrashHandlerListener {
        String getExtraInfo();
    };

    /**
     * 保证只有一个CrashHandler实例
     */
    private CrashHandler() {
    }

    /**
     * 获取CrashHandler实例
     */
    public synchronized static CrashHandler getInstance() {
        if (sHandlerInstance == null) {
            sHandlerInstance = new CrashHandler();
        }
        return sHandlerInstance;
    }

    /**
     * 初始化，注册Context对象
     * 
     * @param context
     * @param isCatchCrash
     */
    public void init(Context context, CrashHandlerListener crashHandlerListener, boolean isCatchCrash) {
        // Same as the four-argument init with an empty version name, which then appears blank in
        // reports.
        init(context, crashHandlerListener, isCatchCrash, "");
    }

    /**
     * 初始化CrashHandler
     * 
     * @param context
     * @param isCatchCrash
     * @param appVersionName
     *            版本名字
     */
    public void init(Context context, CrashHandlerListener crashHandlerListener, boolean isCatchCrash, String appVersionName) {
        mContext = context;
        mCrashHandlerListener = crashHandlerListener;
        sIsCatchCrashNeeded = isCatchCrash;
        mAppVerisonName = appVersionName;
        // The handler present before this one is kept so crashes can be passed on to it.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);

    }

    /**
     * 当UncaughtException发生时会转入该函数来处理
     * 
     * @param uncaughtEx
     */
    @Override
    public void uncaughtException(Thread thread, Throwable uncaughtEx) {

        // handleException is false only for a null throwable; then the saved handler, if any,
        // handles it and nothing is written or flushed.
        if (!handleException(uncaughtEx) && mDefaultHandler != null) {
            // 如果用户没有处理则让系统默认的异常处理器来处理
            mDefaultHandler.uncaughtException(thread, uncaughtEx);
        } else {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                mLogger.e("error : ", e);
            }

            // mFlushInfo was set while the report was built in handleException, so this flush
            // carries this crash's tag.
            YrLogger.flush(mFlushInfo);

            // With isCatchCrash true the process ends here and the saved handler never sees the
            // throwable; otherwise it receives the throwable after the report is stored.
            if (sIsCatchCrashNeeded) {
                // 退出程序
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
            } else {
                mDefaultHandler.uncaughtException(thread, uncaughtEx);
            }
        }

    }

    /**
     * 自定义错误处理方法 保存异常信息到文件
     * 
     * @param uncaughtEx
     * @return
     */
    private boolean handleException(Throwable uncaughtEx) {
        if (uncaughtEx == null) {
            return false;
        }

        saveCrashInfo2File(uncaughtEx, mContext);

        return true;
    }

    /**
     * 保存错误信息到文件中
     * 
     * @param uncaughtEx
     * @return 返回文件名称
     */
    private String saveCrashInfo2File(Throwable uncaughtEx, Context mContext) {
        String fileName = getFileName();
        // Despite its name this holds the full report text, which is passed to the store as file
        // content.
        String filePath = getAllResult(uncaughtEx, mContext);

        StorageManager.store(StorageManager.StoragePath.CRASH_PATH, fileName, filePath);
        return fileName;
    }

    /**
     * 保存JS错误信息到文件中
     * 
     * @param message
     */
    public void saveJsCrashInfo2File(String message) {
        String fileName = getFileName();
        StorageManager.store(StorageManager.StoragePath.CRASH_PATH, fileName, message, true);
    }

    /**
     * Prints the top-level trace, then a separate trace for each nested cause, following getCause
     * until it returns null.
     */
    private String getExceptionInfo(Throwable uncaughtEx) {
        Writer info = new StringWriter();
        PrintWriter printWriter = new PrintWriter(info);
        uncaughtEx.printStackTrace(printWriter);
        Throwable cause = uncaughtEx.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        return info.toString();
    }

    /**
     * 保存错误信息 所有的异常信息
     * 
     * @param uncaughtEx
     * @return
     */
    private String getAllResult(Throwable uncaughtEx, Context context) {
        String result = "";

        DeviceInfo deviceInfo = DeviceInfoManager.getDeviceInfo();

        String time = Utils.getTimeAsString();
        result += "\n\nTime=" + time + "\n";
        result += VERSION_NAME + "=" + mAppVerisonName + "\n";
        result += VERSION_CODE + "=" + Utils.getVersionCode(context) + "\n";
        result += deviceInfo.toString() + "\n";
        
        if(mCrashHandlerListener != null) {   
            result += mCrashHandlerListener.getExtraInfo() + "\n";
        }
         
        String exceptionInfo = getExceptionInfo(uncaughtEx);
        if (!Utils.isStringEmpty(exceptionInfo) && exceptionInfo.length() > MAX_SIZE) {
            exceptionInfo = exceptionInfo.substring(0, MAX_SIZE);
        }

        result += "\n" + EXCEPTION_INFO + "={\n" + exceptionInfo + "\n}";

        // The tag is "crash,<time>,<MAC>", using the same time string written into the report.
        mFlushInfo = new FlushInfo(FlushType.FlushType_Crash, "crash,"+time +","+deviceInfo.getMacAddress());
        return result;
    }

    private String getFileName() {
        // A random UUID keeps each report file name distinct, e.g. crash-<uuid>.crash.
        String filenameKey = UUID.randomUUID().toString();
        String fileName = PREFIX + filenameKey + ".crash";

        return fileName;
    }

}
