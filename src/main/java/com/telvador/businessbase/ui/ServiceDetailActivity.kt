/*
 * Shows one service, identified by the "id" intent extra. init wires the click handlers, then
 * loads the detail from one of two endpoints picked by a stored company flag, and the response is
 * kept in detailData. setDetailData fills the screen from it and the favourite state, and a
 * behaviour record is posted after each successful load. Buying either hands a mentor-style
 * service to BusinessActivityObservable or opens a confirm window that starts PayActivity under
 * request code 1234. onActivityResult turns a successful payment into a ResultActivity launch. A
 * failed or empty load shows a dialog that closes the screen, optionally after cancelling the
 * favourite.
 */
package com.telvador.businessbase.ui

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.DisplayUtils
import com.common.commonlib.utils.GlideUtils
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.utils.StringUtils
import com.common.commonlib.view.dialog.OnDialogListener
import com.common.commonlib.view.widget.BannerView
import com.telvador.businessbase.R
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.bean.HomeBannerItemData
import com.telvador.businessbase.bean.ServiceBuyParam
import com.telvador.businessbase.bean.ServicePassData
import com.telvador.businessbase.databinding.ActivityServiceDetailBinding
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.ServiceBehaviorRequestBody
import com.telvador.businessbase.net.response.ServiceDetailResponse
import com.telvador.businessbase.ui.dialog.WindowServiceConfirm
import com.telvador.businessbase.ui.user.CompanyIdentifyActivity
import com.telvador.businessbase.utils.BusinessActivityObservable
import com.telvador.businessbase.utils.BusinessPersonMentorJump

class ServiceDetailActivity : BaseActivity() {
    /**
     * Binds to containerView lazily, so the first access must come after BaseActivity has inflated
     * activityContentId.
     */
    private val binding by lazy { ActivityServiceDetailBinding.bind(containerView) }

    override fun showTitle(): String = "服务详情"

    override fun activityContentId(): Int = R.layout.activity_service_detail

    /**
     * Handlers are attached before the request returns, so a click that comes before loading
     * finishes works on the empty default detailData.
     */
    override fun init() {
        initView()
        getServiceDetail()
    }

    private fun initView() {
        rightImage.visibility = View.VISIBLE
        rightImage.setImageResource(R.drawable.servant)
        rightImage.setOnClickListener {
            // A missing extra becomes an empty string rather than null.
            val id = intent.getStringExtra("id") ?: ""
            getServiceServantInfo(id) { servantId, name, image ->
                contactService(detailData, servantId, name, image)
            }
        }
        binding.tvBuy.setOnClickListener {
            // Only role "03" is checked against company identification; every other role goes
            // straight to buyNow.
            if (currentRole == "03" && !isCompanyAlready()) {
                showCompanyIdentifyDialog()
            } else {
                buyNow()
            }
        }
        binding.btnServant.setOnClickListener {
            val id = intent.getStringExtra("id") ?: ""
            getServiceServantInfo(id) { servantId, name, image ->
                contactService(detailData, servantId, name, image)
            }
        }
        binding.btnRestore.setOnClickListener {
            // Asks for the opposite of the current local state; the icon only changes once the
            // request succeeds.
            restore(restore = !hasRestored)
        }
    }

    private fun showCompanyIdentifyDialog() {
        showNoticeDialog("您还未认证企业，是否去认证？", object : OnDialogListener<Any> {
            override fun onPositive(value: Any) {
                startActivity(
                    Intent(
                        this@ServiceDetailActivity, CompanyIdentifyActivity::class.java
                    )
                )
            }

            override fun onNegative() {
            }

        })
    }

    /**
     * When function is given, success and failure both just call it and leave hasRestored and the
     * icon untouched; without it, success stores the new state and failure shows the error message
     * or a fallback text.
     */
    private fun restore(restore: Boolean, function: (() -> Unit)? = null) {
        RequestUtils.doRequestResult(lifecycleScope, {
            val body = ServiceBehaviorRequestBody().apply {
                serveId = intent.getStringExtra("id")
                userType = currentRole
                type = "4"
            }
            if (restore) {
                RequestUtils.request.serviceBehavior(body)
            } else {
                RequestUtils.request.serviceBehaviorCancel(body)
            }
        }, {
            if (function != null) {
                function()
            } else {
                // Local state follows the server only after a confirmed success, so a failed
                // toggle leaves the icon as it was.
                hasRestored = restore
                showRestore()
            }
        }, {
            if (function != null) {
                function()
            } else {
                showToast(this@ServiceDetailActivity, it?.msg ?: "操作失败")
            }
        })
    }

