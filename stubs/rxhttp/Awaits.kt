// Stand-in for RxHttp 3.x (rxhttp), written from this project's callers.
package rxhttp

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.delay
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.ITag
import rxhttp.wrapper.callback.FileOutputStreamFactory
import rxhttp.wrapper.callback.OutputStreamFactory
import rxhttp.wrapper.callback.ProgressCallback
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.coroutines.CallAwait
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.SmartParser
import rxhttp.wrapper.parse.StreamParser
import rxhttp.wrapper.utils.javaTypeOf
import kotlin.coroutines.cancellation.CancellationException

/** The request parsed with parser, sent when awaited. */
fun <T> CallFactory.toAwait(parser: Parser<T>): Await<T> = CallAwait(this, parser)

/** The request parsed into T (String = body text, other types from JSON), sent when awaited. */
inline fun <reified T> CallFactory.toAwait(): Await<T> = toAwait(SmartParser.wrap<T>(javaTypeOf<T>()))

/**
 * Downloads into destPath and yields destPath. With append, an existing file is resumed (Range
 * request). progress, if given, is called on the main thread whenever the percentage changes.
 */
fun CallFactory.toDownloadAwait(
    destPath: String,
    append: Boolean = false,
    progress: ((Progress) -> Unit)? = null
): Await<String> {
    val factory = FileOutputStreamFactory(destPath)
    if (append && this is ITag) {
        tag(OutputStreamFactory::class.java, factory)
    }
    val callback = progress?.let { block ->
        val main = Handler(Looper.getMainLooper())
        ProgressCallback { p -> main.post { block(p) } }
    }
    return toAwait(StreamParser(factory, callback))
}

/**
 * On failure, sends the request again, up to times more times, waiting period ms between tries.
 * test, if given, decides per error whether to try again. Cancellation is never retried.
 */
fun <T> Await<T>.retry(
    times: Long = Long.MAX_VALUE,
    period: Long = 0,
    test: (suspend (Throwable) -> Boolean)? = null
): Await<T> {
    val upstream = this
    return object : Await<T> {
        override suspend fun await(): T {
            var left = times
            while (true) {
                try {
                    return upstream.await()
                } catch (e: Throwable) {
                    if (e is CancellationException) throw e
                    if (left <= 0 || (test != null && !test(e))) throw e
                    left--
                    if (period > 0) delay(period)
                }
            }
        }
    }
}
