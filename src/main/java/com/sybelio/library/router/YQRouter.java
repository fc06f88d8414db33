/*
 * Resolves Postcard requests and carries them out. init stores the application context and route
 * config, and after that getIntance hands out the single router. Each navigation first calls
 * complete, which looks the path up in the config and merges the RouteMeta and the URI query into
 * the postcard. The route type then picks the action. METHOD calls a method named by the path,
 * with arguments read from the bundle. FRAGMENT returns a new fragment whose arguments are the
 * bundle. Any other type starts an activity on the main thread. The callback reports found,
 * arrival or lost.
 */
package com.sybelio.library.router;

import android.app.Activity;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sybelio.library.router.exception.InitException;
import com.sybelio.library.router.exception.NoRouteFoundException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * 路由类
 */
public class YQRouter {

    /**
     * Fallback context used whenever navigation gets a null context. It is kept for the life of
     * the process.
     */
    private static Context sContext;
    /**
     * Maps a path to a RouteMeta through getMeta. It must be set by init before any navigation
     * with a path.
     */
    private static YQRouterConfigInterface sConfig;

    /**
     * Created only inside init, so it stays null until init runs.
     */
    private static volatile YQRouter instance;

    //当前是否初始化成功
    private static boolean sInit = false;


    /**
     * Optional. When set, every plugin route, fragment or activity, is handed to it instead of
     * being opened directly.
     */
    private IRouterInterceptInterface intercept;

    private YQRouter() {
    }

    /**
     * 初始化方法
     *
     * @param context
     * @param config
     */
    public static void init(Context context, YQRouterConfigInterface config) {
        // Only the first init call stores the context and config. Later calls are ignored, so the
        // route table cannot be replaced after startup.
        if (!sInit) {
            sContext = context;
            sConfig = config;
            instance = new YQRouter();
        }
        sInit = true;
    }

    /**
     * 获取路由实例
     *
     * @return
     */
    public static YQRouter getIntance() {
        // Calling this before init throws InitException instead of returning null.
        if (!sInit) {
            throw new InitException("YQRouter 没有初始化 init方法");
        }
        return instance;
    }

    /**
     * 设置路由拦截器
     *
     * @param intercept
     */
    public void setIRouterInterceptInterface(IRouterInterceptInterface intercept) {
        this.intercept = intercept;
    }

    /**
     * 构造Postcard 对象使用 URI
     *
     * @param uri
     * @return
     */
    public Postcard build(Uri uri) {
        // The build methods only create and fill a Postcard. Nothing is resolved until navigation
        // is called on it.
        return new Postcard().withUri(uri);
    }

    /**
     * 通过路由跳转
     *
     * @param path 路由路径
     * @return
     */
    public Postcard build(String path) {
        return new Postcard().withPath(path);
    }

    /**
     * 使用Class 对象来直接跳转
     *
     * @param targetClazz Class对象
     * @return
     */
    public Postcard build(Class<?> targetClazz) {
        return new Postcard().withClazz(targetClazz);
    }

    /**
     * activity 跳转
     *
     * @param context
     * @param postcard
     * @param callback
     */
    public Object navigation(Context context, Postcard postcard, NavigationCallback callback) {
        // A request code of -1 means no result is requested, because the activity branch uses
        // startActivityForResult only when the code is greater than 0.
        return navigation(context, postcard, -1, callback);
    }


