/*
 * Gives request classes ways to turn a configured request into either an RxJava ObservableCall or
 * a synchronous parsed result. Each asynchronous path reduces a Class, Type, list, map, download
 * target or response-envelope type to a single Parser and ends in toObservable(Parser). Each
 * parsed synchronous path ends in execute(Parser), which sends the call built by the subclass's
 * newCall() from CallFactory. A static initializer installs a logging RxJava error handler, but
 * only when none is set, once per class load.
 */
package com.drabelia.mkbase.http.param;

import android.content.Context;
import android.net.Uri;

import com.drabelia.mkbase.http.PageList;
import com.drabelia.mkbase.http.ResponseParser;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import rxhttp.wrapper.CallFactory;
import rxhttp.wrapper.ITag;
import rxhttp.wrapper.callback.FileOutputStreamFactory;
import rxhttp.wrapper.callback.OutputStreamFactory;
import rxhttp.wrapper.callback.UriOutputStreamFactory;
import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.parse.OkResponseParser;
import rxhttp.wrapper.parse.Parser;
import rxhttp.wrapper.parse.SmartParser;
import rxhttp.wrapper.parse.StreamParser;
import rxhttp.wrapper.utils.LogUtil;
import rxhttp.wrapper.utils.TypeUtil;

/**
 * 自定义RxHttp类，并添加一些方法来简化对方法返回值处理
 */
public abstract class BaseRxHttp implements ITag, CallFactory {

    // 未设置全局ErrorHandler时，默认只打印日志
    static {
        // Runs on class load and only fills the global handler when it is empty, so a handler the
        // app installed is kept. With no handler at all, RxJava passes undeliverable errors to the
        // thread's uncaught-exception handler.
        if (RxJavaPlugins.getErrorHandler() == null) {
            RxJavaPlugins.setErrorHandler(LogUtil::log);
        }
    }

    /**
     * Central sink for every asynchronous conversion. The returned ObservableCall holds this
     * request and the parser; nothing is sent at this point.
     */
    public final <T> ObservableCall<T> toObservable(Parser<T> parser) {
        return new ObservableCall<>(this, parser);
    }

    public final <T> ObservableCall<T> toObservable(Type type) {
        // SmartParser is given the target type and decides how the body is converted.
        return toObservable(SmartParser.wrap(type));
    }

    public final <T> ObservableCall<T> toObservable(Class<T> type) {
        // The cast selects the Type overload; without it, the call would resolve to this same
        // method and recurse forever.
        return toObservable((Type) type);
    }

    public final ObservableCall<String> toObservableString() {
        return toObservable(String.class);
    }

    public final <V> ObservableCall<Map<String, V>> toObservableMapString(Class<V> type) {
        // Builds the runtime type Map<String, V>, e.g. Map<String, User> for User.class, so the
        // parser keeps generic arguments that a plain Class cannot carry.
        return toObservable(ParameterizedTypeImpl.getParameterized(Map.class, String.class, type));
    }

    public final <T> ObservableCall<List<T>> toObservableList(Class<T> type) {
        return toObservable(ParameterizedTypeImpl.get(List.class, type));
    }

    public final ObservableCall<String> toDownloadObservable(String destPath) {
        // Defaults to overwrite mode, with append set to false.
        return toDownloadObservable(destPath, false);
    }

    public final ObservableCall<String> toDownloadObservable(String destPath, boolean append) {
        return toDownloadObservable(new FileOutputStreamFactory(destPath), append);
    }

    public final ObservableCall<Uri> toDownloadObservable(Context context, final Uri destUri) {
        return toDownloadObservable(context, destUri, false);
    }

    public final ObservableCall<Uri> toDownloadObservable(Context context, final Uri destUri, boolean append) {
        return toDownloadObservable(new UriOutputStreamFactory(context, destUri), append);
    }

    public final <T> ObservableCall<T> toDownloadObservable(OutputStreamFactory<T> osFactory) {
        return toDownloadObservable(osFactory, false);
    }

    public final <T> ObservableCall<T> toDownloadObservable(OutputStreamFactory<T> osFactory, boolean append) {
        // Only in append mode is the factory stored as a tag keyed by OutputStreamFactory.class.
        // Otherwise no tag is written, and only the StreamParser receives the factory.
        if (append) {
            tag(OutputStreamFactory.class, osFactory);
        }
        return toObservable(new StreamParser<>(osFactory));
    }

    /**
     * 此方法请勿随意调用，以防覆盖注解中的Parser类，导致最终生成的Param类中的toXxx方法返回值类型不是Response<T>
     * 使用示例：@Post @Parser(ResponseParser.class)，可达到一样的效果
     */
    public static <T> Parser<T> wrapResponseParser(Type type) {
        // When getActualType returns null, the given type is used unchanged.
        Type realType = TypeUtil.getActualType(type);
        if (realType == null) {
            realType = type;
        }
        ResponseParser<T> responseParser = new ResponseParser<>(realType);
        // A different inner type means the caller asked for a wrapped response, so the inner
        // type's ResponseParser is nested inside an OkResponseParser. The reference comparison
        // works because realType is only ever reassigned to type itself.
        if (realType != type) {
            //说明是个OkResponse
            return new OkResponseParser<>(responseParser);
        }
        return responseParser;
    }

    /**
     * 由于传入的是Response<T>类型，先要获取实际类型，最终实际类型不传给toObservable方法，
     * 因为直接传Response<T>类型，解析器最后返回的是{@link LinkedTreeMap}
     */
    public <T> ObservableCall<T> toObservableResponse(Type type) {
        return toObservable(wrapResponseParser(type));
    }

    public <T> ObservableCall<T> toObservableResponse(Class<T> type) {
        // Same cast as toObservable(Class): the Type overload must be chosen explicitly.
        return toObservableResponse((Type) type);
    }

    public <T> ObservableCall<List<T>> toObservableResponseList(Class<T> type) {
        return toObservableResponse(ParameterizedTypeImpl.get(List.class, type));
    }

    public <T> ObservableCall<PageList<T>> toObservableResponsePageList(Class<T> type) {
        // Requests PageList<T>, so the envelope's payload is parsed into rows plus paging figures.
        return toObservableResponse(ParameterizedTypeImpl.get(PageList.class, type));
    }

    public final Response execute() throws IOException {
        // Runs the call synchronously on the calling thread. Android rejects network calls on the
        // main thread, so this must not be called there.
        return newCall().execute();
    }

    public final <T> T execute(Parser<T> parser) throws IOException {
        // Sends the request first, then hands the raw OkHttp Response to the parser. Failures from
        // either step reach the caller.
        return parser.onParse(execute());
    }

    public final <T> T executeClass(Type type) throws IOException {
        return execute(SmartParser.wrap(type));
    }

    public final <T> T executeClass(Class<T> type) throws IOException {
        // The cast routes to the Type overload, as in the other Class-taking methods.
        return executeClass((Type) type);
    }

    public final String executeString() throws IOException {
        return executeClass(String.class);
    }

    public final <T> List<T> executeList(Class<T> type) throws IOException {
        return executeClass(ParameterizedTypeImpl.get(List.class, type));
    }
}
