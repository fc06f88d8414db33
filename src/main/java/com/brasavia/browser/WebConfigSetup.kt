/*
 * Configures a given MKWebConfig: it turns on the navigation bar and copies the web-title flag
 * from the stored config.
 */
package com.brasavia.browser

import com.drabelia.mkwebview.model.MKWebConfig

class WebConfigSetup(
    private val webConfig: MKWebConfig,
) : (MKWebConfig) -> Unit {
    override fun invoke(it: MKWebConfig) {
        it.showNav = true
        it.showWebTitle = webConfig.showWebTitle
    }
}
