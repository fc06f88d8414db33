// Stands where RxHttp's annotation processor output (package com.drabelia.mkbase.http.param) would be.
package com.drabelia.mkbase.http.param;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import rxhttp.wrapper.CallFactory;
import rxhttp.wrapper.callback.ProgressCallback;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.parse.Parser;
import rxhttp.wrapper.parse.StreamParser;

/**
 * Sends the request when subscribed and emits the parsed result once, then completes.
 * Each subscription makes a new call. The call runs on OkHttp's own threads, so results arrive
 * there unless the caller uses observeOn. Disposing cancels the call.
 */
public final class ObservableCall<T> extends Observable<T> {

    private final CallFactory callFactory;
    private final Parser<T> parser;

    ObservableCall(CallFactory callFactory, Parser<T> parser) {
        this.callFactory = callFactory;
        this.parser = parser;
    }

    /**
     * Progress on the main thread: of the download for toDownloadObservable, of the body upload
     * for requests with a body. Other requests report no progress.
     */
    public ObservableCall<T> onMainProgress(final Consumer<Progress> progressConsumer) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        ProgressCallback callback = progress -> mainHandler.post(() -> {
            try {
                progressConsumer.accept(progress);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        });
        if (parser instanceof StreamParser) {
            ((StreamParser<?>) parser).setProgressCallback(callback);
        } else if (callFactory instanceof RxHttpAbstractBodyParam) {
            ((RxHttpAbstractBodyParam<?, ?>) callFactory).setUploadProgressCallback(callback);
        }
        return this;
    }

    @Override
    protected void subscribeActual(final Observer<? super T> observer) {
        final CallDisposable disposable = new CallDisposable();
        observer.onSubscribe(disposable);
        if (disposable.isDisposed()) {
            return;
        }
        Call call;
        try {
            // Building the request runs the assembly hook and can throw on a bad url.
            call = callFactory.newCall();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            observer.onError(e);
            return;
        }
        disposable.setCall(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A cancelled call also ends here; nobody is listening any more then.
                if (!disposable.isDisposed()) {
                    observer.onError(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                T result;
                try {
                    result = parser.onParse(response);
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    if (!disposable.isDisposed()) {
                        observer.onError(e);
                    }
                    return;
                } finally {
                    response.close();
                }
                if (disposable.isDisposed()) {
                    return;
                }
                if (result == null) {
                    // RxJava does not allow null items.
                    observer.onError(new NullPointerException("The parser returned null for " + call.request().url()));
                    return;
                }
                observer.onNext(result);
                if (!disposable.isDisposed()) {
                    observer.onComplete();
                }
            }
        });
    }

    private static final class CallDisposable implements Disposable {
        private final AtomicBoolean disposed = new AtomicBoolean();
        private volatile Call call;

        void setCall(Call call) {
            this.call = call;
            if (disposed.get()) {
                call.cancel();
            }
        }

        @Override
        public void dispose() {
            if (disposed.compareAndSet(false, true)) {
                Call c = call;
                if (c != null) {
                    c.cancel();
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed.get();
        }
    }
}
