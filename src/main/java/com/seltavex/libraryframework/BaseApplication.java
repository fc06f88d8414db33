/*
 * Base Application that does process-wide setup once, from onCreate, and only in the main process,
 * whose name equals the package name. setApplication stores the instance, fills static string
 * lists from array resources, starts the routing, database, HTTP, logging and crash libraries, and
 * tracks activities through lifecycle callbacks. The push channels, X5 environment and full Umeng
 * setup wait for InitAfterAffirm, which callers must invoke after setApplication because they rely
 * on the stored instance. Umeng is only pre-initialised before then.
 */
package com.seltavex.libraryframework;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.haoge.easyandroid.EasyAndroid;
import com.lzy.okgo.OkGo;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.seltavex.library_utils.IniUtils;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.LogUtils;
import com.seltavex.library_utils.Util;
import com.seltavex.libraryframework.carsh.CrashHandler;
import com.seltavex.libraryframework.utils.AppManager;
import com.seltavex.libraryframework.utils.Cache_Url;
import com.seltavex.libraryframework.utils.CookieSp;
import com.seltavex.compentservice.R;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Arrays;

import org.litepal.LitePal;

public abstract class BaseApplication extends Application {
    /**
     * Set by setApplication before any other setup step, because the list loaders and the SDK init
     * helpers read resources and context through it.
     */
    private static Application sInstance;

    private static ArrayList<String> supprtList;
    /**
     * These lists are filled only in the main process; in other processes they stay null until a
     * getter replaces them with an empty list.
     */
    static ArrayList<String> arrayList;
    static ArrayList<String> imgList;
    static ArrayList<String> notimgList;
    static ArrayList<String> videoList;

