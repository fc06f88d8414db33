// Stand-in for RxHttp 3.x (rxhttp), written from this project's callers.
package rxhttp.wrapper.parse;

import java.lang.reflect.Type;

import rxhttp.wrapper.utils.TypeUtil;

/**
 * Base for parsers that need the target type at run time. types[0] is the asked type; with the
 * no-argument constructor it is read from the subclass's generic superclass.
 */
public abstract class TypeParser<T> implements Parser<T> {
    protected Type[] types;

    protected TypeParser() {
        types = new Type[]{TypeUtil.getActualTypeParameter(getClass(), 0)};
    }

    public TypeParser(Type type) {
        types = new Type[]{type};
    }

    public Type[] getTypes() {
        return types;
    }
}
