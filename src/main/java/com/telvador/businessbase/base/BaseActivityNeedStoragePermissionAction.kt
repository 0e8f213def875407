/*
 * Runs callback right away when storage access is already granted, and otherwise asks for it. On
 * Android 11 (R) and above the check is all-files access; below that it is the read and write
 * external storage permissions. If the activity's mmkv store has the denied flag set, a guide
 * dialog is shown instead of a new request.
 */
package com.telvador.businessbase.base

import android.Manifest
import android.os.Build
import android.os.Environment

internal class BaseActivityNeedStoragePermissionAction(
    private val callback: () -> Unit,
    private val activity: BaseActivity
) : () -> Unit {
    override fun invoke() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                callback()
            } else {
                // The flag defaults to false when never stored, so the first attempt goes to the
                // request.
                if (activity.mmkv.getBoolean(activity.KEY_STORAGE_PERMISSION_DENIED, false)) {
                    activity.showStoragePermissionGuideDialog()
                } else {
                    // Unlike the pre-R branch, callback is not handed over here.
                    activity.needManageAllFilePermission()
                }
            }
        } else {
            val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (activity.allPermissionsGranted(permissions)) {
                callback()
            } else {
                if (activity.mmkv.getBoolean(activity.KEY_STORAGE_PERMISSION_DENIED, false)) {
                    activity.showStoragePermissionGuideDialog()
                } else {
                    activity.needPermission(
                        permissions,
                        activity.REQUEST_STORATGE,
                        callback
                    )
                }
            }
        }
    }
}
