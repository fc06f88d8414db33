// Stands where RxHttp's annotation processor output (package com.drabelia.mkbase.http.param) would be.
package com.drabelia.mkbase.http.param;

import com.drabelia.mkbase.http.PageList;

import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.param.Param;

/**
 * Entry point for building a request. get/postForm/postJson wrap a new rxhttp Param, and the
 * chained setters hand their arguments to it and return this.
 */
public class RxHttp<P extends Param<P>, R extends RxHttp<P, R>> extends BaseRxHttp {

    protected final P param;

    protected RxHttp(P param) {
        this.param = param;
    }

    /**
     * With formatArgs the url is a format string, e.g. get("/user/%s", id).
     */
    public static RxHttpNoBodyParam get(String url, Object... formatArgs) {
        return new RxHttpNoBodyParam(Param.get(format(url, formatArgs)));
    }

    public static RxHttpFormParam postForm(String url, Object... formatArgs) {
        return new RxHttpFormParam(Param.postForm(format(url, formatArgs)));
    }

    public static RxHttpJsonParam postJson(String url, Object... formatArgs) {
        return new RxHttpJsonParam(Param.postJson(format(url, formatArgs)));
    }

    private static String format(String url, Object... formatArgs) {
        return formatArgs == null || formatArgs.length == 0 ? url : String.format(url, formatArgs);
    }

    @SuppressWarnings("unchecked")
    protected final R self() {
        return (R) this;
    }

    public R add(String key, Object value) {
        param.add(key, value);
        return self();
    }

    public R addAll(Map<String, ?> params) {
        param.addAll(params);
        return self();
    }

    public R addHeader(String key, String value) {
        param.addHeader(key, value);
        return self();
    }

    /**
     * false skips the global hook set with RxHttpPlugins.setOnParamAssembly for this request.
     */
    public R setAssemblyEnabled(boolean enabled) {
        param.setAssemblyEnabled(enabled);
        return self();
    }

    @Override
    public <T> R tag(Class<? super T> type, T tag) {
        param.tag(type, tag);
        return self();
    }

    /** The url with the query parameters added so far. */
    public String getUrl() {
        return param.getUrl();
    }

    /** The url as given, without query parameters. */
    public String getSimpleUrl() {
        return param.getSimpleUrl();
    }

    public Request buildRequest() {
        return param.buildRequest();
    }

    @Override
    public Call newCall() {
        return RxHttpPlugins.getOkHttpClient().newCall(buildRequest());
    }

    /**
     * The body text. Without a type argument at run time the only result that can be given is
     * the text, so T is bound to String.
     */
    @SuppressWarnings("unchecked")
    public final <T extends String> ObservableCall<T> toObservable() {
        return (ObservableCall<T>) toObservableString();
    }

    /** The data field of the server's Response envelope, parsed into type. */
    public <T> ObservableCall<T> asResponse(Class<T> type) {
        return toObservableResponse(type);
    }

    public <T> ObservableCall<List<T>> asResponseList(Class<T> type) {
        return toObservableResponseList(type);
    }

    public <T> ObservableCall<PageList<T>> asResponsePageList(Class<T> type) {
        return toObservableResponsePageList(type);
    }
}
