/*
 * Lets an item supply the PopBean that TopRightPopupNew displays for it.
 */
package com.brasavia.common.view.pop

interface IPopBean {
    fun createPopBean(): PopBean
}
