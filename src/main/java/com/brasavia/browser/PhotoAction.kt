/*
 * Builds a photo request from the page's config, which saves into the H5 temp directory and allows
 * at most maxCount images. It then opens the picker from the fragment's activity.
 */
package com.brasavia.browser

import com.brasavia.common.config.DirManager
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.drabelia.mkbase.camera.ImageRequest
import com.drabelia.mkbase.camera.PhotoController
import com.drabelia.mkwebview.model.MKWebJsModel

/**
 * Opens the photo picker with the page's settings and passes the chosen images on to [PhotoCallback].
 */
class PhotoAction(
    private val fragment: MKBrowserFragment,
    private val configModel: MKWebJsModel,
    private val function: CallBackFunction
) : () -> Unit {
    override fun invoke() {
        // requireActivity throws if the fragment is not attached, so this must run while it is
        // attached.
        PhotoController.get().photo(
            fragment.requireActivity(),
            ImageRequest(DirManager.getH5PhotoTempDir(), configModel.maxCount),
            landscape = configModel.landscape,
            noticeMsg = null,
            callback = ImagesSelectedAction(configModel, fragment, function)
        )
    }
}
