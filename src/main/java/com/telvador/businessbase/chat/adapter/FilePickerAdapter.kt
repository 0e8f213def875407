/*
 * Binds each File to one picker row, always setting the name and a last-modified date, then
 * branching. A directory gets the directory icon with the type label and size hidden. An ordinary
 * file shows its size and a type label from FileUtils.getFileTypeByExtension. That same string
 * also picks the label background, so the labels "DOC", "PPT", "PDF" and "XLS" must match what
 * FileUtils returns.
 */
package com.telvador.businessbase.chat.adapter

import androidx.annotation.DrawableRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.commonlib.utils.DateUtils
import com.common.commonlib.utils.FileUtils
import com.telvador.businessbase.R
import java.io.File

class FilePickerAdapter : BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_file_picker) {
    override fun convert(holder: BaseViewHolder, item: File) {
        holder.setText(R.id.tv_file_name, item.name)
                .setText(R.id.tv_time, DateUtils.format(item.lastModified(), "yyyy年MM月dd日"))
        // Rows are recycled, so each branch sets the visibility of all three views; otherwise a
        // reused holder would keep the other branch's state.
        if (item.isDirectory) {
            holder.setGone(R.id.tv_file_type, true)
                    .setGone(R.id.img_icon, false)
                    .setGone(R.id.tv_size, true)
                    .setImageResource(R.id.img_icon, R.drawable.directory)
        } else {
            val fileType = FileUtils.getFileTypeByExtension(item.extension)
            holder.setGone(R.id.tv_file_type, false)
                    .setGone(R.id.img_icon, true)
                    .setGone(R.id.tv_size, false)
                    .setText(R.id.tv_size, FileUtils.getFileSize(item))
                    .setText(R.id.tv_file_type, fileType)
            // A type outside the four matched strings gets resource 0.
            holder.setBackgroundResource(R.id.tv_file_type, getFileTypeBackgroundRes(fileType))
        }
    }

    // Unknown file types get no background (0)
    @DrawableRes
    private fun getFileTypeBackgroundRes(fileType: String): Int {
        return when (fileType) {
            "DOC" -> R.drawable.bg_word_r5
            "PPT" -> R.drawable.bg_ppt_r5
            "PDF" -> R.drawable.bg_pdf_r5
            "XLS" -> R.drawable.bg_excel_r5
            else -> 0
        }
    }
}
