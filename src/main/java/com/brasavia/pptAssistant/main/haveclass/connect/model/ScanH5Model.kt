/*
 * Pairs a type with a url, both defaulting to empty strings.
 */
package com.brasavia.pptAssistant.main.haveclass.connect.model

class ScanH5Model(val type: String = "", val url: String = "")
