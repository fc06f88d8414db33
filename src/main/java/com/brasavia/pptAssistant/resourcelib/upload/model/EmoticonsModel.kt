/*
 * Value holder for an emoticon image: its path and its title.
 */
package com.brasavia.pptAssistant.resourcelib.upload.model

class EmoticonsModel(val path: String, val title: String)
