/*
 * Holds a saved micro lesson's id and creation time as mutable strings.
 */
package com.brasavia.pptAssistant.microlesson.browse.model

class MicroSaveLesson(var id: String,var createTime: String)
