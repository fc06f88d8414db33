/*
 * Wraps an AnswerModel as a sectioned-list entry, either a titled header or a content item; the
 * third constructor lets an entry that carries a model be marked as a header.
 */
package com.brasavia.homework.homeworkreport.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class AnswerSectionItem extends SectionEntity<AnswerModel> {

    public AnswerSectionItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public AnswerSectionItem(AnswerModel answerModel) {
        super(answerModel);
    }

    public AnswerSectionItem(boolean isHeader, AnswerModel answerModel) {
        super(answerModel);
        this.isHeader = isHeader;
    }
}
