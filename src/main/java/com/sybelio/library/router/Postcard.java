package com.sybelio.library.router;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class Postcard extends RouteMeta {

    //携带参数
    private Bundle mBundle;

    private String mPath;

    private Uri uri;

    private Object mSource = null;

    //标志位
    private int mFlag = -1;

    private Map<String, ParamsItem> mItemMap = new HashMap<>();

    /**
     * 构造函数
     *
     * @param path   路由的路径
     * @param bundle 传参bundle
     */
    public Postcard(String path, Bundle bundle) {
        mBundle = bundle == null ? new Bundle() : bundle;
        withPath(path);
    }


    public Postcard() {
        this(null);
    }

    /**
     * 构造函数
     *
     * @param bundle 传参bundle
     */
    public Postcard(Bundle bundle) {
        this(null, bundle);
    }

    /**
     * 设置路径
     *
     * @param path
     * @return
     */
    public Postcard withPath(String path) {
        if (path != null && !TextUtils.isEmpty(path)) {
            return withUri(Uri.parse(path));
        }
        return this;
    }

    /**
     * 使用Uri 设置路由
     *
     * @param uri
     * @return
     */
    public Postcard withUri(Uri uri) {
        if (uri != null) {
            this.uri = uri;
            String path = uri.getPath();
            if (path.startsWith("/")) {
                mPath = path.substring(1);
            } else {
                mPath = path;
            }
        }
        return this;
    }

    /**
     * 直接使用class 对象去路由
     *
     * @param clazz
     * @return
     */
    public Postcard withClazz(Class<?> clazz) {
        setTargetClazz(clazz);
        return this;
    }

    /**
     * 设置名字路由
     *
     * @param targetName
     * @return
     */
    public Postcard setTargetActivityName(String targetName) {
        setTargetName(targetName);
        return this;
    }


    /**
     * 设置开启页面所需要的数据源
     * 一般为Activity 或者Fragment 当会调用onActivityResult 时候调用
     *
     * @param target 对象
     * @return
     */
    public Postcard setSource(Object target) {
        this.mSource = target;
        return this;
    }

    public Object getSource() {
        return mSource;
    }

    /**
     * 设置是否是插件模块
     *
     * @param isPlugin
     * @return
     */
    public Postcard setPluginModule(boolean isPlugin) {
        setPlugin(isPlugin);
        return this;
    }

    /**
     * 获取Uri
     *
     * @return Uri 对象
     */
    public Uri getUri() {
        return uri;
    }

    /**
     * 获取路径
     *
     * @return 路由路径
     */
    public String getPath() {
        return mPath;
    }

    /**
     * 根据RouteMeta 来设置路由数据
     *
     * @param meta
     */
    public void setRouteMeta(RouteMeta meta) {
        if (meta != null) {
            Class targetClazz = meta.getTargetClazz();
            if (targetClazz == null) {
                if (!TextUtils.isEmpty(meta.getTargetName())) {
                    try {
                        targetClazz = Class.forName(meta.getTargetName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            setPlugin(meta.isPlugin());
            setTargetClazz(targetClazz);
            setTargetName(meta.getTargetName());
            setRouteType(meta.getRouteType());
            setParams(meta.getParams());

            ParamsItem[] items = meta.getParams();
            for (ParamsItem item : items) {
                String itemName;
                if (!TextUtils.isEmpty(item.name)) {
                    itemName = item.name;
                } else {
                    itemName = item.key;
                }
                mItemMap.put(itemName, item);
            }
        }
        if (uri != null) {
            Set<String> parameterNames = uri.getQueryParameterNames();
            for (String parameterName : parameterNames) {
                ParamsItem item = mItemMap.get(parameterName);
                String value = uri.getQueryParameter(parameterName);
                if (item != null) {
                    if (!TextUtils.isEmpty(value)) {
                        setValue(item.key, value, item.type);
                    }
                } else {
                    if (parameterName.equals(RouterKeyWord.CLOSE_PAGE)) {
                        setValue(parameterName, value, Type.INT);
                    } else if (parameterName.equals(RouterKeyWord.TARGET_ACTIVITY_NAME)) {
                        setTargetActivityName(value);
                    } else if (parameterName.equals(RouterKeyWord.IS_PLUGIN)) {
                        try {
                            setPluginModule(Boolean.valueOf(value).booleanValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        withString(parameterName, value);
                    }
                }
            }
        }
    }

    /**
     * 根据Type 更具value 设置值
     *
     * @param key
     * @param value
     * @param type
     */
    public void setValue(String key, String value, Type type) {
        try {
            switch (type) {
                case INT:
                    withInt(key, Integer.valueOf(value));
                    break;
                case LONG:
                    withLong(key, Long.valueOf(value));
                    break;
                case FLOAT:
                    withFloat(key, Float.valueOf(value));
                    break;
                case SHORT:
                    withShort(key, Short.valueOf(value));
                    break;
                case DOUBLE:
                    withDouble(key, Double.valueOf(value).doubleValue());
                    break;
                case BOOLEAN:
                    withBoolean(key, Boolean.valueOf(value));
                    break;
                default:
                    withString(key, value);
                    break;
            }
        } catch (Exception e) {
            withString(key, value);
        }
    }

    /**
     * 设置类型是方法还是activity
     *
     * @param routeType
     * @return
     */
    public Postcard setTargetRouteType(RouteType routeType) {
        setRouteType(routeType);
        return this;
    }

    /**
     * 设置string 内容
     *
     * @param key   索引名
     * @param value 值
     * @return Postcard
     */
    public Postcard withString(String key, String value) {
        mBundle.putString(key, value);
        return this;
    }

    /**
     * 设置int 参数
     *
     * @param key   索引名
     * @param value int 参数
     * @return Postcard
     */
    public Postcard withInt(String key, int value) {
        mBundle.putInt(key, value);
        return this;
    }

    /**
     * 设置char 参数
     *
     * @param key   索引名
     * @param value char 参数
     * @return Postcard
     */
    public Postcard withChar(String key, char value) {
        mBundle.putChar(key, value);
        return this;
    }

    /**
     * 设置long 参数
     *
     * @param key   索引名
     * @param value long 参数
     * @return Postcard
     */
    public Postcard withLong(String key, long value) {
        mBundle.putLong(key, value);
        return this;
    }

    /**
     * 设置boolean 参数
     *
     * @param key   索引名
     * @param value boolean 参数
     * @return Postcard
     */
    public Postcard withBoolean(String key, boolean value) {
        mBundle.putBoolean(key, value);
        return this;
    }

    /**
     * 设置float 参数
     *
     * @param key   索引名
     * @param value float 参数
     * @return Postcard
     */
    public Postcard withFloat(String key, float value) {
        mBundle.putFloat(key, value);
        return this;
    }

    /**
     * 设置 short 参数
     *
     * @param key   索引名
     * @param value short 参数
     * @return Postcard
     */
    public Postcard withShort(String key, short value) {
        mBundle.putShort(key, value);
        return this;
    }

    /**
     * 设置 double 参数
     *
     * @param key   索引名
     * @param value double 参数
     * @return Postcard
     */
    public Postcard withDouble(String key, double value) {
        mBundle.putDouble(key, value);
        return this;
    }


    /**
     * 直接传入bundle 参数
     *
     * @param bundle
     * @return
     */
    public Postcard withBundle(Bundle bundle) {
        if (null != bundle) {
            mBundle = bundle;
        }
        return this;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FlagInt {
    }

    /**
     * 设置 该跳转的标识位
     *
     * @param flag
     * @return
     */
    public Postcard withFlags(@FlagInt int flag) {
        mFlag = flag;
        return this;
    }

    /**
     * 获取 Flag

     * @return flag
     */
    public int getFlag() {
        return mFlag;
    }

    /**
     * 获取bundle
     *
     * @return bundle
     */
    public Bundle getBundle() {
        return mBundle;
    }


    /**
     * 导航
     *
     * @return Object
     */
    public Object navigation() {
        return navigation(null, null);
    }

    /**
     * 导航
     *
     * @param context
     * @return Object
     */
    public Object navigation(Context context) {
        return navigation(context, null);
    }

    /**
     * 导航
     *
     * @param context
     * @param callback
     * @return Object
     */
    public Object navigation(Context context, NavigationCallback callback) {
        return YQRouter.getIntance().navigation(context, this, callback);
    }

    /**
     * @param context     开启activity 的上下文
     * @param requestCode 请求请求码
     * @param callback
     * @return Object
     */
    public Object navigation(Activity context, int requestCode, NavigationCallback callback) {
        return YQRouter.getIntance().navigation(context, this, requestCode, callback);
    }

    /**
     * @param context     上下文
     * @param requestCode 请求码
     * @return Object
     */
    public Object navigation(Activity context, int requestCode) {
        return YQRouter.getIntance().navigation(context, this, requestCode, null);
    }


}
