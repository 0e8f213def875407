/*
 * Renders a chat transcript in a RecyclerView, with one layout per message kind registered against
 * a BaseConstant type code. Each bind enters convert, which picks a handler from the holder's view
 * type and casts the item to its matching message class. The handler fills in text, prices,
 * labels, file state or image state. For two-sided messages it also calls showHeading to show
 * either the own side or the peer side. The peer avatar URL comes from the constructor, while the
 * own avatar is read from MMKV on every bind.
 */
package com.telvador.businessbase.chat.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.commonlib.utils.DateUtils
import com.common.commonlib.utils.FileUtils
import com.common.commonlib.utils.GlideUtils
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.utils.MathUtils
import com.common.commonlib.utils.StringUtils
import com.telvador.businessbase.R
import com.telvador.businessbase.chat.bean.FileMessage
import com.telvador.businessbase.chat.bean.IMessage
import com.telvador.businessbase.chat.bean.ImageMessage
import com.telvador.businessbase.chat.bean.OrderMessage
import com.telvador.businessbase.chat.bean.ServiceData
import com.telvador.businessbase.chat.bean.ServiceMessage
import com.telvador.businessbase.chat.bean.TextMessage
import com.telvador.businessbase.chat.bean.TimeMessage
import com.telvador.businessbase.chat.bean.WorkMessage
import com.telvador.businessbase.constant.BaseConstant
import com.common.commonlib.utils.DisplayUtils
import android.view.Gravity
import android.util.TypedValue

/**
 * targetImg is the peer avatar URL that showHeading loads into every friend-side avatar view.
 */
class ChatAdapter(private var targetImg: String) : BaseMultiItemQuickAdapter<IMessage, BaseViewHolder>(null) {
    init {
        // Each type code must be registered here, and the casts in convert only hold if every
        // IMessage reports the code that matches its class.
        addItemType(BaseConstant.MESSAGE_TEXT, R.layout.item_chat_text)
        addItemType(BaseConstant.MESSAGE_IMG, R.layout.item_chat_img)
        addItemType(BaseConstant.MESSAGE_FILE, R.layout.item_chat_file)
        addItemType(BaseConstant.MESSAGE_WORK, R.layout.item_chat_work)
        addItemType(BaseConstant.MESSAGE_SERVICE, R.layout.item_chat_service)
        addItemType(BaseConstant.MESSAGE_ORDER, R.layout.item_chat_order)
        addItemType(BaseConstant.MESSAGE_TIME, R.layout.item_chat_time)
        // Runs once at construction, before any bind, so the MMKVUtils.getString lookup in
        // showHeading always comes after this store selection.
        MMKVUtils.switch_("mmkv_user")
    }

    override fun convert(holder: BaseViewHolder, item: IMessage) {
        // Switches on the view type the base adapter derived from the item; a code not registered
        // above falls to else and leaves the row unchanged.
        when (holder.itemViewType) {
            BaseConstant.MESSAGE_TEXT-> handleTextMessage(holder, item as TextMessage)
            BaseConstant.MESSAGE_IMG-> handleImgMessage(holder,item as ImageMessage)
            BaseConstant.MESSAGE_FILE-> handleFileMessage(holder,item as FileMessage)
            BaseConstant.MESSAGE_WORK-> handleWorkMessage(holder,item as WorkMessage)
            BaseConstant.MESSAGE_SERVICE-> handleServiceMessage(holder,item as ServiceMessage)
            BaseConstant.MESSAGE_ORDER-> handleOrderMessage(holder, item as OrderMessage)
            BaseConstant.MESSAGE_TIME-> holder.setText(R.id.tv_time, DateUtils.formatTimestamp((item as TimeMessage).time * 1000))
            else -> {}
        }
    }

    private fun handleOrderMessage(holder: BaseViewHolder, item: OrderMessage) {
        holder.setText(R.id.tv_service_name,item.value?.service?.name?:"")
            .setText(R.id.tv_count,item.value?.count.toString())
            .setText(R.id.tv_remark, item.value?.remark?:"")
            .setText(R.id.tv_total_count, "共"+item.value?.count.toString()+"件")

        // Unit and original prices come from the nested service, so order cards and service cards
        // share the same price rendering.
        showPrice(item.value?.service,holder.getView(R.id.tv_price_original),holder.getView(R.id.tv_price_present))
        showTotal(item,holder.getView(R.id.tv_total_price))
        GlideUtils.show(context,item.value?.service?.cover,holder.getView(R.id.service_img))
    }

