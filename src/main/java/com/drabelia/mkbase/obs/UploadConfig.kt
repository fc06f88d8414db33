/*
 * Bundles one upload's object key, local file path, bucket name and storage type with an optional
 * coroutine scope and result callbacks.
 */
package com.drabelia.mkbase.obs

import com.drabelia.mkbase.oss.OssResultListener
import kotlinx.coroutines.CoroutineScope

class UploadConfig(var objectKey: String = "", var filePath: String = "", var bucketName: String = "datedu", var type: String = "oss", var coroutine: CoroutineScope? = null) {
    var listener: OssResultListener? = null
    /**
     * This optional suspend callback takes a Float, and because it is nullable, callers must
     * null-check it before invoking.
     */
    var block: (suspend (Float) -> Unit)? = null
}
