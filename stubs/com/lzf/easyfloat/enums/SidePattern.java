// Stand-in for EasyFloat (com.lzf.easyfloat), written from this project's callers.
package com.lzf.easyfloat.enums;

/** Where a float settles after being dragged: where it was left, or against the left/right edge. */
public enum SidePattern {
    DEFAULT,
    LEFT,
    RIGHT
}
