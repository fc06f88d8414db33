/*
 * One popup entry: an index reported back on click, a title, and an icon given as a mipmap
 * resource name.
 */
package com.drabelia.mkwebview.moreview

class MorePopBean() {
    var index = 0
    var title = ""
    var icon = "mkweb_icon_more"

    constructor(
            index: Int = 0,
            title: String = "",
            icon: String = "mkweb_icon_more"
    ) : this() {
        this.index = index
        this.title = title
        this.icon = icon
    }
}