    /**
     * activity 跳转
     *
     * @param context
     * @param postcard
     * @param callback
     */
    public Object navigation(Context context, final Postcard postcard, int requestCode, final NavigationCallback callback) {
        try {
            Context mContext = context;
            // If the fallback context is not an Activity, the activity branch adds
            // FLAG_ACTIVITY_NEW_TASK unless flags were set explicitly.
            if (context == null) {
                mContext = YQRouter.sContext;
            }
            // This must run first. It fills in the route type, target class or name, and params
            // from the config, and every branch below reads them.
            complete(postcard);
            if (postcard.getRouteType() == RouteType.METHOD) {
                Class clazz = postcard.getTargetClazz();
                if (clazz == null) {
                    if (!TextUtils.isEmpty(postcard.getTargetName())) {
                        // Class.forName throws if there is no such class. The outer catch turns
                        // that into onLost.
                        clazz = Class.forName(postcard.getTargetName());
                    }
                }
                if (clazz != null) {
                    Object object;
                    // Class.newInstance needs an accessible no-argument constructor on the target
                    // class.
                    object = clazz.newInstance();
                    Method method;
                    if (postcard.getParams() != null && postcard.getParams().length > 0) {
                        // Parameter types come from each ParamsItem, and values are read from the
                        // bundle by the item's key, in declaration order. For example, items (id
                        // INT, name STRING) look up a method named after the path that takes those
                        // two types, and pass the bundle values stored under "id" and "name".
                        Class[] methodPrameters = new Class[postcard.getParams().length];
                        Object[] parameters = new Object[postcard.getParams().length];
                        for (int i = 0; i < postcard.getParams().length; i++) {
                            methodPrameters[i] = postcard.getParams()[i].getTypeClazz();
                            parameters[i] = getParamsFromBundle(postcard, postcard.getParams()[i].key, postcard.getParams()[i].type);
                        }
                        // The path, with its leading slash removed, is the method name.
                        // getDeclaredMethod finds only methods declared on this class itself, not
                        // inherited ones.
                        method = clazz.getDeclaredMethod(postcard.getPath(), methodPrameters);
                        method.invoke(object, parameters);
                    } else {
                        method = clazz.getDeclaredMethod(postcard.getPath());
                        method.invoke(object);
                    }
                } else {
                    if (null != callback) {
                        callback.onLost(postcard);
                    }
                }
            } else if (postcard.getRouteType() == RouteType.FRAGMENT) {
                // Plugin fragments are not created here. The interceptor's result is returned,
                // with a null intent.
                if (intercept != null && postcard.isPlugin()) {
                    return intercept.onPluginIntercept(mContext, null, postcard);
                }
                Class as = Class.forName(postcard.getTargetName());
                Constructor constructor;
                constructor = as.getConstructor();
                Object instance = constructor.newInstance();
                // Both framework and androidx fragments receive the bundle as arguments. Any other
                // object is returned without it.
                if (instance instanceof Fragment) {
                    ((Fragment) instance).setArguments(postcard.getBundle());
                } else if (instance instanceof androidx.fragment.app.Fragment) {
                    ((androidx.fragment.app.Fragment) instance).setArguments(postcard.getBundle());
                }
                return instance;
            } else {
                int flags = postcard.getFlag();
                final Intent intent = new Intent();
                //判断是否是插件化的activity
                if (!postcard.isPlugin()) {
                    if (postcard.getTargetClazz() == null) {
                        postcard.setTargetClazz(Class.forName(postcard.getTargetName()));
                    }
                    intent.setClass(mContext, postcard.getTargetClazz());
                } else {
                    intent.setComponent(new ComponentName(mContext.getApplicationInfo().packageName, postcard.getTargetName()));
                }

                // onFound is called on the calling thread, before the activity is started.
                if (null != callback) {
                    callback.onFound(postcard);
                }

                final Bundle bundle = postcard.getBundle();
                intent.putExtras(bundle);
                // Explicit flags replace the default. For example,
                // withFlags(FLAG_ACTIVITY_CLEAR_TOP) from a non-Activity context gives only that
                // flag, without NEW_TASK.
                if (-1 != flags) {
                    intent.setFlags(flags);
                } else if (!(mContext instanceof Activity)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                final int finalRequestCode = requestCode;
                final Context finalMContext = mContext;
                // The start is posted to the main looper, so it runs later even when navigation is
                // called on the main thread. navigation returns before the activity starts. Errors
                // inside run reach the callback as onLost, not the outer catch.
                android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (intercept != null && postcard.isPlugin()) {
                                intercept.onPluginIntercept(finalMContext, intent, postcard);
                            } else if (finalRequestCode > 0) {
                                // With a request code, the object given to setSource decides who
                                // receives onActivityResult. A framework or androidx fragment is
                                // used if present, otherwise the context cast to Activity.
                                if (postcard.getSource() != null && (postcard.getSource() instanceof Fragment)) {
                                    Fragment mFragment = (Fragment) postcard.getSource();
                                    mFragment.startActivityForResult(intent, finalRequestCode);
                                } else if (postcard.getSource() != null && (postcard.getSource() instanceof androidx.fragment.app.Fragment)) {
                                    androidx.fragment.app.Fragment mFragment = (androidx.fragment.app.Fragment) postcard.getSource();
                                    mFragment.startActivityForResult(intent, finalRequestCode);
                                } else {
                                    ((Activity) finalMContext).startActivityForResult(intent, finalRequestCode);
                                }
                            } else {
                                finalMContext.startActivity(intent);
                            }
                            // close_page=1 in the bundle, for example from a URI query
                            // "?close_page=1" parsed as INT by setRouteMeta, finishes the calling
                            // activity after the new one is started. A missing key reads as 0.
                            if (1 == bundle.getInt(RouterKeyWord.CLOSE_PAGE)) {
                                if (finalMContext instanceof Activity) {
                                    ((Activity) finalMContext).finish();
                                }
                            }
                            if (null != callback) {
                                callback.onArrival(postcard);
                            }
                        } catch (Exception e) {
                            if (null != callback) {
                                callback.onLost(postcard);
                            }
                        }
                    }
                });

            }
        } catch (NoRouteFoundException e) {
            // Failures before the post, such as an unknown path, a missing class or a missing
            // method, end here and are reported as onLost.
            e.printStackTrace();
            if (null != callback) {
                callback.onLost(postcard);
            }
        } catch (Exception enf) {
            enf.printStackTrace();
            if (null != callback) {
                callback.onLost(postcard);
            }
        }
        // Method and activity routes always return null. Only fragment routes and plugin
        // intercepts return a value.
        return null;
    }

    /**
     * 通过postcard 的路由路径信息来补充信息
     *
     * @param postcard
     */
    private void complete(Postcard postcard) throws NoRouteFoundException {
        if (null == postcard) {
            throw new NoRouteFoundException("No postcard!");
        }
        // A postcard with no path, such as one built from a Class, skips the lookup and keeps
        // whatever target it already has.
        if (!TextUtils.isEmpty(postcard.getPath())) {
            // If the config returns null for the path, setRouteMeta skips the meta part and only
            // copies URI query values into the bundle.
            RouteMeta routeMeta = getMeta(postcard.getPath());
            postcard.setRouteMeta(routeMeta);
        }
    }

    /**
     * 根据 不同type 获取传入的参数
     *
     * @param postcard
     * @param key
     * @param type
     * @return
     */
    private Object getParamsFromBundle(Postcard postcard, String key, Type type) {
        // Missing keys give defaults: false for booleans, "" for strings and 0 for the numeric
        // getters. Types not listed give null.
        switch (type) {
            case BOOLEAN:
                return postcard.getBundle().getBoolean(key, false);
            case STRING:
                return postcard.getBundle().getString(key, "");
            case DOUBLE:
                return postcard.getBundle().getDouble(key);
            case SHORT:
                return postcard.getBundle().getShort(key);
            case LONG:
                return postcard.getBundle().getLong(key);
            case INT:
                return postcard.getBundle().getInt(key);
            case CHAR:
                return postcard.getBundle().getCharSequence(key);
            case FLOAT:
                return postcard.getBundle().getFloat(key);
            default:
                return null;
        }
    }

    /**
     * 从路由配置中获取路径对应的Meta对象
     *
     * @param path
     * @return
     */
    private RouteMeta getMeta(String path) {
        // Nothing is cached here. Each navigation asks the config from init again.
        return sConfig.getRouteMeta(path);
    }


}
