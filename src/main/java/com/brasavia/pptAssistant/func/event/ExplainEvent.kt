package com.brasavia.pptAssistant.func.event

/**
 * Mutable event payload carrying the bBooth flag and a pointType string that defaults to empty.
 */
class ExplainEvent(
    var bBooth: Boolean,
    var pointType: String = ""
)
