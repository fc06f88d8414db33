/*
 * Builds captcha image URLs and loads them into an AutoDownloadImgView. It keeps the random token
 * of the latest URL so that a later check request can send it with the typed code.
 * setAutoDownloadImgView must be called before refreshImageCode, because refreshing uses the
 * stored view. After that, each refresh or tap on the image makes a new token and URL and passes
 * the download result to the status listener.
 */
package com.sybelio.library.views.imagecode;

import android.view.View;

import com.sybelio.config.BaseAppInfoConfig;
import com.sybelio.library.views.AutoDownloadImgView;
import com.sybelio.statuscode.StatusMessage;

import java.util.UUID;

public class CommonImageCodeManager {
    public AutoDownloadImgView autoDownloadImgView;
    public static final String IMAGECODE_TOKEN = "token";
    public static final String IMAGECODE_MODULE = "module";
    public static final String IMAGECODE_T="t";
    private String module="login";
    /**
     * Empty until the first createImageUrl call.
     */
    private String token="";
    public OnClickImageCodeListener mClickImageCodeListener;
    public OnDownImageCodeStatusListener mCallBackListener;
    public void setAutoDownloadImgView(AutoDownloadImgView imgView, OnDownImageCodeStatusListener listener) {
        this.setAutoDownloadImgView(imgView, listener,null);
    }

    public void setAutoDownloadImgView(AutoDownloadImgView imgView, OnDownImageCodeStatusListener listener,OnClickImageCodeListener clickImageCodeListener) {
        autoDownloadImgView = imgView;
        mCallBackListener=listener;
        mClickImageCodeListener=clickImageCodeListener;
        // A tap on the image first notifies the optional click listener with an empty string, then
        // loads a new captcha.
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mClickImageCodeListener!=null){
                    mClickImageCodeListener.OnClickImageCodeListener("");
                }
                refreshImageCode();
            }
        });
    }

    public void setModule(String module){
        this.module=module;
    }

    /**
     * 刷新图片验证码
     */
    public void refreshImageCode() {
        String imageUrl = createImageUrl();
        // The download listener is replaced on every refresh; a null StatusMessage is passed on as
        // an empty message.
        autoDownloadImgView.setOnDownStatusListener(new AutoDownloadImgView.OnDownStatusListener() {
            @Override
            public void OnDownStatusListener(boolean isOk, String url, StatusMessage statusMessage) {
                if(mCallBackListener!=null){
                    String msg="";
                    if(statusMessage!=null){
                        msg=statusMessage.getStatusMessage();
                    }
                    mCallBackListener.onDownImageStatus(isOk,msg);
                }
            }
        });
        autoDownloadImgView.setUrl(imageUrl);
    }
    /**
     * Joins the 32 hex characters of a random UUID, dashes removed, with the current time in
     * milliseconds written as decimal digits.
     */
    private String createToken() {
        String token = UUID.randomUUID().toString().replace("-","");
        String timeMillis=System.currentTimeMillis()+"";
        return token+timeMillis;
    }

    public  String createImageUrl() {
        // Overwrites the stored token, so each new URL replaces the token getToken returned for
        // the previous image. The URL has the form
        // host/captcha?module=login&token=<token>&t=<millis>, and setModule changes the module
        // value.
        token= createToken();
        String url = BaseAppInfoConfig.getHost()+"/captcha?" + IMAGECODE_MODULE + "="+module +"&"  + IMAGECODE_TOKEN + "="+token +"&"  + IMAGECODE_T + "=" +  System.currentTimeMillis();
        return url;
    }

    public  interface OnClickImageCodeListener{
        void OnClickImageCodeListener(String err);
    }
    public  interface OnDownImageCodeStatusListener{
        void onDownImageStatus(boolean isSuccess, String res);
    }

    public String getToken(){
        return  token;
    }

    public String getModule() {
        return module;
    }
}
