package com.brasavia.camera.ui

import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.utils.TimeUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

// Counts down only while the remaining time is positive and below 15 minutes.
internal suspend fun TakePhotoWithCropActivity.countDown(timeDown: Ref.LongRef) {
    // 900000 ms is 15 minutes; a start at zero or at 15 minutes or more only hides the label.
    while (timeDown.element > 0L && timeDown.element < 900000L) {
        binding.tvTimeDown.visible()
        binding.tvTimeDown.text = TimeUtils.millis2MS(timeDown.element)
        timeDown.element -= 1000L
        delay(1000L)
    }
    binding.tvTimeDown.gone()
}