    static {
        // Runs once when the class loads, so the share platform keys are in place before any
        // instance exists.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    public abstract void initModuleApp(Application application);

    public abstract void initModuleData(Application application);

    @Override
    public void onCreate() {
        super.onCreate();
        // All setup is routed through the static method, which returns early in any non-main
        // process.
        BaseApplication.setApplication(this);
    }


    private static void initSupportCheck() {
        String[] supports = sInstance.getResources().getStringArray(R.array.support);
        supprtList = new ArrayList<>(Arrays.asList(supports));
    }

    public static ArrayList<String> getSupportCheck() {
        // Never returns null. If setApplication skipped setup, callers get an empty list, and
        // later getters return that same list.
        if (supprtList == null) {
            supprtList = new ArrayList<>();
        }
        return supprtList;
    }


    /**
     * Copies the array into a mutable ArrayList, so callers can add or remove items without
     * touching the resource.
     */
    private static ArrayList<String> initStringList(int resId) {
        String[] gpsItems = sInstance.getResources().getStringArray(resId);
        return new ArrayList<>(Arrays.asList(gpsItems));
    }

    private static ArrayList<String> initImgArrayString() {
        String[] gpsItems = sInstance.getResources().getStringArray(R.array.image);
        return new ArrayList<>(Arrays.asList(gpsItems));
    }

    public static ArrayList<String> getNotImgStringList() {
        if (notimgList == null) {
            notimgList = new ArrayList<>();
        }
        return notimgList;
    }

    public static ArrayList<String> getVideoList() {
        if (videoList == null) {
            videoList = new ArrayList<>();
        }
        return videoList;
    }


    public static ArrayList<String> getImgStringList() {
        if (imgList == null) {
            imgList = new ArrayList<>();
        }
        return imgList;
    }

    private static ArrayList<String> initArrayString() {
        String[] gpsItems = sInstance.getResources().getStringArray(R.array.gps_items);
        return new ArrayList<>(Arrays.asList(gpsItems));
    }

    public static ArrayList<String> getArrayStringList() {
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        return arrayList;
    }

    public static synchronized void setApplication(final Application application) {
        // getCurrentProcessName returns null when no process matches, and equals(null) is false,
        // so setup is also skipped then. For package "a.b", a process named "a.b:push" fails the
        // check and returns here.
        if (!application.getApplicationContext().getPackageName().equals(getCurrentProcessName(application.getApplicationContext()))) {
            return;
        }
        // Installs a global RxJava handler so errors that no subscriber receives are logged
        // instead of sent to the default handler.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                KLog.e(throwable.getMessage());
            }
        });
        // Must come before initSupportCheck and the list loads below, which read resources through
        // sInstance.
        sInstance = application;
        EasyAndroid.init(application);
        Util.init(application);
        LogUtils.init(application);
        initSupportCheck();
        arrayList = initStringList(R.array.gps_items);
        imgList = initStringList(R.array.image);
        notimgList = initStringList(R.array.notimg);
        videoList = initStringList(R.array.video);

        // initConfigInfo below calls IniUtils.createFile again with the same package name and
        // context.
        IniUtils.createFile(sInstance.getPackageName(), sInstance);
        CookieSp.createFile();

        BaseApplication.initARouter();
        preInitUmeng();

        LitePal.initialize(application);
        BaseApplication.initConfigInfo(application);
        OkGo.getInstance().init(application);
        CrashHandler.getInstance().init(application.getApplicationContext());
        // Keeps AppManager's activity set in step with creation and destruction; the other
        // callbacks do nothing.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removing on destroy stops AppManager from keeping references to finished
                // activities.
                AppManager.getAppManager().removeActivity(activity);
            }
        });
        QbSdk.disableSensitiveApi();// 关闭 X5 内核的敏感接口调用，防止在用户同意前读取隐私数据
    }

    /**
     * Needs setApplication to have run first: QbSdkInit goes through getInstance, which throws,
     * and initUmeng does nothing while sInstance is null.
     */
    public static void InitAfterAffirm(Context con) {
        initCloudChannel(con);
        QbSdkInit();
        initUmeng();
    }

    public static void QbSdkInit() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean arg0) {

            }
        };
        // Both callbacks are empty, so the result of X5 loading is neither observed nor logged.
        QbSdk.initX5Environment(getInstance(), cb);
    }

    public static Application getInstance() {
        if (sInstance == null) {
            // Fails fast so a missing subclass or setApplication call shows up at the first
            // access.
            throw new NullPointerException("please inherit BaseApplication or call setApplication.");
        }
        return sInstance;
    }


    private static void initARouter() {
        ARouter.init(getInstance());
    }

    private static void initLeak() {
        // LeakCanary runs its analysis in a separate process of the same app, which this check
        // detects.
        if (LeakCanary.isInAnalyzerProcess(getInstance())) { // 在 LeakCanary 的分析进程中不做初始化
            return;
        }
        LeakCanary.install(getInstance());
    }

    /**
     * 初始化云推送服务
     */
    private static void initCloudChannel(Context applicationContext) {
        // The factory must be initialised before getCloudPushService can return the service.
        PushServiceFactory.init(applicationContext);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // Registration is asynchronous; success or failure is only logged, so push not being ready
        // does not block startup.
        pushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.d("TAG", "init cloudchannel success");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.d("TAG", "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
        /**
         * 注册小米消息通道。 appId 和 appKey 由小米方面分配
         */
        MiPushRegister.register(applicationContext, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        /**
         * 注册华为消息通道。请确保集成了华为推送 SDK
         */
        HuaWeiRegister.register(sInstance);
    }

    private static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager == null) {
            return null;
        }
        // Returns the name of the entry whose pid equals this process's pid, or null when none
        // matches.
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    public static void initConfigInfo(Context con) {
        IniUtils.createFile(con.getPackageName(), con);//ini相关
        // The trailing 0 is passed unchanged to Cache_Url.setBasePath with the path from
        // Util.getSdcards.
        Cache_Url.setBasePath(Util.getSdcards(con), 0);
    }

    public static void preInitUmeng() {  //友盟
        // Pre-initialisation is the only Umeng call made before InitAfterAffirm; the full init
        // comes later in initUmeng.
        UMConfigure.preInit(sInstance.getApplicationContext(), "YOUR_UMENG_APP_KEY", "zjy");
    }

    public static void initUmeng() {
        // Guards against a call before setApplication, in which case Umeng stays only
        // pre-initialised or not set up at all.
        if (sInstance != null) {
            UMConfigure.init(sInstance.getApplicationContext(), "YOUR_UMENG_APP_KEY", "zjy",
                    UMConfigure.DEVICE_TYPE_PHONE, null);
            UMConfigure.setLogEnabled(false);//关闭日志输出
        }
    }
}
