/*
 * Lets an item report an integer type for itself.
 */
package com.drabelia.c30Online.screen.widge.entity;

public interface MultiItemEntity {
    int getItemType();
}
