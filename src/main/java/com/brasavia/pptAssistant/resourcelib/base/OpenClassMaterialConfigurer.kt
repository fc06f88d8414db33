/*
 * Sets up the web page that opens a class material: the navigation bar is shown, the page title
 * comes from the resource title, and the orientation is landscape.
 */
package com.brasavia.pptAssistant.resourcelib.base

import com.brasavia.pptAssistant.resourcelib.model.ResourceModel
import com.drabelia.mkwebview.model.MKWebConfig

private class OpenClassMaterialConfigurer(
    private val model: ResourceModel
) : Function1<MKWebConfig, Unit> {

    override fun invoke(config: MKWebConfig) {
        config.showNav = true
        config.title = model.title
        config.landscape = true
    }

}
