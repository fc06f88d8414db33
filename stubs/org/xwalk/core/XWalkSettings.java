// Stand-in for Crosswalk (org.xwalk.core), written from this project's callers.
// Plain stand-in: the settings of one XWalkView, passed to its WebView's WebSettings.
package org.xwalk.core;

import android.webkit.WebSettings;

public class XWalkSettings {

    private final WebSettings mSettings;

    XWalkSettings(WebSettings settings) {
        mSettings = settings;
    }

    public void setAllowFileAccessFromFileURLs(boolean allow) {
        mSettings.setAllowFileAccessFromFileURLs(allow);
    }

    public void setAllowContentAccess(boolean allow) {
        mSettings.setAllowContentAccess(allow);
    }

    public void setAllowFileAccess(boolean allow) {
        mSettings.setAllowFileAccess(allow);
    }

    public void setUseWideViewPort(boolean use) {
        mSettings.setUseWideViewPort(use);
    }

    public void setAllowUniversalAccessFromFileURLs(boolean allow) {
        mSettings.setAllowUniversalAccessFromFileURLs(allow);
    }

    public void setLoadWithOverviewMode(boolean overview) {
        mSettings.setLoadWithOverviewMode(overview);
    }

    public void setJavaScriptEnabled(boolean enabled) {
        mSettings.setJavaScriptEnabled(enabled);
    }

    public void setDatabaseEnabled(boolean enabled) {
        mSettings.setDatabaseEnabled(enabled);
    }

    public void setDomStorageEnabled(boolean enabled) {
        mSettings.setDomStorageEnabled(enabled);
    }

    /**
     * Gives the system WebView's user agent, which lacks the Crosswalk version token that
     * Crosswalk's own user agent carries.
     */
    public String getUserAgentString() {
        return mSettings.getUserAgentString();
    }

    public void setUserAgentString(String userAgent) {
        mSettings.setUserAgentString(userAgent);
    }
}
