/*
 * Room entity and Parcelable for a downloadable resource with its progress and state. Construction
 * derives a local path under the download directory from id, title and URL extension; if that path
 * resolves outside the directory, each part is sanitized before joining.
 */
package com.brasavia.common.data.entities

import android.os.Parcelable
import androidx.room.Entity
import com.brasavia.common.config.DirManager
import com.drabelia.mkbase.utils.FileUtils
import java.io.File
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * @param id      资源id
 * @param title   资源名称
 * @param file_url    资源地址
 * @param file_ext    资源类型
 * @param file_md5    资源文件md5
 */
@Entity(tableName = "downloadresource", primaryKeys = ["id"])
@Parcelize
data class DownloadResource(var id: String, var title: String,
                            var file_url: String, var file_ext: String,
                            var file_md5: String, var progress: Int = 0,
                            var downloadState: String = "init") : Parcelable {

    // Not parcelled; rebuilt from id, title and file_url on construction
    @IgnoredOnParcel
    var local_path: String

    init {
        val baseDir = DirManager.getDownloadResourceDir()
        val path = "$baseDir/$id/$title.${getExtByUrl()}"
        local_path = if (isInsideDir(baseDir, path)) {
            path
        } else {
            "$baseDir/${toFileName(id)}/${toFileName(title)}.${toFileName(getExtByUrl())}"
        }
    }

    private fun isInsideDir(baseDir: String, path: String): Boolean {
        return runCatching {
            // Adding the separator stops a sibling such as the base directory plus "2" from
            // matching; any failure counts as outside.
            File(path).canonicalPath.startsWith(File(baseDir).canonicalPath + File.separator)
        }.getOrDefault(false)
    }

    private fun toFileName(name: String): String {
        val replaced = name.replace('/', '_').replace('\\', '_')
        // A lone "." or ".." would name a directory, so it becomes "_"; "a/b" becomes "a_b".
        return if (replaced == "." || replaced == "..") "_" else replaced
    }

    constructor() : this("", "", "", "", "")

    fun getExtByUrl(): String {
        // An extension read as "PDF?v=1" becomes "pdf".
        return FileUtils.getFileExtension(file_url).lowercase().split("?")[0]
    }
}
