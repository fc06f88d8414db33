/*
 * Contract for an item with a nesting level, child items and a settable expanded flag.
 */
package com.drabelia.c30Online.screen.widge.entity;

import java.util.List;

public interface IExpandable<T> {
    int getLevel();

    List<T> getSubItems();

    boolean isExpanded();

    void setExpanded(boolean expanded);
}
