/*
 * Holds a pen's cloud binding to a user and school, deriving a colon-separated MAC from penId when
 * none is stored.
 */
package com.drabelia.paperpen.model

class PenCloudDevice(
    var initial: String = "",
    var penId: String = "",
    var pinYin: String = "",
    var schoolId: String = "",
    var userId: String = "",
    var userName: String = "",
    var userRealname: String = ""
) {
    /**
     * MAC地址
     */
    var mac: String = ""
        private set
        get() {
            // The value is derived once and stored. An empty penId derives to empty, so the
            // derivation repeats on every read.
            if (field.isEmpty()) {
                field = macAddressLike(penId)
            }
            return field
        }
    var onLine: Boolean = false
    private fun macAddressLike(str: String): String {
        var mac = str
        // Only colon-free, even-length ids are split into two-character groups, e.g. "A1B2C3"
        // becomes "A1:B2:C3"; other ids are returned unchanged.
        if (!str.contains(":")) {
            if (str.length % 2 == 0) {
                val list = ArrayList<String>()
                var i = 0
                while (i <= str.length - 2) {
                    list.add(str.substring(i, i + 2))
                    i += 2
                }
                mac = list.joinToString(":")
            }
        }
        return mac
    }
}
