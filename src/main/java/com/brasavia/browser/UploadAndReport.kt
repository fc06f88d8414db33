/*
 * Uploads filePath to OSS under the object key and bucket held in the two Ref holders. It then
 * reports success to the fragment's listener and, with map["success"] set to "1", to the current
 * bridge callback.
 */
package com.brasavia.browser

import com.brasavia.browser.model.TakeOssRecordModel
import com.drabelia.mkbase.oss.OssHelper
import com.drabelia.mkbase.utils.GsonUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.uploadAndReport(
    ossRecordBean: Ref.ObjectRef<TakeOssRecordModel?>,
    filePath: String,
    bucket:Ref.ObjectRef<String>,
    fragment: MKBrowserFragment,
    map: MutableMap<String, String>
) {
    //上传文件
    OssHelper.toUpload(ossRecordBean.element!!.objectkey, filePath,bucket.element, scope = this) {
    }
    fragment.mListener?.onSuccess("上传成功")
    map["success"] = "1"
    fragment.mCurrentfunction?.onCallBack(GsonUtil.jsonCreate(map))
}
