package com.sybelio.library.router;

/**
 * Value type of a route parameter, used to convert uri query strings into bundle values.
 */
public enum Type {
	BOOLEAN, STRING, DOUBLE, SHORT, LONG, INT, CHAR, FLOAT
}
