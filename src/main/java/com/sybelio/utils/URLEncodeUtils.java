/*
 * Reads '&'-separated name=value pairs from the scanner and adds each pair to the form builder,
 * url-decoded with the given encoding.
 */
package com.sybelio.utils;

import java.net.URLDecoder;
import java.util.Scanner;

import okhttp3.FormBody;

/**
 * Parses url-encoded "a=1&b=2" text into form fields.
 */
public class URLEncodeUtils {

	public static void parse(FormBody.Builder parameters, Scanner scanner, String encoding) {
		scanner.useDelimiter("&");
		while (scanner.hasNext()) {
			String pair = scanner.next();
			if (pair.length() == 0) {
				continue;
			}
			int index = pair.indexOf('=');
			String name = index >= 0 ? pair.substring(0, index) : pair;
			// The text is split at the first '=': "a=b=c" gives name a and value b=c, "flag" gives
			// an empty value, and empty pieces such as those from "&&" are skipped.
			String value = index >= 0 ? pair.substring(index + 1) : "";
			try {
				parameters.add(URLDecoder.decode(name, encoding), URLDecoder.decode(value, encoding));
			} catch (Exception e) {
				// If decoding fails, for example on a bad escape or an unknown encoding, the raw
				// text is added instead.
				parameters.add(name, value);
			}
		}
	}
}
