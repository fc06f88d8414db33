/*
 * Holds the conversion fields that loadImage reads to build preview image lists.
 */
package com.brasavia.pptAssistant.resourcelib.open_file

class LoadImageModel(
  var file_url: String?,
  var result_url: String?,
  var img_count: Int,
  var convert_state: Int,
  var img_url: String?
)
