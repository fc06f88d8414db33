/*
 * Wraps an image URL in a GlideUrl whose headers are a fixed Referer plus every entry of
 * FinalValue.extraHeaders.
 */
package com.seltavex.compentservice.glide;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.seltavex.compentservice.webViewClient.WebViewClientByReferer;
import com.seltavex.libraryframework.constant.FinalValue;

import java.util.Map;

/**
 * 职教云文件服务器上的图片需要带 Referer（及公共请求头）才能取到，这里把地址包成带这些头的 GlideUrl。
 */
public class ZjyGlideUrl {

    public static GlideUrl getGlideUrl(String url) {
        LazyHeaders.Builder builder = new LazyHeaders.Builder()
                .addHeader("Referer", WebViewClientByReferer.REFERER);
        // The entries are read on each call, so header changes apply to URLs built afterwards.
        // Because addHeader appends, an extraHeaders key named Referer would add a second value
        // rather than replace the first.
        for (Map.Entry<String, String> e : FinalValue.extraHeaders.entrySet()) {
            builder.addHeader(e.getKey(), e.getValue());
        }
        return new GlideUrl(url, builder.build());
    }
}
