// Stand-in for Crosswalk (org.xwalk.core), written from this project's callers.
// Plain stand-in: marks the methods of an object added with XWalkView.addJavascriptInterface that
// the page may call.
package org.xwalk.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JavascriptInterface {
}
