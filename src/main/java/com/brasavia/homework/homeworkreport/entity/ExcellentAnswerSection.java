/*
 * Wraps either a header title or one ExcellentAnswerEntity as an entry for the list library's
 * sectioned adapter.
 */
package com.brasavia.homework.homeworkreport.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ExcellentAnswerSection extends SectionEntity<ExcellentAnswerEntity> {

    public ExcellentAnswerSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ExcellentAnswerSection(ExcellentAnswerEntity excellentAnswerEntity) {
        super(excellentAnswerEntity);
    }
}
