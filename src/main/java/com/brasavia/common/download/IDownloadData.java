/*
 * Abstract base for download payloads, holding only a public rid string.
 */
package com.brasavia.common.download;

public abstract class IDownloadData {

    public String rid;


    public IDownloadData() {
    }

}
