// Stand-in for RxHttp 3.x (rxhttp), written from this project's callers.
package rxhttp.wrapper.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import rxhttp.wrapper.entity.OkResponse;

/** Helpers for reading type arguments. */
public final class TypeUtil {
    private TypeUtil() {
    }

    /**
     * For a wrapper type OkResponse&lt;X&gt; returns X; for any other type returns null, meaning the
     * type is the payload type itself.
     */
    public static Type getActualType(Type type) {
        if (type instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) type;
            if (pt.getRawType() == OkResponse.class) {
                return pt.getActualTypeArguments()[0];
            }
        }
        return null;
    }

    /** The index-th type argument that clazz passes to its generic superclass. */
    public static Type getActualTypeParameter(Class<?> clazz, int index) {
        Type superclass = clazz.getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalArgumentException(clazz + " does not pass a type argument to its superclass; pass the Type explicitly");
        }
        return ((ParameterizedType) superclass).getActualTypeArguments()[index];
    }
}
