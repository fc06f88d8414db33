/*
 * Turns a finished audio recording into an upload request. It builds a string map of upload
 * metadata from the shared record model and the file on disk: bucket, size, MD5, object key and
 * duration. Then, only when the fragment has a current function, it launches uploadAndReport in
 * the fragment's scope, with UploadFailureCallback handling failure. The model's element is
 * force-unwrapped, so it must be set before onFinish runs.
 */
package com.brasavia.browser

import com.brasavia.browser.model.TakeOssRecordModel
import com.brasavia.common.audio.record.MediaRecordDialog
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.utils.FileUtils
import java.io.File
import kotlin.jvm.internal.Ref

class AudioRecordFinishListener(
    private val ossRecordBean: Ref.ObjectRef<TakeOssRecordModel?>,
    private val fragment: MKBrowserFragment
) : MediaRecordDialog.AudioFinishRecorderListener {

    override fun onFinish(seconds: Int, filePath: String?) {
        // A null path ends the call quietly, with no upload and no failure callback.
        filePath ?: return
        val jsonMap = hashMapOf<String, String>()
        jsonMap["bucketname"] = ossRecordBean.element!!.bucketname
        jsonMap["bucketType"] = ossRecordBean.element!!.bucketType
        // For a path with no file, File.length gives 0, so filesize becomes "0".
        jsonMap["filesize"] = File(filePath).length().toString()
        val fileMD5ToString = FileUtils.getFileMD5ToString(filePath)
        jsonMap["md5"] = fileMD5ToString
        jsonMap["objectkey"] = ossRecordBean.element!!.objectkey
        jsonMap["audioduration"] = seconds.toString()

        // The metadata and MD5 are computed even when mCurrentfunction is null, but nothing is
        // launched in that case.
        fragment.mCurrentfunction?.let {
            val bucketType = Ref.ObjectRef<String>()
            // The bucket type starts as "basefile" and is replaced by the model's bucketType when
            // one is present.
            bucketType.element = "basefile"
            ossRecordBean.element?.bucketType?.let { bucketType.element = it }
            fragment.rxLifeScope.launchWithCatch(
                {
                    uploadAndReport(
                        ossRecordBean,
                        filePath,
                        bucketType,
                        fragment,
                        jsonMap
                    )
                }, UploadFailureCallback(jsonMap, fragment)
            )
        }
    }

}
