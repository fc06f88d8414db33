/*
 * Acts as a callback that fills a report point's dy_data from the resource title, splitting it
 * into name and extension.
 */
package com.brasavia.pptAssistant.resourcelib.base

import com.brasavia.pptAssistant.resourcelib.model.ResourceModel
import com.drabelia.mkbase.pointreport.model.PointNormal
import com.drabelia.mkbase.utils.FileUtils

 class DyDataSaverA(private val model: ResourceModel):(PointNormal)->Unit {
    override operator fun invoke(save: PointNormal) {
        save.dy_data = hashMapOf<String, String>().apply {
            put("name", FileUtils.getFileNameNoExtension(model.title))
            // Type is a fixed "1" for every model.
            put("type", "1")//类型
            put("suffix", FileUtils.getFileExtension(model.title))//文件类型
        }
    }
}
