/*
 * Fills a point report's dy_data with one entry that maps "name" to the resource title, replacing
 * any earlier dy_data map.
 */
package com.brasavia.pptAssistant.resourcelib.base

import com.brasavia.pptAssistant.resourcelib.model.ResourceModel
import com.drabelia.mkbase.pointreport.model.PointNormal

private class PushResourceToScreenConfigurerOne(
    private val resourceModel: ResourceModel
) : Function1<PointNormal, Unit> {

    override fun invoke(save: PointNormal) {
        save.dy_data = mapOf("name" to resourceModel.title)
    }

}
