/*
 * Declares one mutable selection flag for implementing types to expose.
 */
package com.brasavia.pptAssistant.main.bean

interface ISelectable {

    var isSelected: Boolean
}
