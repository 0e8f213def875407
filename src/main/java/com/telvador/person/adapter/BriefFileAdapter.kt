/*
 * Binds each brief file to a list row showing its name, its size with unit, its update time and a
 * colored type badge. The badge text comes from the file extension, or from the file name when
 * there is no extension. Its background comes from a fixed four-type mapping.
 */
package com.telvador.person.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.commonlib.utils.FileUtils
import com.telvador.businessbase.net.response.BriefFileResponse
import com.telvador.person.R
import java.util.Locale

/**
 * showDelete is fixed at construction. When it is false, every row's delete button is gone.
 */
class BriefFileAdapter(private var showDelete: Boolean = true): BaseQuickAdapter<BriefFileResponse, BaseViewHolder>(R.layout.item_brief_file) {

    override fun convert(holder: BaseViewHolder, item: BriefFileResponse) {
        holder.setText(R.id.tv_name, item.fileName)
        .setText(R.id.tv_size_and_time, "${item.fileSize}${item.fileSizeUnit}   更新于${item.updateTime}")
        .setGone(R.id.btn_delete, !showDelete)

        // 文件类型：没有扩展名时按文件名判断（pdf，doc，xls，ppt）
        var fileType = item.fileExtension
        if (fileType == null) {
            fileType = FileUtils.getFileTypeByName(item.fileName)
        }
        holder.setText(R.id.img_file, fileType)
        holder.setBackgroundResource(R.id.img_file, getFileTypeBackgroundRes(fileType))
    }

    /**
     * Upper-cases with the default locale, so "pdf" and "PDF" both match. Anything else, such as
     * "DOCX", falls through to 0, and setting 0 as the background resource clears the badge
     * background.
     */
    private fun getFileTypeBackgroundRes(fileType : String) : Int {
        when(fileType.uppercase(Locale.getDefault())) {
            "DOC" ->
                return com.telvador.businessbase.R.drawable.bg_word_r5
            "XLS" ->
                return com.telvador.businessbase.R.drawable.bg_excel_r5
            "PPT" ->
                return com.telvador.businessbase.R.drawable.bg_ppt_r5
            "PDF" ->
                return com.telvador.businessbase.R.drawable.bg_pdf_r5
        }
        return 0
    }
}
