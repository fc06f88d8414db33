/*
 * Pairs a wordId with a state string; both default to empty and are never null.
 */
package com.brasavia.word.model

/**
 * 记录文件​名称 CollectStateModel
 *
 */
class CollectStateModel {
    var wordId: String = ""
    var state: String = ""
}