    private fun showTotal(item: OrderMessage, totalTv: TextView) {
        // A missing count falls back to 1, so the total then equals one unit price.
        val count = item.value?.count?:1
        // An unfix price type with a zero actPrice has no computable total and shows a dash
        // instead.
        if ("unfix"==item.value?.service?.priceType&&MathUtils.isZero(item.value?.service?.actPrice)){
            totalTv.text = "-"
        }else{
            // actPrice is parsed as a Double and multiplied by count, and a null actPrice gives
            // 0.0. For example, actPrice "12.5" with count 2 shows the rmb string followed by
            // 25.0.
            totalTv.text = context.resources.getString(R.string.rmb)+(item.value?.service?.actPrice?:"0.0").toDouble()*count
        }
    }

    private fun showPrice(item: ServiceData?, tvOriginal: TextView, tvPresent: TextView) {
        tvPresent.text =context.resources.getString(R.string.rmb)+item?.pricePresentString
        // Fix and tutor price types show the original price through
        // StringUtils.getDeleteLineString; every other type shows it as plain text.
        if ("fix"==item?.priceType||"tutor"==item?.priceType) {
            tvOriginal.text = StringUtils.getDeleteLineString(item?.priceOriginalString!!)
        }else{
            tvOriginal.text = item?.priceOriginalString
        }
    }

    private fun handleServiceMessage(holder: BaseViewHolder, item: ServiceMessage) {
        holder.setText(R.id.tv_service_name,item.value?.name?:"")
        showPrice(item.value,holder.getView(R.id.tv_price_original),holder.getView(R.id.tv_price_present))
        GlideUtils.show(context,item.value?.cover,holder.getView(R.id.service_img))
    }

    private fun handleWorkMessage(holder: BaseViewHolder, item: WorkMessage) {
        holder.setText(R.id.tv_job, "岗位："+(item.value?.name?:""))
            .setText(R.id.tv_salary, item.value?.salary?:"")
            .setText(R.id.tv_content, (item.value?.company?:"") + " · " + (item.value?.companySize?:"") + " · " + (item.value?.city?:""))
            .setText(R.id.tv_time, (item.date?:"") + "·沟通的职位-" + item.value?.name)
        // Keywords are comma separated, and null keywords give a null list, which hides the label
        // row.
        addLabels(holder.getView(R.id.layout_label),item.value?.keywords?.split(",")?.toMutableList())
    }

    private fun addLabels(layout: LinearLayout, labels: MutableList<String>?) {
        // Rows are recycled, so old tags are removed first; without this, tags from earlier binds
        // would pile up in the row.
        layout.removeAllViews()
        if (labels == null) {
            layout.visibility = View.GONE
            return
        }
        if (labels.isEmpty()) {
            layout.visibility = View.GONE
        }else {
            layout.visibility = View.VISIBLE
            for (s in labels) {
                // Blank pieces from the split are skipped, such as the empty middle piece of
                // "Java,,Kotlin", so that string yields two tags.
                if (s.isBlank()) {
                    continue
                }
                val tvTag = TextView(context)
                tvTag.gravity = Gravity.CENTER
                tvTag.text = s
                tvTag.isSingleLine = true
                tvTag.setBackgroundResource(R.drawable.bg_gray_r2)
                tvTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                tvTag.setTextColor(tvTag.context.resources.getColor(com.common.commonlib.R.color.font_666))
                tvTag.setPadding(tvTag.context.resources.getDimension(com.common.commonlib.R.dimen.font_7dp).toInt(), 0, tvTag.context.resources.getDimension(com.common.commonlib.R.dimen.font_7dp).toInt(), 0)
                val lp =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                // Spacing comes from a trailing margin on each tag, so the last tag also carries
                // one.
                lp.marginEnd =
                    tvTag.context.resources.getDimension(com.common.commonlib.R.dimen.font_8dp).toInt()
                layout.addView(tvTag, lp)
            }
        }
    }

    private fun handleFileMessage(holder: BaseViewHolder, item: FileMessage) {
        showHeading(item.isMe,holder)
        // For own files, name, size and badge are left untouched while uploading; they are filled
        // in and the progress text is hidden only after the upload ends. Files from the peer are
        // always shown in full.
        if (item.isMe) {
            if (item.uploading) {
                holder.setGone(R.id.tv_file_progress,false)
            }else{
                holder.setGone(R.id.tv_file_progress,true)
                showFileInfo(holder,item)
            }
        }else{
            holder.setGone(R.id.tv_file_progress,true)
            showFileInfo(holder,item)
        }
        // The bar is visible only for download progress from 0 to 99. A value of 40 shows a partly
        // filled bar, while 100 or -1 hide it.
        holder.setGone(R.id.progressBar,item.downloadProgress>=100||item.downloadProgress<0)
        holder.getView<ProgressBar>(R.id.progressBar).progress = item.downloadProgress
    }

