/*
 * Fixes the entry value type to String and adds an extra string plus an optional list of child
 * entries. The child list stays null until setChildren is called, and both setters return this for
 * chaining.
 */
package com.brasavia.common.view.pop;

import java.util.List;

public class PopBean extends BasePopBean<String> {

    private String itemExtra;
    private List<PopBean> children;

    public PopBean(String itemName) {
        super(itemName);
    }

    public PopBean(String itemName, String itemValue) {
        super(itemName, itemValue);
    }

    public PopBean(String itemName, String itemValue, int iconId) {
        super(itemName, itemValue, iconId);
    }

    public String getItemExtra() {
        return itemExtra;
    }

    public PopBean setItemExtra(String itemExtra) {
        this.itemExtra = itemExtra;
        return this;
    }

    public List<PopBean> getChildren() {
        return children;
    }

    public PopBean setChildren(List<PopBean> childList) {
        children = childList;
        return this;
    }
}
