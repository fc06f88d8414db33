// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library), written from this project's callers.
// Kotlin so that the project's Kotlin rows (BaseExpandBean) can implement it with properties.
package com.chad.library.adapter.base.entity

/** A row that can show its sub-rows right below it (see BaseQuickAdapter.expand/collapse). */
interface IExpandable<T> {
    var isExpanded: Boolean

    val subItems: List<T>?

    val level: Int
}
