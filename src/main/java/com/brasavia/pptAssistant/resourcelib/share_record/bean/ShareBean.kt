/*
 * Holds one share record's counts, dates, identifiers, URLs and images as plain properties, each
 * starting at zero, empty text or an empty list.
 */
package com.brasavia.pptAssistant.resourcelib.share_record.bean

import com.renmenex.mango.model.MultiplexImage

class ShareBean {
    var derstand: Int = 0
    var img_count: Int = 0
    var know: Int = 0
    var noFeedbackCount: Int = 0
    var seen: Int = 0
    var unknow: Int = 0
    var unseen: Int = 0
    var shareDate: String = ""
    var share_id: String = ""
    /**
     * Starts empty and mutable, so images can be added directly.
     */
    var imgUrls: MutableList<MultiplexImage> = mutableListOf()
    var gmt_create: String = ""
    // Read-only values, filled in by deserialization
    val look_time: String = ""
    var file_url: String = ""
    var class_ids: String = ""
    var result_url: String = ""
    var class_names: String = ""
    var title: String = ""
    var img_url: String = ""
    var id: String = ""
    val share_batch_id: String = ""
    /**
     * Outside code can read this value but cannot assign it.
     */
    var create_type: Int = 0
        private set
}
