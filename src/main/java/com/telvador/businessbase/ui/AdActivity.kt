/*
 * Shows one advertised activity fetched by the id passed in the intent. Its name becomes the
 * toolbar title and its text fields fill the layout. Each comma-separated image URL becomes a
 * full-width image whose height follows the loaded image's proportions. A failed request only
 * shows a toast and leaves the page blank.
 */
package com.telvador.businessbase.ui

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.DisplayUtils
import com.common.commonlib.utils.GlideUtils
import com.telvador.businessbase.R
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.databinding.ActivityAdBinding
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.response.AdResponse

class AdActivity : BaseActivity() {
    private val binding by lazy {
        ActivityAdBinding.bind(containerView)
    }

    override fun showTitle(): String {
        return ""
    }

    override fun activityContentId(): Int {
        return R.layout.activity_ad
    }

    override fun init() {
        getAdDetail()
    }

    private fun getAdDetail() {
        // A missing id extra is sent as an empty string rather than skipping the request.
        RequestUtils.doRequestResult(lifecycleScope, { RequestUtils.request.getAdDetail(intent.getStringExtra("id") ?:"") },
            {
                showDetail(it?.data)
            },
            {
                showToast(this, it?.msg ?: "获取数据失败")
            }
        )
    }

    private fun showDetail(data: AdResponse?) {
        // A success with no data leaves the screen untouched.
        if (data == null) return
        setToolbarTitle(data.actName ?: "")
        binding.tvTitle.text = data.actTitle
        binding.tvTime.text = data.createTime
        binding.tvContent.text = data.actIntroduction
        binding.rvResource.text = "来源：薪岗通"

        binding.imgContainer.let { container ->
            container.removeAllViews()
            data.actImageUrls?.split(",")?.forEach {

                ImageView(this).let { img ->
                    img.scaleType = ImageView.ScaleType.FIT_XY
                    img.setImageResource(com.common.commonlib.R.drawable.default_img)
                    container.addView(img, LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                    )

                    // Example: on a 1080 px wide screen, an image reported as 750 × 1000 gets a
                    // height of 1080 * 1000 / 750 = 1440 px.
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
