/*
 * Holds what one multipart upload needs: the target URL, a cookie string, extra headers and an
 * ordered list of name/body pairs, where each body is a string or a FileBody. The add methods
 * create the pair list on first use. UploadResourceRequest fills in the URL and cookies and
 * appends signing pairs, and UploadTask reads everything back to build the request.
 */
package com.sybelio.download;

import com.sybelio.network.FileBody;
import com.sybelio.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadResourceParams {
    private String mUrl;
    private List<ContentBodyPair> mPostData;
    private String mCookies;
    /**
     * Starts as an empty map so UploadTask can iterate it without setup; setHeaders may replace it
     * with null, and UploadTask checks for that.
     */
    private Map<String,String> mHeaders = new HashMap<>();
    public UploadResourceParams(){

    }
    public UploadResourceParams(String url, String cookies){
        mUrl = url;
        mCookies = cookies;
    }
    public UploadResourceParams(String url, List<ContentBodyPair> pairs, String cookies){
        mUrl = url;
        mPostData = pairs;
        mCookies = cookies;
    }

    /**
     * Returns false only when building the pair throws; in that case nothing is added.
     */
    public boolean addStringPair(String name, String string) {
        if (mPostData == null) {
            mPostData = new ArrayList<ContentBodyPair>();
        }
        try {
            mPostData.add(new ContentBodyPair(name, string));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * A failure here, for example from FileBody on the path, is only printed: the pair is skipped
     * and the caller gets no signal.
     */
    public void addFilePair(String name, String filePath) {
        if (mPostData == null) {
            mPostData = new ArrayList<ContentBodyPair>();
        }
        try {
            FileBody fileBody = new FileBody(new File(filePath));
            mPostData.add(new ContentBodyPair(name, fileBody));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addFilePair(String name, byte[] bs){
        if (mPostData == null) {
            mPostData = new ArrayList<ContentBodyPair>();
        }
        try {
            FileBody fileBody = new FileBody(bs);
            mPostData.add(new ContentBodyPair(name, fileBody));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setmUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public void setmCookies(String mCookies) {
        this.mCookies = mCookies;
    }

    public final String getUrl(){
        return mUrl;
    }
    /**
     * Returns the live list, so sorting it or adding pairs through this object changes these
     * params.
     */
    public final List<ContentBodyPair> getPostData(){
        return mPostData;
    }
    public final String getCookies(){
        return mCookies;
    }

    /**
     * True when the URL is empty or there is no pair at all, whether the list is null or empty.
     */
    public final boolean isParamsInValid(){
        if(Utils.isStringEmpty(mUrl) || mPostData == null || mPostData.size() == 0){
            return true;
        }
        return false;
    }

    public void setHeaders(Map<String, String> headers) {
        this.mHeaders = headers;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }
}
