package com.brasavia.lib_mutral_correct.tiku.model;

/**
 * 各题库来源的试题模型（17题库/校本、菁优、学科网）的共同类型，
 * TikuQuesHelper.getTikuQuesModel 按来源返回其中一种。
 */
public interface ITikuQuestion {
}
