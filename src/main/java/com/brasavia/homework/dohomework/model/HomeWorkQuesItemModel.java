/*
 * Wraps a question item for a sectioned, multi-type list, recording whether it is a section header
 * and which item type to show. The constructor fixes that item type once from a string type id.
 */
package com.brasavia.homework.dohomework.model;

import com.chad.library.adapter.base.entity.SectionMultiEntity;

public class HomeWorkQuesItemModel<T> extends SectionMultiEntity {
    private boolean isEnd;
    private int itemType=0;

    /**
     * Keeps t through the superclass and sets the inherited header flag. Because typeId is
     * compared with "8".equals(typeId), a null typeId safely reaches the 0 fallback.
     */
    public HomeWorkQuesItemModel(T t,boolean isHeader,String typeId) {
        super(t);
        this.isHeader = isHeader;
        // question type id -> adapter item type, unknown ids fall back to 0
        if ("8".equals(typeId)){
            itemType = 8;
        } else if ("1".equals(typeId)){
            itemType = 1;
        } else if ("2".equals(typeId)){
            itemType = 2;
        } else if ("3".equals(typeId)){
            itemType = 3;
        } else if ("6".equals(typeId)){
            itemType = 6;
        } else if ("4".equals(typeId)){
            itemType = 4;
        } else if ("7".equals(typeId)){
            itemType = 7;
        }else{
            itemType = 0;
        }
    }

    /**
     * Returns the type fixed in the constructor; the list adapter uses it to pick a view type.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * A flag that only callers set and read.
     */
    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }
}
