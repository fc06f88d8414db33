/*
 * This event is posted after a server-side delete, carrying fragmentType 1 and the source
 * activityType.
 */
package com.brasavia.pptAssistant.resourcelib.event

class ResourceAddEvent(
    val fragmentType: Int,
    val activityType: String
)