    /**
     * Starts as an empty response and is replaced as a whole object on each successful load, not
     * mutated in place.
     */
    var detailData = ServiceDetailResponse()
    private fun setDetailData() {
        detailData.run {
            // Mentor services ("tutor" price type) hide the banner, info block and detail label;
            // every other type shows them through showTopData.
            if (!isMentorService()) {
                showTopData()
            } else {
                binding.layoutBanner.visibility = View.GONE
                binding.layoutInfo.visibility = View.GONE
                binding.tvDetailLabel.visibility = View.GONE
                binding.tvBuy.text = "购买一对一辅导"
            }

            // Introduction images arrive as one comma-separated string and are split into a list
            // of URLs.
            showServiceDetail(StringUtils.getListByString(introductionImageUrls, ","))

            // The server's isStoreUp flag seeds the local favourite state each time details load.
            hasRestored = isStoreUp; showRestore()
        }
    }

    private var hasRestored = false
    private fun showRestore() {
        binding.imgRestore.setImageResource(if (hasRestored) R.drawable.restore else R.drawable.unrestore)
    }

    private fun showTopData() {
        binding.layoutBanner.visibility = View.VISIBLE
        binding.layoutInfo.visibility = View.VISIBLE
        binding.tvDetailLabel.visibility = View.VISIBLE
        binding.tvBuy.text = "立即购买"
        detailData.run {
            val bannerList = StringUtils.getListByString(carouselImageUrls, ",")
            val bannerData = mutableListOf<HomeBannerItemData>().apply {
                bannerList.forEach {
                    add(HomeBannerItemData(it, "", "", ""))
                }
            }
            // The counter is 1-based. With three carousel URLs it starts at "1/3", and the page at
            // position 1 shows "2/3".
            binding.tvCount.text = "1/" + bannerList.size
            binding.banner.setData(bannerData)
            binding.banner.setOnChangeListener(object : BannerView.OnChangeListener {
                override fun onCurrent(position: Int) {
                    binding.tvCount.text = "" + (position + 1) + "/" + bannerList.size
                }
            })
            binding.banner.setRvRate(0.53333336f)

            binding.tvTitle.text = serveName
            val originalPriceString = priceOriginalString
            // With "fix" the original price goes through showPriceDeleteLine. With "periodic" the
            // cycle unit replaces it. Any other type shows the plain string.
            if (priceType == "fix") {
                binding.tvOriginalPrice.showPriceDeleteLine(originalPriceString)
            } else if (priceType == "periodic") {
                binding.tvOriginalPrice.text = cycleUnit
            } else {
                binding.tvOriginalPrice.text = originalPriceString
            }
            binding.tvPrice.text = pricePresentString
            binding.tvPayCount.text = "$payCnt" + "人付款"
            binding.tvRestoreCount.text = "$storeUpCnt" + "人收藏"
        }

    }

    private fun isMentorService(): Boolean = detailData.run { priceType == "tutor" }

