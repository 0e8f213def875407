/*
 * Small Android helpers: a null-or-empty list check, the app-specific and public DCIM storage
 * paths, and copying text to the system clipboard, which reports failure as false instead of
 * throwing.
 */
package com.common.commonlib.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Environment

object BaseUtils {

    /**
     * List 判空
     */
    fun <T> isListEmpty(list: List<T>?): Boolean {
        // Null and an empty list both count as empty.
        return list == null || list.isEmpty()
    }


    /**
     * 获取应用专属的外部存储路径
     */
    fun getExternalStoragePath(context: Context): String? {
        // Returns null when getExternalFilesDir returns null, for example when shared storage is
        // not available.
        return context.getExternalFilesDir(null)?.path
    }

    /**
     * 获取外部存储公共DCIM目录
     */
    fun getExternalStorageDirectory(context: Context): String {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path
    }

    private const val TAG = "BaseUtils"

    @JvmStatic
    fun copyStr(context: Context, copyStr: String?): Boolean {
        // Any exception, such as the cast of the clipboard service failing, yields false; a null
        // copyStr still creates and sets a clip.
        return try {
            //获取剪贴板管理器：
            val cm: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE)
                    as ClipboardManager
            // 创建普通字符型ClipData
            val mClipData: ClipData = ClipData.newPlainText("Label", copyStr)
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData)
            true
        } catch (e: Exception) {
            false
        }
    }


}
