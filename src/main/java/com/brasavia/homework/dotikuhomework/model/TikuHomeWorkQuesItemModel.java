/*
 * Wraps one homework question for a sectioned list adapter. It pairs the big question with a
 * header flag, an end flag and a list item type derived from a question type code.
 */
package com.brasavia.homework.dotikuhomework.model;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.brasavia.homework.dohomework.model.HomeWorkBigQuesBean;

public class TikuHomeWorkQuesItemModel<T> extends SectionEntity {
    public HomeWorkBigQuesBean bigQuesBean;

    private int itemType;

    public TikuHomeWorkQuesItemModel(HomeWorkBigQuesBean bigQakes,T t,boolean isH, String inItemType) {
        // SectionEntity keeps t as the item content, and the header flag is then set directly on
        // the inherited isHeader field.
        super(t);
        bigQuesBean = bigQakes;

        isHeader = isH;
        // 题型id映射为列表项类型，未知题型为0
        if ("8".equals(inItemType)) {
            itemType = 8;
        } else if ("1".equals(inItemType)) {
            itemType = 1;
        } else if ("2".equals(inItemType)) {
            itemType = 2;
        } else if ("3".equals(inItemType)) {
            itemType = 3;
        } else if ("6".equals(inItemType)) {
            itemType = 6;
        } else {
            itemType = 0;
        }


    }




    private boolean isEnd;

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }
}
