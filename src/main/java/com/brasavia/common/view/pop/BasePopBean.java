/*
 * Holds one popup menu entry: a display name, an optional value of any type and an optional
 * drawable resource id. An id of 0 means no icon, and the adapters in this package test for 0
 * before drawing one.
 */
package com.brasavia.common.view.pop;

public class BasePopBean<T> {

    private String  itemName;
    private T       itemValue;
    private int     itemIconId = 0;

    public BasePopBean(String itemName) {
        this.itemName = itemName;
    }

    public BasePopBean(String itemName, T itemValue) {
        this.itemName = itemName;
        this.itemValue = itemValue;
    }

    public BasePopBean(String itemName, T itemValue, int iconId) {
        this.itemName = itemName;
        this.itemValue = itemValue;
        this.itemIconId = iconId;
    }

    public T getItemValue() {
        return itemValue;
    }

    /**
     * Returns this so the call can be chained onto a constructor.
     */
    public BasePopBean<T> setItemValue(T itemValue) {
        this.itemValue = itemValue;
        return this;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemIconId() {
        return itemIconId;
    }

    @Override
    public String toString() {
        return "BasePopBean{" +
                "itemName='" + itemName + '\'' +
                ", itemValue=" + itemValue +
                ", itemIconId=" + itemIconId +
                '}';
    }
}
