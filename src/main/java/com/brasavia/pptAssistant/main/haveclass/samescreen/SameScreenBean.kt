/*
 * Immutable pairing of a menu label with its icon resource id.
 */
package com.brasavia.pptAssistant.main.haveclass.samescreen

class SameScreenBean(val itemName: String, val iconResId: Int)
