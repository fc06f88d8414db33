/*
 * Finds the neighbours of the first matching element and splits a list into chunks of fixed size.
 */
package com.drabelia.mkbase.ext

import kotlin.math.min

fun <T> List<T>.nextOrNull(predicate: (T) -> Boolean) =
    indexOfFirst(predicate).let { if (it < 0) null else getOrNull(it + 1) }


/**
 * With no match the index is -1 and getOrNull(-2) gives null; a match at index 0 also gives null.
 */
fun <T> List<T>.preOrNull(predicate: (T) -> Boolean) = getOrNull(indexOfFirst(predicate) - 1)


/**
 * 将List(s)依据每组的数量 进行分组
 */
fun <T> List<T>.groupListByQuantity(quantity: Int): List<List<T>?>? {
    if (isEmpty() || quantity <= 0) {
        return null
    }
    return mutableListOf<List<T>?>().apply {
        var start = 0
        var end: Int
        while (start < this@groupListByQuantity.size) {
            end = start + quantity
            // Example: size 5 and quantity 2 give [0,1], [2,3], [4]. Each chunk is copied so it is
            // not a view of the source.
            add(ArrayList(this@groupListByQuantity.subList(start, min(end, this@groupListByQuantity.size))))
            start = end
        }
    }
}
