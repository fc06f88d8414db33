// Stand-in for RxHttp 3.x (rxhttp), written from this project's callers.
package rxhttp.wrapper.entity;

/** One query or form field. */
public class KeyValuePair {
    private final String key;
    private final Object value;

    public KeyValuePair(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
