/*
 * Shows one mentor's profile for a chosen service and lets the user go on to payment. init sizes
 * the header image and content panel from the screen width, then getMentorDetail requests the
 * mentor named by the "mentor" and "service" extras and hands the response to showData. showData
 * fills the views and wires the select button to PayActivity under request code 1234. A RESULT_OK
 * coming back for that code is passed to this activity's caller before it finishes.
 */
package com.telvador.person.ui.activity.service

import android.app.Activity
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.DisplayUtils
import com.common.commonlib.utils.GlideUtils
import com.common.commonlib.utils.StringUtils
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.bean.ServicePassData
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.response.MentorResponse
import com.telvador.businessbase.ui.PayActivity
import com.telvador.person.R
import com.telvador.person.databinding.ActivityMentorDetailBinding

class MentorDetailActivity : BaseActivity() {

    private val binding by lazy {
        ActivityMentorDetailBinding.bind(containerView)
    }

    override fun showTitle() = "老师简介"


    override fun activityContentId() = R.layout.activity_mentor_detail


    override fun init() {
        // Header image keeps a 380:270 ratio; the content starts at two thirds of its height
        binding.img.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            (DisplayUtils.getScreenWidth(this) / 380f * 270f).toInt()
        )

        // With a screen width of 1080 px the header is 1080 / 380 * 270 = 767 px tall, and the top
        // margin below is 767.4 / 3 * 2 = 511 px, so the panel overlaps the image's lower third.
        binding.layoutContent.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        ).apply {
            // The font_14dp dimension is reused as the left, right and bottom margin of the panel.
            val padding = resources.getDimension(com.common.commonlib.R.dimen.font_14dp).toInt()
            setMargins(
                padding,
                (DisplayUtils.getScreenWidth(this@MentorDetailActivity) / 380f * 270f / 3 * 2).toInt(),
                padding,
                padding
            )
        }

        // Runs after the layout sizing; the views are filled only once the request answers.
        getMentorDetail()
    }

    /**
     * data may be null, so every field is read with a safe call.
     */
    private fun showData(data: MentorResponse?) {
        binding.apply {
            val url = StringUtils.getFirstImg(data?.carouselImageUrls ?: "", ",")
            GlideUtils.show(this@MentorDetailActivity, url, img)
            tvName.text = data?.tutorName
            tvLabel.text = data?.parentLabelName + "/" + data?.labelName
            // The served count comes from the caller's "count" extra, not from the response, and
            // is 0 if absent.
            val count = intent.getIntExtra("count", 0)
            val sp = SpannableString("已服务${count}人")
            // The span starts after the three-character prefix and covers the digits of count. For
            // example, count 25 gives "已服务25人" with indexes 3 to 5 coloured, leaving the final 人
            // uncoloured.
            sp.setSpan(
                ForegroundColorSpan(resources.getColor(com.telvador.businessbase.R.color.theme)),
                3,
                count.toString().length + 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvCount.text = sp

            tvPrice.text = "${resources.getString(com.telvador.businessbase.R.string.rmb)}${data?.presentPrice}"

            tvContent.text = data?.tutorIntroduction

            // The service extra is forwarded as received, and the whole response object travels as
            // the "mentor" extra.
            btnSelect.setOnClickListener {
                val payIntent = Intent(this@MentorDetailActivity, PayActivity::class.java)
                payIntent.putExtra(
                    "service",
                    getParcelableExtra(intent, "service", ServicePassData::class.java)
                )
                payIntent.putExtra("mentor", data)
                // 1234 is the code onActivityResult checks before relaying the payment result.
                startActivityForResult(payIntent, 1234)
            }
        }
    }


    private fun getMentorDetail() {

        // The first lambda performs the call, the second receives the response on success and the
        // third receives the error response.
        RequestUtils.doRequestResult(lifecycleScope, {
            // A missing "mentor" extra sends id 0, and a missing service sends an empty id.
            RequestUtils.request.personMentorDetail(
                intent.getIntExtra("mentor", 0),
                getParcelableExtra(intent, "service", ServicePassData::class.java)?.id ?: ""
            )
        }, {
            showData(it?.data)
        }, {
            showToast(it?.msg ?: "获取信息失败")
        })
    }

    /**
     * Only a successful result for the pay request is handled: its data is handed back unchanged
     * and this screen closes, while any other result leaves it open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1234) {
            setResult(Activity.RESULT_OK,data)
            finish()
        }
    }
}
