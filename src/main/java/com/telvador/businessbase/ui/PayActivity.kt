/*
 * Shows a confirmation screen for buying a service and turns it into an order. init reads the
 * service and mentor extras from the intent and fills the summary, mentor card and prices. It then
 * selects the company-transfer channel as the default. The chosen channel is kept in payChannel,
 * which generateOrder sends with the order request. The response either finishes with a submit
 * result, starts PayCompanyActivity for request 1234, or calls pay. Every path that ends the
 * screen goes through onPayResult or submitSuccess, which put success, type and orderId in the
 * result intent.
 */
package com.telvador.businessbase.ui

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.AppUtils
import com.common.commonlib.utils.BaseUtils
import com.common.commonlib.utils.GlideUtils
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.utils.StringUtils
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.R
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.bean.ServicePassData
import com.telvador.businessbase.databinding.ActivityPayBinding
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.PayOrderRequestBody
import com.telvador.businessbase.net.response.MentorResponse

class PayActivity : BaseActivity() {

    companion object {
        private const val TYPE_STATUS_WECHAT = 1
        private const val TYPE_STATUS_ALI = 2
        private const val TYPE_STATUS_COMPANY = 3
    }

    private val binding by lazy { ActivityPayBinding.bind(containerView) }
    /**
     * Holds the id returned by generateOrder so onActivityResult can report it once
     * PayCompanyActivity returns.
     */
    private var orderId = 0
    /**
     * Starts at -1, which matches no channel, so the first changePayWay call in initPayType is not
     * skipped by its early return.
     */
    private var payChannel = -1
    private lateinit var servicePassData: ServicePassData
    private lateinit var mentorData: MentorResponse
    /**
     * The three platform fields cache the transfer details; changePayWay fetches them again while
     * any of them is blank.
     */
    private var platformName = ""
    private var platformBank = ""
    private var platformAccount = ""

    override fun showTitle(): String = "确认支付"

    override fun activityContentId(): Int = R.layout.activity_pay

    override fun init() {
        // A missing extra falls back to a default-constructed object, so the later lateinit reads
        // of both fields do not throw.
        servicePassData = getParcelableExtra(intent, "service", ServicePassData::class.java)
                ?: ServicePassData()
        mentorData = getParcelableExtra(intent, "mentor", MentorResponse::class.java)
                ?: MentorResponse()
        rightImage.visibility = View.VISIBLE
        rightImage.setImageResource(R.drawable.servant)
        rightImage.setOnClickListener {
            // The callback supplies the tutor id, name and image to contactMentorService, together
            // with the current service and mentor.
            getCommonServantInfo { tutorId, name, image ->
                contactMentorService(servicePassData, mentorData, tutorId, name, image)
            }
        }
        initPayType()
        showServiceData()
        showMentorData()
        showPrice()
    }

    private fun initPayType() {
        binding.payWechat.setOnClickListener { changePayWay(TYPE_STATUS_WECHAT) }
        binding.payAli.setOnClickListener { changePayWay(TYPE_STATUS_ALI) }
        binding.payCompany.setOnClickListener { changePayWay(TYPE_STATUS_COMPANY) }
        binding.btnPay.setOnClickListener { generateOrder() }
        // Selecting the company channel here also shows its detail panel and triggers the
        // platform-info fetch on first display.
        changePayWay(TYPE_STATUS_COMPANY)

        binding.btnCopy2.setOnClickListener {
            // The toast appears only when copyStr returns true.
            if (BaseUtils.copyStr(this, binding.tvCompanyBankAccount.text.toString())) {
                showToast(this, "已复制到剪贴板")
            }
        }
    }

    private fun showServiceData() {
        GlideUtils.show(this, servicePassData.cover, binding.serviceImg)
        binding.tvServiceName.text = servicePassData.name ?: ""
        binding.tvCount.text = servicePassData.count.toString()
        // For a count of 3 this builds "共3件".
        binding.tvTotalCount.text = "共" + servicePassData.count + "件"
    }

