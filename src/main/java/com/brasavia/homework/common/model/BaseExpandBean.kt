/*
 * Base for expandable list items: subclasses give the level, items start collapsed, and hasSubItem
 * treats a null child list and an empty one the same.
 */
package com.brasavia.homework.common.model

import com.chad.library.adapter.base.entity.IExpandable

/**
 * 可展开的列表项：level 表示层级，subItems 为下一层的子项，isExpanded 记录当前是否展开。
 */
abstract class BaseExpandBean<T> : IExpandable<T> {
    abstract override val level: Int

    override var isExpanded: Boolean = false

    override var subItems: MutableList<T>? = null

    fun hasSubItem(): Boolean = !subItems.isNullOrEmpty()
}
