/*
 * Binds each order response into an item_order row of a load-more list. convert fills state, date,
 * service name and quantity, hands the two price views to showPrice, then loads the first carousel
 * image with GlideUtils. The constructor flag isCompany decides which OrderConstant lookup turns
 * the status code into state text.
 */
package com.telvador.businessbase.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.commonlib.utils.GlideUtils
import com.common.commonlib.utils.StringUtils
import com.telvador.businessbase.R
import com.telvador.businessbase.constant.OrderConstant
import com.telvador.businessbase.net.response.OrderResponse

/*
 * 订单
 */
class OrderAdapter(private val isCompany: Boolean) :
    BaseQuickAdapter<OrderResponse, BaseViewHolder>(
        R.layout.item_order, null
    ), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: OrderResponse) {
        // A null orderStatus is looked up as an empty string. Only the company lookup receives the
        // context. serveNum is joined by string concatenation, so 2 shows as "x 2".
        holder.setText(
            R.id.tv_state,
            if (isCompany) OrderConstant.getCompanyOrderState(context, item.orderStatus ?: "") else OrderConstant.getPersonOrderState(item.orderStatus ?:"")
        )
            .setText(R.id.tv_date, item.createTime ?: "")
            .setText(R.id.tv_service_name, item.serveName ?: "")
            .setText(R.id.tv_count, "x " + item.serveNum)

        //显示价格
        showPrice(
            item,
            holder.getView(R.id.tv_price_original),
            holder.getView(R.id.tv_price_present)
        )

        //显示图片
        GlideUtils.show(
            context,
            StringUtils.getFirstImg(item.carouselImageUrls ?: ""),
            holder.getView<ImageView>(R.id.service_img)
        )
    }

    private fun showPrice(item: OrderResponse, tvPriceOriginal: TextView, tvPricePresent: TextView) {
        // priceType picks the original-price text. "fix" passes priceOriginalString through
        // StringUtils.getDeleteLineString, "unfix" shows it unchanged, and "periodic" shows
        // cycleUnit instead. Any other value clears the view, so a reused row keeps no earlier
        // text.
        when (item.priceType) {
            "fix" -> tvPriceOriginal.text =
                StringUtils.getDeleteLineString(item.priceOriginalString)
            "unfix" ->
                tvPriceOriginal.text = item.priceOriginalString
            "periodic" ->
                tvPriceOriginal.text = item.cycleUnit

            else -> tvPriceOriginal.text = ""
        }

        // The present price is always R.string.rmb followed by pricePresent, for example the rmb
        // text then "99".
        tvPricePresent.text = context.resources.getString(R.string.rmb) + item.pricePresent
    }
}
