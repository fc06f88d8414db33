// Stand-in for AgentWebX5 (com.just.agentwebX5), written from this project's callers.
// Plain stand-in: applies settings to the X5 WebView and exposes its settings object.
package com.just.agentwebX5;

import com.tencent.smtt.sdk.WebView;

public interface WebSettings<T extends com.tencent.smtt.sdk.WebSettings> {
    WebSettings toSetting(WebView webView);

    T getWebSettings();
}
