/*
 * Maps one app record from the update service's JSON through Gson, with each field tied to its key
 * by SerializedName and marked Expose. Most fields are private and read through plain getters.
 * Derived properties turn the raw values into what callers use: updateType and isMustUpdate for
 * the prompt in VersionUpdateDialog, thumbnailList, a formatted size, and dataModel, which parses
 * the nested Datas JSON string into a VersionAppDataModel. Keys absent from the JSON keep the
 * initial values set here.
 */
package com.brasavia.common.version.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.drabelia.mkbase.utils.AppUtils
import com.drabelia.mkbase.utils.GsonUtil
import kotlin.math.roundToLong

class AppCloudModel {

    @field:Expose
    @field:SerializedName("ID")
    private var appId: String? = null // id

    @field:Expose
    @field:SerializedName("RunAppID")
    private var run_app_id: String? = null

    @field:Expose
    @field:SerializedName("Category_Code")
    private var category_code: String? = null

    @field:Expose
    @field:SerializedName("Category_Name")
    private var category_name: String? = null

    @field:Expose
    @field:SerializedName("Type_Code")
    private var type_code: String? = null

    @field:Expose
    @field:SerializedName("Type_Name")
    private var type_name: String? = null

    /**
     * Filled from the CreatorID key, not from a key named after the property.
     */
    @field:Expose
    @field:SerializedName("CreatorID")
    var packageName: String? = null

    @field:Expose
    @field:SerializedName("Name")
    private var title: String? = null

    @field:Expose
    @field:SerializedName("Version")
    private var version: String? = null

    @field:Expose
    @field:SerializedName("versionCode")
    private var versioncode: Long = 0

    @field:Expose
    @field:SerializedName("Icon")
    private var icon: String? = null

    @field:Expose
    @field:SerializedName("Picture")
    private var thumbnails: String? = null

    @field:Expose
    @field:SerializedName("Url")
    var url: String? = null

    @field:Expose
    @field:SerializedName("FileMd5")
    var fileMd5: String? = null

    /**
     * Kept as the text the service sends; apksizeString parses it as a decimal number.
     */
    @field:Expose
    @field:SerializedName("FileSize")
    private var fileSize: String? = null

    @field:Expose
    @field:SerializedName("Datas")
    var datas: String = ""

    @field:Expose
    @field:SerializedName("StoreOpen")
    var storeOpen: Boolean = false
        private set

    @field:Expose
    @field:SerializedName("Star")
    private var star: Int = 0

    @field:Expose
    @field:SerializedName("InstallCount")
    private var use_count: Int = 0

    @field:Expose
    @field:SerializedName("Run_Count")
    private var runs: String? = null // 安装后使用的次数

    @field:Expose
    @field:SerializedName("UpdateTime")
    private var update_time: String? = null

    @field:Expose
    @field:SerializedName("Remark")
    var remark: String? = null

    @field:Expose
    @field:SerializedName("Explain")
    var explain: String? = null
        private set

    @field:Expose
    @field:SerializedName("Introduce")
    var introduce: String? = null
        private set

    /**
     * Defaults to 2 when the key is absent; updateType also maps an explicit 0 to 2.
     */
    @field:Expose
    @field:SerializedName("Should_Update")
    private val rawUpdateType: Int = 2

    @field:Expose
    @field:SerializedName("appMsg")
    var msg: String? = null

    fun getAppId(): String? {
        return appId
    }

    fun getRun_app_id(): String? {
        return run_app_id
    }

    fun getCategory_code(): String? {
        return category_code
    }

    fun getCategory_name(): String? {
        return category_name
    }

    fun getType_code(): String? {
        return type_code
    }

    fun getType_name(): String? {
        return type_name
    }

    fun getVersion(): String? {
        return version
    }

    fun getVersioncode(): Long {
        return versioncode
    }

    fun getIcon(): String? {
        return icon
    }

    fun getFileSize(): String? {
        return fileSize
    }

    fun getUse_count(): Int {
        return use_count
    }

    fun getTitle(): String? {
        return title
    }

    fun getUpdate_time(): String? {
        return update_time
    }

    // 0 is treated as the default type 2
    val updateType: Int
        get() {
            // Example: raw 0 gives 2, and raw 3 stays 3.
            return if (rawUpdateType == 0) 2 else rawUpdateType
        }

    val isMustUpdate: Boolean
        get() {
            val type: Int = updateType
            // Types 1 and 3 force the update; 2 and any other value do not.
            return type == 1 || type == 3
        }

    fun getStar(): Int {
        return star;
    }

    fun getRuns(): String? {
        return runs
    }

    fun getThumbnails(): String? {
        return thumbnails
    }

    /**
     * Split on commas only, without trimming: "a.png, b.png" gives "a.png" and " b.png", and null
     * or empty gives an empty list.
     */
    val thumbnailList: List<String>
        get() = (if (thumbnails.isNullOrEmpty()) emptyList() else thumbnails!!.split(','))

    val apksizeString: String
        get() {
            val fSize: String? = fileSize
            return if (fSize != null) {
                AppUtils.getFileSizeFromLong((fSize.toDouble() * 1000).roundToLong())
            } else "0K"
        }

    val dataModel: VersionAppDataModel
        get() {
            // Parsed anew on every read, with no caching, so callers reading several settings
            // should keep the result.
            val model: VersionAppDataModel? = datas?.let {
                GsonUtil.json2Bean(
                    it,
                    VersionAppDataModel::class.java
                )
            }
            // A null parse result falls back to a model holding all default settings.
            return model ?: VersionAppDataModel()
        }
}
