// Stand-in for AgentWeb 4.x (com.just.agentweb), written from this project's callers.
// Plain stand-in: AgentWeb's own WebChromeClient, last in the middleware chain before the app's
// client. It moves the progress indicator and answers the page's geolocation, camera and
// microphone requests: refused when the PermissionInterceptor takes them, otherwise granted as far
// as the app itself holds the matching Android permission.
package com.just.agentweb;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

class DefaultChromeClient extends MiddlewareWebChromeBase {

    private final AgentWeb mAgentWeb;

    DefaultChromeClient(AgentWeb agentWeb) {
        mAgentWeb = agentWeb;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        mAgentWeb.setIndicatorProgress(newProgress);
        super.onProgressChanged(view, newProgress);
    }

    private boolean granted(String permission) {
        Context context = mAgentWeb.getWebCreator().getWebView().getContext();
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean intercepted(String[] permissions, String action) {
        PermissionInterceptor interceptor = mAgentWeb.getPermissionInterceptor();
        return interceptor != null && interceptor.intercept(mAgentWeb.getWebCreator().getWebView().getUrl(), permissions, action);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (intercepted(perms, "Location")) {
            callback.invoke(origin, false, false);
            return;
        }
        // This stub grants location only when the app already holds a location permission.
        // AgentWeb asks the user for a missing one before it answers the page.
        boolean ok = granted(perms[0]) || granted(perms[1]);
        callback.invoke(origin, ok, false);
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        List<String> androidPerms = new ArrayList<>();
        for (String res : request.getResources()) {
            if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(res)) androidPerms.add(Manifest.permission.CAMERA);
            if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(res)) androidPerms.add(Manifest.permission.RECORD_AUDIO);
        }
        if (intercepted(androidPerms.toArray(new String[0]), "Media")) {
            request.deny();
            return;
        }
        List<String> grant = new ArrayList<>();
        for (String res : request.getResources()) {
            if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(res) && granted(Manifest.permission.CAMERA)) grant.add(res);
            if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(res) && granted(Manifest.permission.RECORD_AUDIO)) grant.add(res);
        }
        if (grant.isEmpty()) request.deny();
        else request.grant(grant.toArray(new String[0]));
    }
}
