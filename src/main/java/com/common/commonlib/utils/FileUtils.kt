/*
 * Converts between image URIs and file paths, formats byte counts as B/KB/MB/GB text, maps file
 * names and extensions to a short type label or a MIME type, builds full image URLs and copies
 * files. The size helpers all reach getFileSizeArray, which picks the unit, while getFileSize only
 * joins its two strings and getFileLength goes the other way, from a count and unit to bytes. The
 * object keeps no state, so calls may come in any order.
 */
package com.common.commonlib.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.common.commonlib.ext.toOneDecimal
import java.io.File
import java.util.Locale
import kotlin.io.copyTo
import kotlin.io.extension
import kotlin.io.use

object FileUtils {


    /**
     * 通过uri获取文件的绝对路径 (将uri转换为文件的路径)
     */
    fun getImgPathByURI(context: Context, uri: Uri): String? {
        return when {
            // 获取真实路径
            uri.scheme.equals(ContentResolver.SCHEME_FILE) -> uri.path
            // A content URI is resolved by reading the MediaStore DATA column of the first row;
            // the result is null when the query gives no cursor, the cursor has no row, or the
            // column is absent, and use closes the cursor in each case.
            uri.scheme.equals(ContentResolver.SCHEME_CONTENT) -> {
                val proj = arrayOf(MediaStore.Images.Media.DATA)
                context.contentResolver.query(uri, proj, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val columnIndex      = cursor.getColumnIndex(proj[0])
                        if (columnIndex < 0) null else cursor.getString(columnIndex)
                    } else {
                        null
                    }
                }
            }
            else -> null
        }
    }


    /**
     * 文件大小
     * 显示规则 B、KB、MB、GB
     */
    fun getFileSize(file: File): String {
        val fileSize = getFileSizeArray(file)
        return fileSize[0] + fileSize[1]
    }

    fun getFileSize(length: Long): String {
        val fileSize = getFileSizeArray(length)
        return fileSize[0] + fileSize[1]
    }

    fun getFileSize(length: String?): String {
        return try {
            // Null or blank text gives an empty string, and text that toLong cannot parse throws
            // into the catch, which also gives an empty string.
            if (length.isNullOrBlank()) "" else getFileSize(length.toLong())
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Works the opposite way from the size display by multiplying by a power of 1024 picked by the
     * exact unit text, so 2 with "MB" gives 2097152; lowercase or unknown units are treated as
     * plain bytes.
     */
    fun getFileLength(size: Int, unit: String): Long {
        return when (unit) {
            "GB" -> {
                0x40000000 * size.toLong()
            }
            "MB" -> {
                0x100000 * size.toLong()
            }
            "KB" -> {
                0x400 * size.toLong()
            }
            else -> {
                size.toLong()
            }
        }
    }

    fun getFileSizeArray(file: File):Array<String> {
        return getFileSizeArray(file.length())
    }

    /**
     * The thresholds are 1024, 1024² and 1024³ bytes; below 1024 the raw count is kept, and above
     * it the value is divided down and passed to toOneDecimal, so 1536 becomes 1.5 with "KB".
     */
    fun getFileSizeArray(length: Long):Array<String> {
        return when {
            length < 0x400 -> {
                arrayOf(length.toString(), "B")
            }
            length < 0x100000 -> {
                arrayOf(toOneDecimal((length / 1024.0).toFloat()), "KB")
            }
            length < 0x40000000 -> {
                arrayOf(toOneDecimal((length / 1024.0 / 1024.0).toFloat()), "MB")
            }
            else -> {
                arrayOf(toOneDecimal((length / 1024.0 / 1024.0 / 1024.0).toFloat()), "GB")
            }
        }
    }


    fun isUrlFileValid(url: String?): Boolean {
        val format = url?.lowercase(Locale.ROOT)
        return format != null
                && (format.endsWith("doc")
                || format.endsWith("docx")
                || format.endsWith("xls")
                || format.endsWith("xlsx")
                || format.endsWith("pdf"))
    }

    fun isValidFile(extension: String?, permitList: List<String>): Boolean {
        return extension?.lowercase(Locale.ROOT)?.let {
            permitList.contains(it)
        } ?: false
    }


    fun getFileTypeByExtension(extension: String): String {
        return when (extension) {
            "doc", "docx" -> "DOC"
            "xls", "xlsx" -> "XLS"
            "ppt" -> "PPT"
            "pdf" -> "PDF"
            else -> ""
        }
    }

    fun getFileTypeByName(fileName: String?): String {
        // A name without a dot yields the whole name as its extension, which then normally maps to
        // an empty label; "report.xlsx" gives "XLS".
        val extension = fileName?.substringAfterLast(".") ?: ""
        return getFileTypeByExtension(extension)
    }

    fun getDataType(path: String): String {
        val file = File(path)
        if (!file.exists()) {
            return "*/*"
        }

        var type = "*/*"
        // The match uses the exact, case-sensitive extension, and any extension not listed keeps
        // the wildcard type, as a missing file does.
        when (file.extension) {
            "doc" -> type = "application/msword"
            "docx" -> type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            "ppt" -> type = "application/vnd.ms-powerpoint"
            "pptx" -> type = "application/vnd.openxmlformats-officedocument.presentationml.presentation"
            "xls" -> type = "application/vnd.ms-excel"
            "xlsx" -> type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            "pdf" -> type = "application/pdf"
        }
        return type
    }




    fun formatImgUrl(url: String?):String {
        url ?: return ""
        return if (url.isBlank()) {
            ""
        } else {
            // Relative paths get the fixed image host prefix, with a slash added when the path
            // lacks one; web URLs and paths on the shared storage root are returned unchanged.
            if (!url.startsWith("http") && !url.contains("/storage/emulated/0")) {
                if (url.startsWith("/")) {
                    "https://api.imagehost.example$url"
                } else {
                    "https://api.imagehost.example/$url"
                }
            } else {
                url
            }
        }
    }

    fun copyFile(src: File, dest: File, overwrite: Boolean = true) {
        if (dest.parentFile?.exists() != true) {
            dest.parentFile?.mkdirs()
        }
        // With overwrite set to false, copyTo throws if dest already exists.
        src.copyTo(dest, overwrite)
    }
}