    private fun showServiceDetail(imgs: List<String>) {
        binding.imgsContainer.run {
            // Clearing first keeps a second call from stacking a second set of images.
            removeAllViews()
            imgs.forEach { url ->
                val img = ImageView(this@ServiceDetailActivity)
                img.scaleType = ImageView.ScaleType.FIT_XY
                img.setImageResource(com.common.commonlib.R.drawable.default_img)
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The view holds the default image
                // until the real size is known.
                addView(img, LinearLayout.LayoutParams(-1, -2))
                // Scale the image to full screen width, keeping its aspect ratio
                GlideUtils.showResize(this@ServiceDetailActivity, url, img) { originalWidth, originalHeight ->
                    val layoutParams = LinearLayout.LayoutParams(
                        -1,
                        (DisplayUtils.getScreenWidth(this@ServiceDetailActivity).toFloat() * originalHeight / originalWidth).toInt()
                    )
                    // Height is the screen width times height over width. For example, a
                    // 1080-pixel screen and an 800x600 image give 1080 * 600 / 800 = 810.
                    img.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * Built once on the first buy and given the detailData object current at that moment; later
     * reloads replace detailData without rebuilding the window.
     */
    private val windowBuyConfirm by lazy {
        WindowServiceConfirm(this, detailData).apply {
            setListener(object : OnDialogListener<ServiceBuyParam> {
                override fun onPositive(value: ServiceBuyParam) {
                    startActivityForResult(
                        Intent(this@ServiceDetailActivity, PayActivity::class.java).apply {
                            putExtra("service", ServicePassData().apply {
                                cover = StringUtils.getFirstImg(detailData.carouselImageUrls, ",")
                                name = detailData.serveName
                                presentPrice = value.presentPrice
                                originalPrice = value.originalPrice
                                // A null count from the window falls back to 1.
                                count = value.count?.toInt() ?: 1
                                priceType = detailData.priceType
                                id = intent.getStringExtra("id") ?: ""
                                attrId = value.attrId
                                payType = detailData.payType
                                payPeriod = value.payPeriod
                                chargePerPerson = detailData.chargePerPerson
                                servePeriodUnit = detailData.servePeriodUnit
                            })
                        }, 1234
                    )
                }

                override fun onNegative() {

                }
            })
        }
    }

    private fun buyNow() {
        // Only a blank, non-null serveId stops the purchase; a null serveId makes the comparison
        // false, so execution continues.
        if (detailData.serveId?.isBlank() == true) return
        if (isMentorService()) {
            BusinessActivityObservable.observe(
                "jump_to_person_mentor_list",
                BusinessPersonMentorJump(this, ServicePassData().apply {
                    detailData.run {
                        id = serveId
                        name = serveName
                        cover = StringUtils.getFirstImg(carouselImageUrls, ",")
                        // The this@apply qualifier targets the ServicePassData fields, because
                        // inside detailData.run the bare names would resolve to detailData's own
                        // properties.
                        this@apply.priceType = priceType
                        originalPrice = priceOriginal
                        presentPrice = pricePresent
                        this@apply.payType = payType
                    }
                })
            )
        } else {
            showWindow(windowBuyConfirm)
        }
    }


    private fun getServiceDetail() {
        RequestUtils.doRequestResult(lifecycleScope, {
            val id = intent.getStringExtra("id") ?: ""
            // The "mmkv_user" store is selected before reading the company flag, so the flag comes
            // from that store.
            MMKVUtils.switch("mmkv_user")
            if (MMKVUtils.getBoolean("mmkv_user_is_company")) {
                RequestUtils.request.getServiceDetail(id)
            } else {
                RequestUtils.request.personServiceDetail(id)
            }
        }, {
            // A response without data is handled like a failed request.
            it?.data?.let {
                detailData = it
                setDetailData()
                addServiceBehavior()
            } ?: showDetailError(intent.getStringExtra("from") == "restore")
        }, {
            // The "from" extra equal to "restore" makes the error dialog offer to cancel the
            // favourite.
            showDetailError(intent.getStringExtra("from") == "restore")
        })
    }

    private fun showDetailError(cancelRestore: Boolean) {
        // The question about cancelling the favourite is appended only when cancelRestore is true.
        showNoticeDialog("服务异常或已失效"+ if(cancelRestore) "，是否取消收藏" else "", object :
            OnDialogListener<Any> {
            override fun onPositive(value: Any) {
                // The callback form of restore runs finish whether cancelling succeeds or fails,
                // so the screen always closes.
                if (cancelRestore) restore(restore = false) {
                    finish()
                } else finish()
            }

            override fun onNegative() {
                // Declining also closes the screen, since there is no valid detail to show.
                finish()
            }

        })
    }

    /**
     * Posts a behaviour record of type "2" for this service. Both result callbacks are empty, so
     * the outcome never affects the screen.
     */
    private fun addServiceBehavior() {
        RequestUtils.doRequestResult(lifecycleScope, {
            RequestUtils.request.serviceBehavior(ServiceBehaviorRequestBody().apply {
                serveId = intent.getStringExtra("id")
                userType = currentRole
                type = "2"
            })
        }, {

        }, {

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the banner's timer so it does not keep running after the screen is gone.
        binding.banner.stopTimer()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches the 1234 code used when PayActivity is started from the confirm window; other
        // codes and non-OK results are ignored.
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            data?.let {
                startActivity(Intent(this, ResultActivity::class.java).apply {
                    // Missing extras default to success true and orderId -1, and this screen
                    // finishes once ResultActivity is started.
                    putExtra("success", it.getBooleanExtra("success", true))
                    putExtra("type", it.getStringExtra("type"))
                    putExtra("orderId", it.getIntExtra("orderId", -1))
                })
                finish()
            }
        }
    }
}
