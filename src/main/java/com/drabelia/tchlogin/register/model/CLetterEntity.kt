/*
 * Holds one index letter, "#" by default, reported as item type 4.
 */
package com.drabelia.tchlogin.register.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CLetterEntity(
    var letter: String = "#"
) : MultiItemEntity {
    override fun getItemType(): Int = 4

}
