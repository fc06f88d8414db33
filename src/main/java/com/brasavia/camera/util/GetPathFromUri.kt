package com.brasavia.camera.util

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

/**
 * Resolves a Uri to a file path. Returns null when no branch matches, a document Uri's authority
 * is not one of the three handled, or the query fails.
 */
object GetPathFromUri {
    //处理转换uri -> path 的方法
    //uri: -> content://com.android.providers.media.documents/document/video:90516
    //-> file:///storage/emulated/0/Movies/temp.mp4
    fun getPath(context: Context, uri: Uri?): String? {
        if (uri == null) {
            return null
        }
        //判断当前的uri是否属于 document类型
        if (DocumentsContract.isDocumentUri(context, uri)) {
            //文档的uri走这里
            //对document的uri中的document_id进行解析
            val documentId = DocumentsContract.getDocumentId(uri)
            //区别类型走对应方法
            if (isExternalStorageDocument(uri)) {
                // An id such as "primary:DCIM/a.jpg" splits into the volume and a path relative to
                // external storage. A non-primary volume falls through and returns null.
                documentId.split(":").toTypedArray().let {
                    if ("primary".equals(it[0], ignoreCase = true)) {
                        return Environment.getExternalStorageDirectory().toString() + "/" + it[1]
                    }
                }
            } else if (isDownloadsDocument(uri)) {
                return when {
                    documentId.startsWith("raw:") -> {
                        // "raw:" ids carry the absolute path after the prefix, so no query is
                        // needed.
                        documentId.replaceFirst("raw:", "")
                    }
                    documentId.startsWith("msf:") -> {
                        // For "msf:123", "msf" matches no media type, so the lookup uses the Files
                        // table with _ID 123.
                        getPathFromMediaUri(documentId, context)
                    }
                    else -> {
                        // Any other download id must be numeric. toLong() throws
                        // NumberFormatException otherwise.
                        val contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"),
                            documentId.toLong()
                        )
                        getDataColumn(context, contentUri, null, null)
                    }
                }

            } else if (isMediaDocument(uri)) {
                return getPathFromMediaUri(documentId, context)
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            return getDataColumn(context, uri, null, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            // A file Uri already holds the path.
            return uri.path
        }
        return null
    }

    private fun getPathFromMediaUri(documentId: String, context: Context): String? {
        // Splits "video:90516" into the type "video" and row id "90516". Unknown types query the
        // Files table.
        documentId.split(":").toTypedArray().let {
            val contentUri: Uri?
            val id = it[0]
            contentUri = when (id) {
                "image" -> {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }
                "video" -> {
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                }
                "audio" -> {
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                else -> {
                    MediaStore.Files.getContentUri("external")
                }
            }
            // The id is bound as an argument rather than concatenated into the selection.
            val selection: String? = MediaStore.Files.FileColumns._ID + "=?"
            val selectionArgs = arrayOf(it[1])
            return getDataColumn(context, contentUri, selection, selectionArgs)
        }

    }

    /**
     * @param context       The context.
     * @param uri           The Uri to query.
     * @param selection     (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return The value of the _data column, which is typically a file path.
     */
    private fun getDataColumn(
        context: Context, uri: Uri, selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        var cursor: Cursor? = null
        val column = MediaStore.Files.FileColumns.DATA
        val projection = arrayOf(column)
        // Any query exception is swallowed and gives null. The cursor is closed in finally on
        // every path.
        try {
            cursor = context.contentResolver.query(
                uri, projection, selection, selectionArgs,
                null
            )
            // Only the first row is read. An empty result gives null.
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(index)
            }
        } catch (ignore: Exception) {
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }
}
