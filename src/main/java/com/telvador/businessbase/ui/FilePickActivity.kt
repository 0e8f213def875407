/*
 * Lets the user browse external storage and return one file to the caller. Once storage permission
 * is granted, the list starts at the storage root. Tapping a folder replaces the list with that
 * folder's children, and tapping a file ends the activity with its path and name as the result.
 * currentFile holds the folder being shown, or null at the root. Back presses walk up its parents
 * until it is null, and then leave the activity.
 */
package com.telvador.businessbase.ui

import android.app.Activity
import android.content.Intent
import android.os.Environment
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.FileUtils
import com.telvador.businessbase.R
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.chat.adapter.FilePickerAdapter
import com.telvador.businessbase.constant.BaseConstant
import com.telvador.businessbase.databinding.ActivityFilePickBinding
import java.io.File

/**
 * Description:文件选择
 */

class FilePickActivity : BaseActivity() {
    private val binding by lazy {
        ActivityFilePickBinding.bind(containerView)
    }
    private val adapter by lazy {
        FilePickerAdapter()
    }
    private var currentFile:File?=null
    private var permitFileTypes: List<String> = BaseConstant.VALID_FILE_EXTENSION
    override fun showTitle(): String="选择文件"
    override fun activityContentId(): Int = R.layout.activity_file_pick

    override fun init() {
        // An empty "fileTypes" array is ignored, so the default extension list stays in force.
        intent.getStringArrayExtra("fileTypes")?.let {
            if (it.isNotEmpty()) {
                permitFileTypes = it.toMutableList()
            }
        }
        binding.rv.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position).let {
                if (it.isFile) {
                    onSelect(it)
                } else {
                    listChildren(it)
                }
            }
        }
        needStoragePermission {
            setNewData(File(Environment.getExternalStorageDirectory().path))
        }
    }

    private fun setNewData(parent: File) {
        adapter.setNewInstance(listFiles(parent))
    }

    /**
     * Hidden entries are dropped. Folders come first, then the files that FileUtils.isValidFile
     * accepts, each group in listFiles order: [a.txt, docs, .x] gives [docs, a.txt] if txt is
     * accepted. A folder that cannot be read, where listFiles returns null, gives an empty list.
     */
    private fun listFiles(file: File): MutableList<File> {
        return file.listFiles()?.let {
            val folders = mutableListOf<File>()
            val files = mutableListOf<File>()
            it.filter {item-> !item.isHidden}.forEach { item ->
                if (item.isDirectory){
                    folders.add(item)
                }else{
                    if (FileUtils.isValidFile(item.extension, permitFileTypes))
                         files.add(item)
                }
            }
            folders.addAll(files)
            folders
        }?: mutableListOf()
    }

    override fun permissionDeny(requestCode: Int) {
        super.permissionDeny(requestCode)
        showToast(this,"没有权限")
        finish()
    }

    private fun onSelect(file: File) {
        Intent().apply {
            putExtra("path",file.path)
            putExtra("name",file.name)
            // The caller reads the "path" and "name" extras from this result.
            setResult(Activity.RESULT_OK,this)
        }
        finish()
    }

    private fun listChildren(item: File) {
        setNewData(item)
        // At the storage root currentFile becomes null, so the next back press leaves the activity
        // instead of climbing above the root.
        currentFile = if (item.absoluteFile == Environment.getExternalStorageDirectory()){
            null
        }else
            item
    }

    override fun onBackPressed() {
        val file = currentFile
        if (file == null) {
            super.onBackPressed()
        } else {
            // A folder with no parent leaves both the list and currentFile unchanged.
            file.parentFile?.let {parentFile->
                listChildren(parentFile)
            }
        }
    }
}
