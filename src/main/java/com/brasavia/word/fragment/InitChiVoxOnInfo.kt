/*
 * Parses the credential response as a JSON map, writes appKey and secretKey into the shared refs,
 * caches them with nowTime in the chivox preferences, initializes ChiVox, then loads word info.
 */
package com.brasavia.word.fragment

import android.content.Context
import com.brasavia.word.helper.ChiVoxManager
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.SPUtils
import kotlin.jvm.internal.Ref

private class InitChiVoxOnInfo(
    private val appKey: Ref.ObjectRef<String>,
    private val secretKey: Ref.ObjectRef<String>,
    private val nowTime: Long,
    private val context: Context,
    private val fragment: StudyListFragment
) : (Any) -> Unit {
    override fun invoke(info: Any) {
        val map = GsonUtil.json2Map(info.toString())
        appKey.element = map["appKey"]?.toString()
        secretKey.element = map["secretKey"]?.toString()
        SPUtils.getInstance("chivox").put("time", nowTime)
        SPUtils.getInstance("chivox").put("appKey", appKey.element)
        SPUtils.getInstance("chivox").put("secretKey", secretKey.element)
        // A missing key leaves its ref null, so these assertions throw before word info loads.
        ChiVoxManager.chiVoxInit(
            context,
            appKey.element!!,
            secretKey.element!!
        )
        fragment.getWordInfo()
    }
}
