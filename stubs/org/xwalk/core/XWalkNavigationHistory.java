// Stand-in for Crosswalk (org.xwalk.core), written from this project's callers.
// Plain stand-in: the back/forward history of one XWalkView.
package org.xwalk.core;

import android.webkit.WebView;

public class XWalkNavigationHistory {

    public enum Direction {
        BACKWARD, FORWARD
    }

    private final WebView mWebView;

    XWalkNavigationHistory(WebView webView) {
        mWebView = webView;
    }

    public boolean canGoBack() {
        return mWebView.canGoBack();
    }

    public void navigate(Direction direction, int steps) {
        int offset = direction == Direction.BACKWARD ? -steps : steps;
        if (mWebView.canGoBackOrForward(offset)) mWebView.goBackOrForward(offset);
    }
}
