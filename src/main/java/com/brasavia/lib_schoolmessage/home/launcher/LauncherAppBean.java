package com.brasavia.lib_schoolmessage.home.launcher;

/**
 * A desktop app that a notice can open: package, activity to start, app type and display name.
 */
public class LauncherAppBean {
    private final String packageName;
    private final String activityPath;
    private final int appType;
    private final String appName;

    public LauncherAppBean(String packageName, String activityPath, int appType, String appName) {
        this.packageName = packageName;
        this.activityPath = activityPath;
        this.appType = appType;
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getActivityPath() {
        return activityPath;
    }

    public int getAppType() {
        return appType;
    }

    public String getAppName() {
        return appName;
    }
}
