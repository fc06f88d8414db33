package com.brasavia.lib_mutral_correct.tiku.model;

/**
 * 由 createWebObject 生成 json 交给网页渲染的试题模型的基类。
 */
public abstract class ITikuQuesModel implements ITikuQuestion {
    /**
     * 是否通过 createWebObject 生成的 json 渲染（而不是直接使用题目 html）
     */
    private final boolean webObject;

    protected ITikuQuesModel(boolean webObject) {
        this.webObject = webObject;
    }

    public boolean isWebObject() {
        return webObject;
    }

    /**
     * 生成网页渲染用的试题 json
     */
    public abstract String createWebObject();
}