    private fun showMentorData() {
        // A negative tutorId hides the whole mentor card, and none of its views are filled.
        if (mentorData.tutorId < 0) {
            binding.layoutMentor.visibility = View.GONE
        } else {
            binding.layoutMentor.visibility = View.VISIBLE
            binding.tvMentorName.text = mentorData.tutorName ?: ""
            // Joins the parent label and the label with a slash, for example "A" and "B" give
            // "A/B"; when both are null the text is just "/".
            binding.tvMentorLabel.text = (mentorData.parentLabelName ?: "")
                .plus("/").plus(mentorData.labelName ?: "")
            GlideUtils.show(this,
                    StringUtils.getFirstImg(mentorData.carouselImageUrls ?: "", ","),
                    binding.imgMentor)
        }
    }

    private fun showPrice() {
        val priceArray = getPriceArray()
        // For "fix" and "tutor" the original price is shown struck through by showPriceDeleteLine.
        // Other types show it as plain text.
        if (servicePassData.priceType == "fix" || servicePassData.priceType == "tutor") {
            showPriceDeleteLine(binding.tvPriceOriginal, priceArray[0] ?: "")
        } else {
            binding.tvPriceOriginal.text = priceArray[0]
        }
        binding.tvPricePresent.text = resources.getString(R.string.rmb) + priceArray[1]
        binding.tvTotalPrice.text = resources.getString(R.string.rmb) + getTotalPrice()
    }

    /**
     * Returns the original price at index 0 and the present price at index 1. "tutor" takes both
     * from the mentor, and other types take them from the service data.
     */
    private fun getPriceArray(): Array<String> =
            if (servicePassData.priceType == "tutor") {
                arrayOf(mentorData.price.toString(), mentorData.presentPrice.toString())
            } else {
                servicePassData.getPriceArray()
            }

    /**
     * For "fix" or "periodic", presentPrice 50 and count 3 give the string form of 150. "tutor"
     * uses the mentor's single present price without multiplying by the count, and any other type
     * shows "-".
     */
    private fun getTotalPrice() =
            when (servicePassData.priceType) {
                "fix", "periodic" -> (servicePassData.presentPrice * servicePassData.count).toString()
                "tutor" -> mentorData.presentPrice.toString()
                else -> "-"
            }

    /**
     * Each branch highlights the chosen row and shows its check image, and resets the other two
     * rows. The company detail panel is visible only for TYPE_STATUS_COMPANY.
     */
    private fun changePayWay(type: Int) {
        if (payChannel == type) return
        payChannel = type
        when (type) {
            TYPE_STATUS_WECHAT -> {
                binding.payWechat.setBackground(true)
                binding.rbWechat.setRbVisible(true)
                binding.payAli.setBackground()
                binding.rbAli.setRbVisible()
                binding.layoutCompanyPay.setBackground()
                binding.rbCompany.setRbVisible()

                binding.layoutCompanyPay2.visibility = View.GONE
            }
            TYPE_STATUS_ALI -> {
                binding.payAli.setBackground(true)
                binding.rbAli.setRbVisible(true)
                binding.payWechat.setBackground()
                binding.rbWechat.setRbVisible()
                binding.layoutCompanyPay.setBackground()
                binding.rbCompany.setRbVisible()

                binding.layoutCompanyPay2.visibility = View.GONE
            }
            TYPE_STATUS_COMPANY -> {
                binding.layoutCompanyPay.setBackground(true)
                binding.rbCompany.setRbVisible(true)
                binding.payWechat.setBackground()
                binding.rbWechat.setRbVisible()
                binding.payAli.setBackground()
                binding.rbAli.setRbVisible()

                binding.layoutCompanyPay2.visibility = View.VISIBLE
                binding.payCompany.setBackgroundColor(0)
                // A fetch that failed left all three fields blank, so choosing the company channel
                // again retries the request.
                if (platformName.isBlank()
                        || platformBank.isBlank()
                        || platformAccount.isBlank()) {
                    getPlatformInformation()
                } else {
                    showPlatformInfo()
                }
            }
        }
    }

    private fun getPlatformInformation() {
        // The second lambda stores the response fields, using empty strings for missing ones. The
        // third lambda clears them, and both paths refresh the labels.
        RequestUtils.doRequestResult(lifecycleScope, { RequestUtils.request.getPlatformInfo() }, { response ->
            platformBank = response?.data?.openingBank ?: ""
            platformName = response?.data?.name ?: ""
            platformAccount = response?.data?.corporateAccount ?: ""
            showPlatformInfo()
        }, {
            platformBank = ""
            platformName = ""
            platformAccount = ""
            showPlatformInfo()
        })

    }

