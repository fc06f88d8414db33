/*
 * Pairs a sort label with comment text, both empty by default.
 */
package com.brasavia.homework.history.entity

class HwCommentEntity(var sort: String = "", var comment: String = "")
