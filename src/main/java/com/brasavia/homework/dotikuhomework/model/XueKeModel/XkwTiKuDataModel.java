/*
 * Content of one question: body, answer and analysis html, plus nested category lists. Each outer
 * getter replaces null with an empty string or an empty list, though the fields themselves may
 * still be null.
 */
package com.brasavia.homework.dotikuhomework.model.XueKeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 学科网题库试题内容（XkwTiKuQuesModel.data 解析所得）：题干、答案、解析 html 及知识点分类
 */
public class XkwTiKuDataModel {
    private String quesBody;
    private String quesAnswer;
    private String quesParse;
    /**
     * 知识点分类，按层级嵌套
     */
    private List<List<CategoriesBean>> categories;

    public String getQuesBody() {
        return quesBody == null ? "" : quesBody;
    }

    public void setQuesBody(String quesBody) {
        this.quesBody = quesBody;
    }

    public String getQuesAnswer() {
        return quesAnswer == null ? "" : quesAnswer;
    }

    public void setQuesAnswer(String quesAnswer) {
        this.quesAnswer = quesAnswer;
    }

    public String getQuesParse() {
        return quesParse == null ? "" : quesParse;
    }

    public void setQuesParse(String quesParse) {
        this.quesParse = quesParse;
    }

    public List<List<CategoriesBean>> getCategories() {
        // A null list yields a fresh empty ArrayList on each call, and it is not stored, so adding
        // to it does not change this model; use setCategories instead.
        return categories == null ? new ArrayList<>() : categories;
    }

    public void setCategories(List<List<CategoriesBean>> categories) {
        this.categories = categories;
    }

    /**
     * One category node; its id is a long that defaults to 0 when absent, while its name has no
     * default.
     */
    public static class CategoriesBean {
        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
