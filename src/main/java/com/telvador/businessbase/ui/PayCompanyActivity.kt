/*
 * Lets the user upload a payment proof image and, when needPermission is set, a second required
 * image, then submits them with an optional remark through pay(). Whether the extra upload area
 * and the public/private choice appear depends on the company flag stored under MMKV. Each
 * upload's returned URL is kept in payDetailUrl or payPowerUrl; submit checks them, and
 * onPayResult hands the outcome back to the caller through setResult.
 */
package com.telvador.businessbase.ui

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.GlideUtils
import com.common.commonlib.utils.MMKVUtils
import com.telvador.businessbase.R
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.databinding.ActivityPayP2PBinding
import com.telvador.businessbase.interfaces.DownloadProgressListener
import java.io.File

class PayCompanyActivity : BaseActivity() {
    private val binding: ActivityPayP2PBinding by lazy {
        ActivityPayP2PBinding.bind(containerView)
    }
    /**
     * When true, submit also needs payPowerUrl to be non-blank. It starts true only for company
     * users and is changed by the public/private choice.
     */
    private var needPermission = false
    override fun showTitle(): String {
        return "支付"
    }

    override fun activityContentId(): Int {
        return R.layout.activity_pay_p_2_p
    }

    /**
     * Each holds the URL from a finished upload. An empty value means nothing has been uploaded,
     * which is what the isBlank checks in submit look for.
     */
    var payDetailUrl = ""
    var payPowerUrl = ""
    override fun init() {
        // The company flag is read after switching to the "mmkv_user" store.
        MMKVUtils.switch_("mmkv_user")
        // Company users start in the state where the second image is required. Other users never
        // see the choice and only need the payment proof.
        if (MMKVUtils.getBoolean("mmkv_user_is_company")) {
            binding.layoutPayCompanyExtra.visibility = View.VISIBLE
            binding.layoutPublic.visibility = View.VISIBLE
            binding.layoutPrivate.visibility = View.VISIBLE
            needPermission = true
        } else {
            binding.layoutPayCompanyExtra.visibility = View.GONE
            binding.layoutPublic.visibility = View.GONE
            binding.layoutPrivate.visibility = View.GONE
            needPermission = false
        }
        // Switching choice clears both URLs and hides both previews, so images uploaded under the
        // other choice must be picked and uploaded again.
        binding.layoutPublic.setOnClickListener {
            needPermission = false
            payPowerUrl = ""
            payDetailUrl = ""
            binding.imgPay1.visibility = View.GONE
            binding.imgPay2.visibility = View.GONE
            binding.layoutPayCompanyExtra.visibility = View.GONE
            binding.rbPublic.setImageResource(com.common.commonlib.R.drawable.rb_check)
            binding.rbPrivate.setImageResource(com.common.commonlib.R.drawable.rb_uncheck)
        }
        binding.layoutPrivate.setOnClickListener {
            needPermission = true
            binding.layoutPayCompanyExtra.visibility = View.VISIBLE
            binding.imgPay2.visibility = View.GONE
            binding.imgPay1.visibility = View.GONE
            payDetailUrl = ""
            payPowerUrl = ""
            binding.rbPublic.setImageResource(com.common.commonlib.R.drawable.rb_uncheck)
            binding.rbPrivate.setImageResource(com.common.commonlib.R.drawable.rb_check)
        }
        // The boolean picks the target field: layoutPay1 fills payDetailUrl and layoutPay2 fills
        // payPowerUrl.
        binding.layoutPay1.setOnClickListener {
            select(binding.imgPay1, true)
        }
        binding.layoutPay2.setOnClickListener {
            select(binding.imgPay2, false)
        }
        binding.btnCancelOrder.apply {
            visibility = if (intent.getBooleanExtra("showCancel", false)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // Cancel also returns RESULT_OK, so the caller has to look at the "function" extra to tell
        // it apart from a payment result.
        binding.btnCancelOrder.setOnClickListener {
            val intent = Intent()
            intent.putExtra("function", "cancel")
            setResult(RESULT_OK, intent)
            finish()
        }
        binding.btnSubmit.setOnClickListener {
            // The proof image is checked first. The second image is checked only when
            // needPermission is true.
            if (payDetailUrl.isBlank()) {
                showToast(this, "请上传支付凭证")
                return@setOnClickListener
            }
            if (needPermission && payPowerUrl.isBlank()) {
                showToast(this, "请上传企业授权书")
                return@setOnClickListener
            }
            // The orderId passed here is -1 if the launching intent lacks the extra.
            pay(
                intent.getIntExtra("orderId", -1),
                3,
                payDetailUrl,
                payPowerUrl,
                binding.edtRemark.text.toString()
            )
        }
    }

    /**
     * 选择图片
     */
    private fun select(view: ImageView, isPayDetail: Boolean) {
        // The preview is shown as soon as an image is picked, and hidden again if the upload
        // fails. A URL is stored only in onComplete.
        selectSingleImg {
            view.visibility = View.VISIBLE
            uploadFile(File(it), "8", object : DownloadProgressListener {
                override fun onComplete(url: String) {
                    if (isPayDetail) {
                        payDetailUrl = url
                    } else {
                        payPowerUrl = url
                    }
                    // The preview loads the local file path, not the uploaded URL.
                    GlideUtils.show(this@PayCompanyActivity, it, view)
                }

                override fun onProgress(p: Int) {
                }

                override fun onFail(message: String?) {
                    showToast(this@PayCompanyActivity, message ?: "上传失败")
                    view.visibility = View.GONE
                }

            })
        }
    }

    /**
     * On failure the screen stays open with a toast, so the user can submit again.
     */
    override fun onPayResult(success: Boolean, msg: String, orderId: Int, payChannel: Int) {
        if (success) {
            val intent = Intent()
            intent.putExtra("success", true)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            showToast(this, msg)
        }
    }

    /**
     * Back does not call super. It always finishes with RESULT_OK and success=false.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("success", false)
        setResult(RESULT_OK, intent)
        finish()
    }
}
