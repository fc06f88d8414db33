/*
 * Holds a student's answer images, a question id and a position.
 */
package com.brasavia.classroom.interaction.homework.model;

import java.util.List;

/**
 * describe：学生作答图片查看数据
 */
public class StuReviewModel {

    public List<String> images;
    public String quesId;
    public int position;
}
