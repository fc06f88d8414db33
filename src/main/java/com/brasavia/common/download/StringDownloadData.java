/*
 * Stores the string passed in as json directly as the rid.
 */
package com.brasavia.common.download;

public class StringDownloadData extends IDownloadData{

    public StringDownloadData(String json) {
        super();
        rid = json;
    }
}
