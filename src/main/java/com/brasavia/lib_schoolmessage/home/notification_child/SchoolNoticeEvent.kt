/*
 * Declares SchoolNoticeEvent, an empty class with no fields or behaviour.
 */
package com.brasavia.lib_schoolmessage.home.notification_child

class SchoolNoticeEvent
