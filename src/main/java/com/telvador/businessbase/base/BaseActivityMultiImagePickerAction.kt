/*
 * Opens the system picker for gallery images with multiple selection allowed, tagging the request
 * with the activity's REQUEST_IMAGE_PICK code.
 */
package com.telvador.businessbase.base

import android.content.Intent
import android.provider.MediaStore

internal class BaseActivityMultiImagePickerAction(
    private val activity: BaseActivity
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        // The picked images come back through the activity's onActivityResult under this request
        // code.
        activity.startActivityForResult(intent, activity.REQUEST_IMAGE_PICK)
    }
}
