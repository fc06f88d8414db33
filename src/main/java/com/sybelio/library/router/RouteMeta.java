/*
 * Holds the description of one route target: the class or class name to open, the declared
 * parameters, the route type and whether the target is a plugin. The static build factories are
 * the public way to create one, since the constructors are package-private. Postcard.setRouteMeta
 * copies these fields into a postcard when its path is resolved.
 */
package com.sybelio.library.router;

import java.io.Serializable;

public class RouteMeta implements Serializable {
    private Class<?> targetClazz;
    private ParamsItem[] params;
    /**
     * May stay null. YQRouter treats any type other than METHOD or FRAGMENT, including null, as an
     * activity route.
     */
    private RouteType routeType;
    private String targetName;
    /**
     * Defaults to false. Only the String-and-boolean constructor or setPlugin changes it.
     */
    private boolean isPlugin = false;

    RouteMeta() {

    }

    /**
     * The Class-based constructors derive targetName from the class, so both fields are set. A
     * null class throws a NullPointerException here.
     */
    RouteMeta(Class<?> targetClazz, ParamsItem[] params) {
        this.targetClazz = targetClazz;
        this.params = params;
        targetName = targetClazz.getName();
    }

    RouteMeta(Class<?> targetClazz, ParamsItem[] params, RouteType routeType) {
        this.params = params;
        this.targetClazz = targetClazz; 
        this.targetName = targetClazz.getName();
        this.routeType = routeType;

    }

    /**
     * The String-based constructors leave targetClazz null. The class is looked up later with
     * Class.forName, either in Postcard.setRouteMeta or in YQRouter.navigation.
     */
    RouteMeta(String targetName, ParamsItem[] params) {
        this.targetName = targetName;
        this.params = params;
    }

    RouteMeta(String targetName, ParamsItem[] params, RouteType routeType) {
        this.params = params;
        this.targetName = targetName;
        this.routeType = routeType;
    }

    RouteMeta(String targetName, ParamsItem[] params, boolean isPlugin) {
        this.params = params;
        this.targetName = targetName;
        this.isPlugin = isPlugin;
    }

    public void setRouteType(RouteType routeType) {
        this.routeType = routeType;
    }

    public RouteType getRouteType() {
        return routeType;
    }

    public boolean isPlugin() {

        return isPlugin;
    }

    public void setPlugin(boolean plugin) {

        isPlugin = plugin;
    }

    public Class<?> getTargetClazz() {

        return targetClazz;
    }

    public ParamsItem[] getParams() {

        return params;
    }

    public void setParams(ParamsItem[] params) {
        this.params = params;
    }

    public void setTargetClazz(Class<?> targetClazz) {
        this.targetClazz = targetClazz;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetName() {

        return targetName;
    }

    /**
     * With varargs, a call that passes no items gives an empty array rather than null, so
     * Postcard.setRouteMeta can loop over getParams() without a null check.
     */
    public static RouteMeta build(Class<?> t, ParamsItem... paramsItems) {
        return new RouteMeta(t, paramsItems);
    }

    public static RouteMeta build(String t, ParamsItem... paramsItems) {
        return new RouteMeta(t, paramsItems);
    }

    public static RouteMeta build(String t, boolean isPlugin, ParamsItem... paramsItems) {
        return new RouteMeta(t, paramsItems, isPlugin);
    }

    public static RouteMeta build(String t, RouteType routeType, ParamsItem... paramsItems) {
        return new RouteMeta(t, paramsItems, routeType);
    }

    public static RouteMeta build(Class<?> t, RouteType routeType, ParamsItem... paramsItems) {
        return new RouteMeta(t, paramsItems, routeType);
    }

}
