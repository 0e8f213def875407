/*
 * Asks for the camera permission under REQUEST_TAKE_PHOTO and passes a TakePhotoAction as the step
 * that takes the photo.
 */
package com.telvador.businessbase.base

import android.Manifest

/**
 * 权限申请
 */
class TakePhotoPermissionAction(val activity : BaseActivity, val callback: ((String)->Unit)) : () ->Unit{

    override fun invoke() {
        activity.needPermission(arrayOf(Manifest.permission.CAMERA), activity.REQUEST_TAKE_PHOTO, TakePhotoAction(activity, callback))
    }
}
