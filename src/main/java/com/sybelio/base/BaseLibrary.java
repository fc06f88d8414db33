/*
 * Static entry point that sets up the app's shared helpers in one fixed order: the context
 * provider, the config holding the app name, shared preferences, the crash handler with its
 * listener and app version, the home key receiver, and last the removal of the temporary cache
 * directory. The shorter overloads fill in a null crash listener and pass true for the network
 * flag.
 */
package com.sybelio.base;

import android.content.Context;

import com.sybelio.config.YrConfig;
import com.sybelio.download.CacheManager;
import com.sybelio.manager.YQZYHomeWatcherManager;
import com.sybelio.utils.ContextProvider;
import com.sybelio.utils.CrashHandler;
import com.sybelio.utils.SharedPreferencesManager;

/**
 * 基础公共库
 * 提供App统一的配置
 * 
 */
public final class BaseLibrary {
    
    private BaseLibrary() {
        // 外部类应该不用实例化来使用
    }
    
    public static void init(Context context, String appName, 
            boolean isSupportCrashHandler, CrashHandler.CrashHandlerListener listener, String appVersion, boolean isUseNetwork) {

        ContextProvider.init(context);
    	YrConfig.init(appName);
    	SharedPreferencesManager.createInstance(context);
    	CrashHandler.getInstance().init(context, listener, isSupportCrashHandler, appVersion);
    	
    	YQZYHomeWatcherManager.registerHomeKeyReceiver();
    	
    	CacheManager.delTmpCacheDirectory(context);
    }
    
    
    public static void init(Context context, String appName, 
            boolean isSupportCrashHandler, CrashHandler.CrashHandlerListener listener, String appVersion) {
    	init(context, appName, isSupportCrashHandler, listener, appVersion, true);
    }
    
    public static void init(Context context, String appName, 
            boolean isSupportCrashHandler, String appVersion) {
    	init(context, appName, isSupportCrashHandler, null, appVersion, true);
    }
}
