/*
 * Shows four fixed certificate images from mipmap resources stacked vertically. Each is stretched
 * to full width and given a height that keeps the loaded image's proportions.
 */
package com.telvador.businessbase.ui

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.common.commonlib.utils.DisplayUtils
import com.common.commonlib.utils.GlideUtils
import com.telvador.businessbase.R
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.databinding.ActivityCompanyIdentifyInfoBinding

class CompanyIdentifyActivity : BaseActivity() {
    private val binding by lazy {
        ActivityCompanyIdentifyInfoBinding.bind(containerView)
    }

    override fun showTitle(): String {
        return "证件信息"
    }

    override fun activityContentId(): Int {
        return R.layout.activity_company_identify_info
    }

    override fun init() {
        // The order here is the display order, top to bottom.
        val resources = listOf(
            R.mipmap.pic1,
            R.mipmap.pic2,
            R.mipmap.pic3,
            R.mipmap.pic4
        )
        binding.container.let { container ->
            container.removeAllViews()
            resources.forEach {
                ImageView(this).let { img ->

                    img.scaleType = ImageView.ScaleType.FIT_XY
                    // The default image is set as a placeholder before the real one is loaded.
                    img.setImageResource(com.common.commonlib.R.drawable.default_img)
                    container.addView(img, LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                    )

                    // The resource id goes to GlideUtils in place of a URL; for example, a 600 ×
                    // 800 image on a 1080 px screen gets a height of 1080 * 800 / 600 = 1440 px.
                    GlideUtils.showResize(this, it, img) { w, h ->
                        //当宽度非常小的时候，导致高度计算结果为 0
                        img.layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            (DisplayUtils.getScreenWidth(this).toFloat() * h / w).toInt()
                        )
                    }
                }

            }
        }
    }
}
