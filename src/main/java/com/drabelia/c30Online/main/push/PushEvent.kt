/*
 * Pairs an event type string with the notification it carries.
 */
package com.drabelia.c30Online.main.push

class PushEvent (var type: String, var bean: NotificationModel)
