/*
 * Starts the SDK's shared services and switches the server environment. init must run with the
 * Application before other SDK use: it sets up the base library, event center, context provider,
 * cookies, behaviour logging, router and recording engine, then applies the production
 * environment. setEnv first passes the environment to HomeworkConfig, then hands the recomputed
 * host and log settings to the log uploader and the app-info configs, so those calls must follow
 * the HomeworkConfig update.
 */
package com.sybelio.library.thirdhome;

import android.app.Application;

import com.sybelio.base.BaseLibrary;
import com.sybelio.catchlogger.CatchLogger;
import com.sybelio.config.BaseAppInfoConfig;
import com.sybelio.config.YrConfig;
import com.sybelio.download.update.config.AppBaseLayoutConfig;
import com.sybelio.library.recordengine.RecordEngineFactory;
import com.sybelio.library.router.YQRouter;
import com.sybelio.logger.BehaviourLogger;
import com.sybelio.logger.ConsoleLogger;
import com.sybelio.logger.YrLogger;
import com.sybelio.logger.upload.LogHandlerManager;
import com.sybelio.manager.EventCenterManager;
import com.sybelio.network.YrCookieManager;
import com.sybelio.utils.ContextProvider;

public class HomeworkSDK {

    public static final String PRODUCT_ENV = "prod";
    public static final String STAGING_ENV = "staging";
    public static final String TEST_ENV = "test";
    /**
     * SDK 初始化，在App入口处调用
     *
     * @param context Application context.
     */
    public static void init(Application context) {
        BaseLibrary.init(context, HomeworkConfig.APP_NAME, false, "");
        // 初始化Eventcenter
        EventCenterManager.initEventCenterManager();
        // 初始化App内部使用的Context
        ContextProvider.init(context);
        //初始化Cookie管理
        YrCookieManager.init(context);
        // 初始化事件日志
        YrLogger.registerLogger(new BehaviourLogger(YrConfig.getBehaviourLogPath(),null));
        // 初始化路由
        YQRouter.init(context, new HomeworkRouteConfig());
        //录音评测SDK初始化
        RecordEngineFactory.init(context);

        // Runs last so the environment-dependent configs are filled even if the host app never
        // calls setEnv itself.
        setEnv(PRODUCT_ENV);
    }


    /**
     * An unrecognised string gets production hosts from HomeworkConfig but is still passed
     * unchanged to BaseAppInfoConfig.
     */
    public static void setEnv(String netEnv){
        HomeworkConfig.setEnv(netEnv);
        if(TEST_ENV.equals(netEnv)){
            // 初始化控制台日志（测试需要）
            YrLogger.registerLogger(new ConsoleLogger());
            YrLogger.isEnable(CatchLogger.class,true);
        }
        LogHandlerManager.init(HomeworkConfig.LOG_DB_NAME, HomeworkConfig.YR_UP_LOAD_LOG_URL);
        AppBaseLayoutConfig.initAppParams(HomeworkConfig.YR_HOST+"", HomeworkConfig.APP_PRODUCT_ID, HomeworkConfig.APP_PRODUCT_NAME, null, null, HomeworkConfig.APP_NAME_CHINESE);
        BaseAppInfoConfig.init(HomeworkConfig.APP_KEY, HomeworkConfig.APP_NAME_CHINESE, HomeworkConfig.YR_HOST, netEnv);
    }
}
