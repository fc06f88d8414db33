// Stand-in for RxHttp 3.x (rxhttp), written from this project's callers.
package rxhttp.wrapper.coroutines

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.parse.Parser
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** A request that runs when await() is called; each await() sends it again. */
interface Await<T> {
    suspend fun await(): T
}

/**
 * Sends this call and parses the answer with parser, without blocking the caller. Cancelling the
 * coroutine cancels the call.
 */
suspend fun <T> Call.await(parser: Parser<T>): T = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { cancel() }
    enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            continuation.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            val result = try {
                response.use { parser.onParse(it) }
            } catch (t: Throwable) {
                continuation.resumeWithException(t)
                return
            }
            continuation.resume(result)
        }
    })
}

/** Await that makes a fresh call from factory each time. */
internal class CallAwait<T>(
    private val factory: CallFactory,
    private val parser: Parser<T>
) : Await<T> {
    override suspend fun await(): T = factory.newCall().await(parser)
}
