/*
 * Plain pair of counters, learnedCount and totalCount, both starting at zero.
 */
package com.brasavia.word.model

/**
 * 记录文件​名称 BookWordModel
 *
 */
class BookWordModel {
    var learnedCount = 0
    var totalCount = 0
}
