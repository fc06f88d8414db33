/*
 * Calls takePictureAction on the activity from a suspending context and adds nothing else.
 */
package com.brasavia.camera.ui

internal suspend fun TakePhotoWithCropActivity.takePictureAndWait() {
    takePictureAction()
}
