/*
 * Starts the camera app so that it saves a photo into a file created by the activity. The callback
 * is stored on the activity first, for use when the REQUEST_TAKE_PHOTO result comes back.
 */
package com.telvador.businessbase.base

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

/**
 * 自定义一个具体的同意权限后执行的action
 */
class TakePhotoAction(private val activity: BaseActivity, val callback : ((String)->Unit)) : () -> Unit {

    override fun invoke() {
        activity.doAfterTakePhoto = callback
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If no app can handle image capture, nothing is launched.
        takePictureIntent.resolveActivity(activity.packageManager)?.also {
            // Any failure while creating the file becomes null, so the camera is then not started.
            val photoFile: File? = try {
                activity.createImageFile()
            } catch (ex: Exception) {
                null
            }
            // Continue only if the File was successfully created
            photoFile?.also {

                // The camera app is given a content URI instead of a raw path, and the authority
                // has to match a FileProvider declared for the app.
                val photoURI: Uri = FileProvider.getUriForFile(
                    activity,
                    "com.galrobex.xgt_app_android.fileprovider",
                    it
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                activity.startActivityForResult(takePictureIntent, activity.REQUEST_TAKE_PHOTO)
            }
        }
    }
}