    private fun showFileInfo(holder: BaseViewHolder, item: FileMessage) {
        // The type label derived from the file name both selects the badge background and is shown
        // as the badge text.
        val type = FileUtils.getFileTypeByName(item.value?.name?:"")
        holder.setText(R.id.tv_name,item.value?.name?:"")
            .setText(R.id.tv_size, FileUtils.getFileSize(item.value?.size))
            .setBackgroundResource(R.id.tv_file_type,getFileTypeBackgroundRes(type))
            .setText(R.id.tv_file_type, type)
    }

    private fun getFileTypeBackgroundRes(type: String): Int {
        return when (type) {
            "PDF" -> R.drawable.bg_pdf_r5
            "DOC" -> R.drawable.bg_word_r5
            "XLS" -> R.drawable.bg_excel_r5
            "PPT" -> R.drawable.bg_ppt_r5
            else -> {
                // Unknown types return 0, which setBackgroundResource treats as clearing the
                // background.
                0
            }
        }
    }

    private fun handleImgMessage(holder: BaseViewHolder, item: ImageMessage) {
        showHeading(item.isMe,holder)
        // Own images sit in layout_content_me and peer images in img_content_friend. Each branch
        // shows one and hides the other, because a recycled row may still hold the other state.
        if (item.isMe) {
            holder.getView<RelativeLayout>(R.id.layout_content_me).visibility = View.VISIBLE
            holder.getView<ImageView>(R.id.img_content_friend).visibility = View.GONE
            // While uploading, only the progress text shows and no image is loaded.
            if (item.uploading){
                holder.setVisible(R.id.tv_progress, true)
            }else{
                holder.setVisible(R.id.tv_progress, false)
                val ivImg = holder.getView<ImageView>(R.id.img_content_me)
                // Once the image size is known, the view width is set to a third of the screen
                // width and the height is scaled by the aspect ratio. On a 1080 px screen, an 800
                // by 600 image becomes 360 by 270.
                GlideUtils.showResize(ivImg.context,item.value?.url,ivImg){width,height->
                    val maxWidth = DisplayUtils.getScreenWidth(ivImg.context) / 3
                    // These are RelativeLayout params while the peer branch uses LinearLayout
                    // params; each must match the class of that image's parent in the layout.
                    ivImg.layoutParams = RelativeLayout.LayoutParams(maxWidth,maxWidth*height/width)
                }
            }
        }else{
            holder.getView<RelativeLayout>(R.id.layout_content_me).visibility = View.GONE
            holder.getView<ImageView>(R.id.img_content_friend).visibility = View.VISIBLE
            val ivImg = holder.getView<ImageView>(R.id.img_content_friend)
            GlideUtils.showResize(ivImg.context,item.value?.url,ivImg){width,height->
                val maxWidth = DisplayUtils.getScreenWidth(ivImg.context) / 3
                ivImg.layoutParams = LinearLayout.LayoutParams(maxWidth,maxWidth*height/width)
            }
        }
    }

    private fun handleTextMessage(holder: BaseViewHolder, item: TextMessage) {
        // Both bubbles receive the text, and only the side given by isMe is made visible.
        holder.setVisible(R.id.tv_content_me,item.isMe)
            .setText(R.id.tv_content_me, item.value?.text?:"")
            .setText(R.id.tv_content_friend, item.value?.text?:"")
            .setVisible(R.id.tv_content_friend,!item.isMe)
        showHeading(item.isMe,holder)
    }

    /**
     * 显示头像
     */
    private fun showHeading(isMe: Boolean, holder: BaseViewHolder) {
        // Both avatars are loaded on every bind and visibility picks the one shown. The own avatar
        // URL is read from MMKV each time, so a stored change appears on the next bind.
        holder.setVisible(R.id.img_me, isMe).setVisible(R.id.img_friend, !isMe)
        GlideUtils.show(context,targetImg,holder.getView(R.id.img_friend))
        GlideUtils.show(context,MMKVUtils.getString("mmkv_user_headimg"),holder.getView(R.id.img_me))
    }
}
