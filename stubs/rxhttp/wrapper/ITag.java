// Stand-in for RxHttp 3.x (rxhttp), written from this project's callers.
package rxhttp.wrapper;

/** Holds typed tags that end up on the OkHttp Request (Request.tag(Class)). */
public interface ITag {
    <T> ITag tag(Class<? super T> type, T tag);
}
