// Stand-in for Crosswalk (org.xwalk.core), written from this project's callers.
// Plain stand-in: page-load events of an XWalkView; subclasses override what they need.
package org.xwalk.core;

public class XWalkResourceClient {

    public XWalkResourceClient(XWalkView view) {
    }

    public void onLoadStarted(XWalkView view, String url) {
    }

    public void onLoadFinished(XWalkView view, String url) {
    }

    public void onReceivedLoadError(XWalkView view, int errorCode, String description, String failingUrl) {
    }
}
