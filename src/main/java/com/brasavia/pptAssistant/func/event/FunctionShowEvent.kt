package com.brasavia.pptAssistant.func.event

/**
 * Mutable event payload holding two flags; toString prints both of them by name.
 */
class FunctionShowEvent(
        var isWhiteboard:Boolean, //是否为白板模式
        var isVisibility:Boolean
){
    override fun toString(): String {
        return "FunctionShowEvent(isWhiteboard=$isWhiteboard, isVisibility=$isVisibility)"
    }
}