    private fun showPlatformInfo() {
        binding.tvCompanyBank.text = platformBank
        binding.tvCompanyName.text = platformName
        binding.tvCompanyBankAccount.text = platformAccount
    }

    /**
     * With no argument the row gets the unselected white background, and true gives the selected
     * one.
     */
    private fun LinearLayout.setBackground(select: Boolean = false) {
        setBackgroundResource(if (select) R.drawable.bg_pay_select else R.drawable.bg_white_r5)
    }

    /**
     * A private extension, so it only changes the check image's visibility when called inside this
     * activity.
     */
    private fun ImageView.setRbVisible(select: Boolean = false) {
        visibility = if (select) View.VISIBLE else View.GONE
    }

    private fun generateOrder() {
        // Blocks order creation when TYPE_STATUS_WECHAT is chosen but AppUtils reports that app is
        // not installed.
        if (payChannel == TYPE_STATUS_WECHAT && !AppUtils.isWeChatInstalled(this)) return showToast(this, "您还未安装微信")
        RequestUtils.doRequestResult(lifecycleScope, {
            MMKVUtils.switch("mmkv_user")
            // The quantity comes from the tvCount text that showServiceData set from
            // servicePassData.count, and the remark comes from tvRemark.
            RequestUtils.request.getPayOrder(PayOrderRequestBody(currentRole,"3",
                    servicePassData.id, servicePassData.attrId,
                    binding.tvCount.text.toString().toInt(),
                    binding.tvRemark.text.toString(),
                    payChannel,
                    servicePassData.payPeriod,
                    getParcelableExtra(intent, "mentor", MentorResponse::class.java)?.tutorId ?: 0))

        }, {
            val data = it?.data
            if (data != null) {
                this.orderId = data
                // Only "now" and "sel_tutor" go on to payment. The company channel goes through
                // PayCompanyActivity, while the other channels call pay with the new order id.
                if (servicePassData.payType == "now" || servicePassData.payType == "sel_tutor") {

                    if (payChannel == TYPE_STATUS_COMPANY) {
                        val intentPay = Intent(this, PayCompanyActivity::class.java)
                        intentPay.putExtra("orderId", data)
                        intentPay.putExtra("showCancel", false)
                        // The result for request code 1234 is handled in onActivityResult, which
                        // reads its "success" extra.
                        startActivityForResult(intentPay, 1234)
                    } else {
                        pay(data, payChannel)
                    }
                } else {
                    //其他付款类型：仅提交订单，不发起支付
                    submitSuccess(data)
                }
            } else {
                // A response without data shows the server message, or a default text when the
                // message is null.
                showToast(this, it?.msg ?: "创建订单失败")
            }
        }, {
            showToast(this, it?.msg ?: "创建订单失败")
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1234) {
            // A cancelled result or a null intent is ignored, so the screen stays open and the
            // order can be paid again.
            if (resultCode == RESULT_OK && data != null) {
                onPayResult(data.getBooleanExtra("success", false), "", orderId, TYPE_STATUS_COMPANY)
            }
        }
    }

    override fun onPayResult(success: Boolean, msg: String, orderId: Int, payChannel: Int) {
        val intent = Intent()
        intent.putExtra("success", success)
        // A successful company transfer is reported as "submitPayWaitCheck". A failed one, or any
        // other channel, is reported as "pay".
        if (payChannel == TYPE_STATUS_COMPANY && success) {
            intent.putExtra("type", "submitPayWaitCheck")
        } else {
            intent.putExtra("type", "pay")
        }
        intent.putExtra("orderId", orderId)
        intent.putExtra("payChannel", payChannel)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Finishes with success true and type "submit", and adds no payChannel, unlike onPayResult.
     */
    private fun submitSuccess(orderId: Int) {
        val intent = Intent()
        intent.putExtra("success", true)
        intent.putExtra("type", "submit")
        intent.putExtra("orderId", orderId)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun showDialog(msg: String) {
        // Both buttons close the activity, so the dialog only lets the user acknowledge the
        // message.
        showNoticeDialog(msg, object : OnDialogListener<Any> {
            override fun onPositive(value: Any?) {
                finish()
            }

            override fun onNegative() {
                finish()
            }
        })
    }
}
