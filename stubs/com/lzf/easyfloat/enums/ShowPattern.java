// Stand-in for EasyFloat (com.lzf.easyfloat), written from this project's callers.
package com.lzf.easyfloat.enums;

/** Where a float shows: over every app (needs the overlay permission) or only over one activity. */
public enum ShowPattern {
    ALL_TIME,
    CURRENT_ACTIVITY
}
