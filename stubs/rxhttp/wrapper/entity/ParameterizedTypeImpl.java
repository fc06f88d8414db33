// Stand-in for RxHttp 3.x (rxhttp), written from this project's callers.
package rxhttp.wrapper.entity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

/** A runtime ParameterizedType such as List&lt;Item&gt; or Map&lt;String, V&gt;, for Gson. */
public class ParameterizedTypeImpl implements ParameterizedType {
    private final Type rawType;
    private final Type ownerType;
    private final Type[] actualTypeArguments;

    public ParameterizedTypeImpl(Type rawType, Type... actualTypeArguments) {
        this.rawType = rawType;
        this.ownerType = rawType instanceof Class ? ((Class<?>) rawType).getDeclaringClass() : null;
        this.actualTypeArguments = actualTypeArguments.clone();
    }

    /** rawType&lt;actualType&gt;, e.g. get(List.class, Item.class) is List&lt;Item&gt;. */
    public static ParameterizedTypeImpl get(Type rawType, Type actualType) {
        return new ParameterizedTypeImpl(rawType, actualType);
    }

    /** rawType with several arguments, e.g. getParameterized(Map.class, String.class, V) is Map&lt;String, V&gt;. */
    public static ParameterizedTypeImpl getParameterized(Type rawType, Type... actualTypeArguments) {
        return new ParameterizedTypeImpl(rawType, actualTypeArguments);
    }

    @Override
    public Type[] getActualTypeArguments() {
        return actualTypeArguments.clone();
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public Type getOwnerType() {
        return ownerType;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ParameterizedType)) return false;
        ParameterizedType that = (ParameterizedType) o;
        return Objects.equals(rawType, that.getRawType())
                && Objects.equals(ownerType, that.getOwnerType())
                && Arrays.equals(actualTypeArguments, that.getActualTypeArguments());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(actualTypeArguments) ^ Objects.hashCode(rawType) ^ Objects.hashCode(ownerType);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(rawType.getTypeName()).append('<');
        for (int i = 0; i < actualTypeArguments.length; i++) {
            if (i > 0) sb.append(", ");
            sb.append(actualTypeArguments[i].getTypeName());
        }
        return sb.append('>').toString();
    }
}
