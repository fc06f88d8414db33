/*
 * Parser that reads no input and returns an empty danmaku collection ordered by the context's base
 * comparator, so the view starts with no items.
 */
package com.brasavia.classroom.interaction.view.answergroup.danmu.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DateduDanmakuParser extends BaseDanmakuParser {

    @Override
    protected IDanmakus parse() {
        return new Danmakus(0, false, mContext.getBaseComparator());
    }

}
