package com.sybelio.library.router;

/**
 * One declared parameter of a route: the bundle key, the name used in uris (key when empty) and
 * the value type.
 */
public class ParamsItem {

	public String key;
	public String name;
	public Type type;

	public ParamsItem(String key, String name, Type type) {
		this.key = key;
		this.name = name;
		this.type = type == null ? Type.STRING : type;
	}

	/** Java type of the value, used to find a route method's parameter list. */
	public Class<?> getTypeClazz() {
		switch (type) {
		case BOOLEAN:
			return boolean.class;
		case DOUBLE:
			return double.class;
		case SHORT:
			return short.class;
		case LONG:
			return long.class;
		case INT:
			return int.class;
		case CHAR:
			return CharSequence.class;
		case FLOAT:
			return float.class;
		case STRING:
		default:
			return String.class;
		}
	}
}
