/*
 * Carries one nullable flag, so null differs from false.
 */
package com.brasavia.classroom.dictation.model

class DictationFinishMsg(var flag: Boolean?)
