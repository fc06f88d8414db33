package com.drabelia.mkwebview.model

import androidx.lifecycle.ViewModel

/**
 * Shared by the web activity and its fragment: the page may ask to allow rotation
 * (handler "screenRotation"), the activity then follows the sensor instead of forcing an orientation.
 */
class OrientationViewModel : ViewModel() {
    var supportRotation: Boolean = false

    val isSupportRotation: Boolean
        get() = supportRotation
}
