/*
 * Callback that replaces a report point's dy_data with three entries built from the resource
 * title: its name without extension, a type, and the extension.
 */
package com.brasavia.pptAssistant.resourcelib.base

import com.brasavia.pptAssistant.resourcelib.model.ResourceModel
import com.drabelia.mkbase.pointreport.model.PointNormal
import com.drabelia.mkbase.utils.FileUtils

class DyDataSaverB(private val model: ResourceModel):(PointNormal)->Unit {
    override operator fun invoke(save: PointNormal) {
        save.dy_data = hashMapOf<String, String>().apply {
            put("name", FileUtils.getFileNameNoExtension(model.title))
            // Always "1" here.
            put("type", "1")//类型
            put("suffix", FileUtils.getFileExtension(model.title))//文件类型
        }
    }
}
