/*
 * Carries an isUnified flag, false by default, with a refresh event.
 */
package com.brasavia.pptAssistant.resourcelib.share_record

class RefreshShareEvent(var isUnified: Boolean = false)
