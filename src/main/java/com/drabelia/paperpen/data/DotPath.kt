package com.drabelia.paperpen.data

import com.tqltech.tqlpencomm.bean.Dot

class DotPath {

    var path = ArrayList<Dot>()

    fun addDot(dot: Dot) {
        path.add(dot)
    }

    fun clear() {
        path.clear()
    }

    /**
     * Key of the first dot, or an empty string when the path is empty.
     */
    fun signature(): String {
        return path.firstOrNull()?.getKey().orEmpty()
    }
}
