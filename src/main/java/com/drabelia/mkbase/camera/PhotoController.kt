/*
 * Holds one process-wide IPhotoController: initPhotoController wraps the implementation in a
 * delegating PhotoController, and get returns it.
 */
package com.drabelia.mkbase.camera

class PhotoController private constructor(controller: IPhotoController) : IPhotoController by controller {

    companion object {
        private lateinit var instance: IPhotoController

        @JvmStatic
        fun initPhotoController(controller: IPhotoController) {
            // Initialization is allowed only once; a second call throws.
            if (::instance.isInitialized) {
                throw IllegalStateException("请不要重复初始化PhotoController")
            } else {
                instance = PhotoController(controller)
            }
        }

        @JvmStatic
        fun get(): IPhotoController {
            // Before initialization this throws, because the lateinit property is still unset.
            return instance
        }
    }
}
