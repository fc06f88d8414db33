// Stand-in for AgentWeb 4.x (com.just.agentweb), written from this project's callers.
// Plain stand-in: AgentWeb's own WebViewClient, last in the middleware chain before the app's
// client. It lets the app's client decide first, then handles links to other apps (per
// OpenOtherPageWays), shows the main-frame error view and drives the progress indicator.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.net.URISyntaxException;

public class DefaultWebClient extends MiddlewareWebClientBase {

    /** How links to other apps (non-web schemes) are opened. */
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }

    private final AgentWeb mAgentWeb;
    private final OpenOtherPageWays mWays;
    private final boolean mInterceptUnknownUrl;

    DefaultWebClient(AgentWeb agentWeb, OpenOtherPageWays ways, boolean interceptUnknownUrl) {
        mAgentWeb = agentWeb;
        mWays = ways == null ? OpenOtherPageWays.ASK : ways;
        mInterceptUnknownUrl = interceptUnknownUrl;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (super.shouldOverrideUrlLoading(view, request)) return true;
        return handleOtherScheme(request.getUrl().toString());
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (super.shouldOverrideUrlLoading(view, url)) return true;
        return handleOtherScheme(url);
    }

    private static boolean isWebScheme(String scheme) {
        if (scheme == null) return true;
        switch (scheme.toLowerCase()) {
            case "http":
            case "https":
            case "file":
            case "about":
            case "data":
            case "javascript":
            case "blob":
                return true;
            default:
                return false;
        }
    }

    private boolean handleOtherScheme(String url) {
        if (url == null || isWebScheme(Uri.parse(url).getScheme())) return false;
        Activity activity = mAgentWeb.getActivity();
        Intent intent = toIntent(url);
        boolean resolvable = activity != null && intent != null
                && intent.resolveActivity(activity.getPackageManager()) != null;
        if (!resolvable || mWays == OpenOtherPageWays.DISALLOW) {
            return mInterceptUnknownUrl;
        }
        // Links with the tel:, sms:, mailto: and geo: schemes follow mWays here like any other
        // scheme, so ASK shows the dialog for them. AgentWeb opens those four schemes directly.
        if (mWays == OpenOtherPageWays.DERECT) {
            startSafely(activity, intent);
        } else {
            new AlertDialog.Builder(activity)
                    .setMessage("Open this link in another app?")
                    .setPositiveButton(android.R.string.ok, (d, w) -> startSafely(activity, intent))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
        return true;
    }

    private static Intent toIntent(String url) {
        try {
            Intent intent = url.startsWith("intent:") ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            return intent;
        } catch (URISyntaxException e) {
            return null;
        }
    }

    private static void startSafely(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException ignored) {
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mAgentWeb.onPageStarted();
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        mAgentWeb.onPageFinished();
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) mAgentWeb.showErrorView();
        super.onReceivedError(view, request, error);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (Build.VERSION.SDK_INT < 23) mAgentWeb.showErrorView();
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
