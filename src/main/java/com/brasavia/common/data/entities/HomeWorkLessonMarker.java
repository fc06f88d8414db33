/*
 * Declares an empty public class with no fields or methods.
 */
package com.brasavia.common.data.entities;

public class HomeWorkLessonMarker {
}
