package com.sybelio.utils;

import java.lang.reflect.Method;

/**
 * Calls a public method by name; argument types are taken from the non-null arguments, and a method
 * with the same name and argument count is used when no exact match exists.
 */
public class ReflectionUtils {

	public static Object revokeMethod(Object target, String methodName, Object... args) {
		if (target == null || methodName == null) {
			return null;
		}
		if (args == null) {
			args = new Object[] { null };
		}
		for (Method method : target.getClass().getMethods()) {
			if (!method.getName().equals(methodName) || method.getParameterTypes().length != args.length) {
				continue;
			}
			Class<?>[] types = method.getParameterTypes();
			boolean fits = true;
			for (int i = 0; i < types.length; i++) {
				if (args[i] != null && !wrap(types[i]).isInstance(args[i])) {
					fits = false;
					break;
				}
			}
			if (!fits) {
				continue;
			}
			try {
				return method.invoke(target, args);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}
		}
		return null;
	}

	private static Class<?> wrap(Class<?> type) {
		if (!type.isPrimitive()) {
			return type;
		}
		if (type == int.class) return Integer.class;
		if (type == boolean.class) return Boolean.class;
		if (type == long.class) return Long.class;
		if (type == float.class) return Float.class;
		if (type == double.class) return Double.class;
		if (type == byte.class) return Byte.class;
		if (type == short.class) return Short.class;
		if (type == char.class) return Character.class;
		return type;
	}
}
