/*
 * Header row for a multi-type list, reported as item type 0.
 */
package com.brasavia.homework.history.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

class HwHistoryTitleEntity(var title: String) : MultiItemEntity {
    override fun getItemType(): Int {
        return 0
    }
}
