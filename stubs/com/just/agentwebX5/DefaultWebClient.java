// Stand-in for AgentWebX5 (com.just.agentwebX5), written from this project's callers.
// Plain stand-in: AgentWebX5's own X5 WebViewClient. The app's client decides first; links to
// other apps are then handled per OpenOtherPageWays, and the progress line is driven.
package com.just.agentwebX5;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.net.URISyntaxException;

/**
 * In this stub the app's client is asked first on each navigation, and non-web schemes are handled
 * here only when it returns false; the progress line is also set to 10 on page start and 100 on
 * finish.
 */
public class DefaultWebClient extends WebViewClient {

    /** How links to other apps (non-web schemes) are opened. */
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }

    private final AgentWebX5 mAgentWeb;
    private final WebViewClient mDelegate;
    private final OpenOtherPageWays mWays;

    DefaultWebClient(AgentWebX5 agentWeb, WebViewClient delegate, OpenOtherPageWays ways) {
        mAgentWeb = agentWeb;
        mDelegate = delegate != null ? delegate : new WebViewClient();
        mWays = ways == null ? OpenOtherPageWays.ASK : ways;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (mDelegate.shouldOverrideUrlLoading(view, request)) return true;
        return handleOtherScheme(request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (mDelegate.shouldOverrideUrlLoading(view, url)) return true;
        return handleOtherScheme(url);
    }

    private boolean handleOtherScheme(String url) {
        if (url == null) return false;
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null || scheme.matches("(?i)https?|file|about|data|javascript|blob")) return false;
        Activity activity = mAgentWeb.getActivity();
        Intent intent;
        try {
            intent = url.startsWith("intent:") ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
        } catch (URISyntaxException e) {
            return true;
        }
        // A DISALLOW setting, an unparsable link, or a link that no installed app resolves is
        // consumed silently: returning true keeps the WebView from loading it, and nothing opens.
        if (mWays == OpenOtherPageWays.DISALLOW || intent.resolveActivity(activity.getPackageManager()) == null) {
            return true;
        }
        final Intent target = intent;
        if (mWays == OpenOtherPageWays.DERECT) {
            start(activity, target);
        } else {
            new AlertDialog.Builder(activity)
                    .setMessage("Open this link in another app?")
                    .setPositiveButton(android.R.string.ok, (d, w) -> start(activity, target))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
        return true;
    }

    private static void start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException ignored) {
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mAgentWeb.setIndicatorProgress(10);
        mDelegate.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        mAgentWeb.setIndicatorProgress(100);
        mDelegate.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        mDelegate.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        mDelegate.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        mDelegate.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return mDelegate.shouldInterceptRequest(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return mDelegate.shouldInterceptRequest(view, url);
    }
}
