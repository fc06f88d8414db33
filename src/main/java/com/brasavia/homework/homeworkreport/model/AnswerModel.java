/*
 * Holds the data for one answer entry: the homework info plus either a big question or a small
 * question, depending on the constructor used, with the other left null.
 */
package com.brasavia.homework.homeworkreport.model;

import com.brasavia.homework.dohomework.model.HomeWorkBigQuesBean;
import com.brasavia.homework.dohomework.model.HomeWorkInfoBean;
import com.brasavia.homework.dohomework.model.HomeWorkSmallQuesBean;

public class AnswerModel {
    public HomeWorkInfoBean mWorkInfo;
    /**
     * Neither constructor sets this, so it stays 0 unless a caller assigns it.
     */
    public int type;

    public HomeWorkSmallQuesBean mHomeWorkSmallQuesBean;
    public HomeWorkBigQuesBean mHomeWorkBigQuesBean;

    public AnswerModel(HomeWorkInfoBean mWorkInfo, HomeWorkBigQuesBean mHomeWorkBigQuesBean) {
        this.mWorkInfo = mWorkInfo;
        this.mHomeWorkBigQuesBean = mHomeWorkBigQuesBean;
    }

    public AnswerModel(HomeWorkInfoBean mWorkInfo, HomeWorkSmallQuesBean mHomeWorkSmallQuesBean) {
        this.mWorkInfo = mWorkInfo;
        this.mHomeWorkSmallQuesBean = mHomeWorkSmallQuesBean;
    }
}
