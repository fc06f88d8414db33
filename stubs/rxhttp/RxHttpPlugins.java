// Stand-in for RxHttp 3.x (rxhttp), written from this project's callers.
package rxhttp;

import io.reactivex.functions.Consumer;
import okhttp3.OkHttpClient;
import rxhttp.wrapper.intercept.LogInterceptor;
import rxhttp.wrapper.param.Param;

/**
 * Global RxHttp settings: the OkHttpClient every request goes through, debug logging, and a hook
 * run on each Param before its request is built (unless the Param disabled assembly).
 */
public final class RxHttpPlugins {
    private static final RxHttpPlugins INSTANCE = new RxHttpPlugins();

    private volatile OkHttpClient okClient;
    private volatile boolean debug;
    private volatile boolean segmentPrint;
    private volatile int indentSpaces;
    private volatile Consumer<? super Param<?>> onParamAssembly;

    private RxHttpPlugins() {
    }

    public static RxHttpPlugins init(OkHttpClient client) {
        INSTANCE.okClient = client.newBuilder().addInterceptor(new LogInterceptor()).build();
        return INSTANCE;
    }

    public static OkHttpClient getOkHttpClient() {
        OkHttpClient client = INSTANCE.okClient;
        if (client == null) {
            synchronized (INSTANCE) {
                if (INSTANCE.okClient == null) {
                    INSTANCE.okClient = new OkHttpClient.Builder().addInterceptor(new LogInterceptor()).build();
                }
                client = INSTANCE.okClient;
            }
        }
        return client;
    }

    /**
     * @param debug        log requests and responses to logcat
     * @param segmentPrint split long log messages into several logcat lines
     * @param indentSpaces indent JSON in the log by this many spaces (0 = as received)
     */
    public RxHttpPlugins setDebug(boolean debug, boolean segmentPrint, int indentSpaces) {
        this.debug = debug;
        this.segmentPrint = segmentPrint;
        this.indentSpaces = indentSpaces;
        return this;
    }

    public RxHttpPlugins setOnParamAssembly(Consumer<? super Param<?>> onParamAssembly) {
        this.onParamAssembly = onParamAssembly;
        return this;
    }

    public static boolean isDebug() {
        return INSTANCE.debug;
    }

    public static boolean isSegmentPrint() {
        return INSTANCE.segmentPrint;
    }

    public static int getIndentSpaces() {
        return INSTANCE.indentSpaces;
    }

    /** Runs the assembly hook on param; Param.buildRequest() calls this once per param. */
    public static void onParamAssembly(Param<?> param) {
        Consumer<? super Param<?>> hook = INSTANCE.onParamAssembly;
        if (hook == null || !param.isAssemblyEnabled()) return;
        try {
            hook.accept(param);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("onParamAssembly failed", e);
        }
    }
}
