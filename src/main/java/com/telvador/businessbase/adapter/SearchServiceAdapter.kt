/*
 * Renders service search results as item_search_service cells sized for two columns. convert sets
 * title, description and price, makes the cell half the screen wide, sizes the image to a 168:90
 * box and loads the first carousel image. getPrice formats the price, or leaves it empty when
 * there is none.
 */
package com.telvador.businessbase.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.commonlib.utils.DisplayUtils
import com.common.commonlib.utils.GlideUtils
import com.common.commonlib.utils.StringUtils
import com.telvador.businessbase.R
import com.telvador.businessbase.net.response.ServiceDetailResponse

/*
 * 搜索服务
 */
class SearchServiceAdapter : BaseQuickAdapter<ServiceDetailResponse, BaseViewHolder>(R.layout.item_search_service, null), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ServiceDetailResponse) {
        holder.setText(R.id.tv_title, item.serveName ?: "")
            .setText(R.id.tv_desc, item.serveIntroduction ?: "")
            .setText(R.id.tv_price, getPrice(item.presentPrice))


        //宽度屏幕2等份，高度自适应
        val layoutParams = holder.getView<LinearLayout>(R.id.layout).layoutParams
        // Half the screen width, so 1080 px gives a 540 px cell.
        layoutParams.width = DisplayUtils.getScreenWidth(context)/2
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        //按比例 90:168 显示图片
        val view  = holder.getView<ImageView>(R.id.img)
        val imgLayoutParams = view.layoutParams
        // 30 dp is subtracted before halving. At 1080 px, with 30 dp equal to 90 px, the width is
        // (1080 - 90) / 2 = 495.
        imgLayoutParams.width = (context.resources.displayMetrics.widthPixels - DisplayUtils.dp2px(context, 30f)) / 2
        // Height is width / 168 * 90, truncated, so 495 gives 265.
        imgLayoutParams.height = (imgLayoutParams.width / 168f * 90f).toInt()

        //显示服务图片
        GlideUtils.show(
            context,
            StringUtils.getFirstImg(item.carouselImageUrls),
            view
        )
    }
    /**
     * A null price yields an empty string. Otherwise the result is R.string.rmb followed by the
     * Double's default text, such as 12.5 or 12.0.
     */
    private fun getPrice(presentPrice: Double?): String {
        return presentPrice?.let {
            context.resources.getString(R.string.rmb) + it
        } ?: ""
    }
}
