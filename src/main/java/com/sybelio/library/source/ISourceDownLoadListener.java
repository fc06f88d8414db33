package com.sybelio.library.source;

/**
 * Progress and outcome of downloading and unpacking a page resource package.
 */
public interface ISourceDownLoadListener {
    void downProgress(String resourceId, int progress, String message);

    void downSuccess(String resourceId, String message);

    void downError(String resourceId, String message);
}
