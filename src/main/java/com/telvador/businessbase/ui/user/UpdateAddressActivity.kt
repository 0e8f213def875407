/*
 * Collects an address and returns it to the calling screen instead of sending it to a server. The
 * picker fills the region label, both fields must be non-blank, and submit joins the region and
 * detail text into the "address" extra of a RESULT_OK result.
 */
package com.telvador.businessbase.ui.user

import android.content.Intent
import com.common.commonlib.ext.showToast
import com.telvador.businessbase.R
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.databinding.ActivityUpdateAddressBinding

class UpdateAddressActivity : BaseActivity() {
    internal val binding: ActivityUpdateAddressBinding by lazy { ActivityUpdateAddressBinding.bind(containerView) }
    override fun showTitle(): String {
        return "修改地址"
    }

    override fun activityContentId(): Int {
        return R.layout.activity_update_address
    }

    override fun init() {
        binding.tvProvince.setOnClickListener {
            showPCAPickerView {
                // The three picker parts are joined with no separator, so the label holds them as
                // one string.
                binding.tvProvince.text = it.province + it.city + it.area
            }
        }
        binding.btnSubmit.setOnClickListener {
            // A blank region label means the picker has not filled it, so submission stops here.
            if (binding.tvProvince.text.isBlank()) {
                showToast("请选择省市区")
                return@setOnClickListener
            }
            if (binding.edtAddress.text.isBlank()) {
                showToast("请填写详细地址")
                return@setOnClickListener
            }
            submit()
        }
    }

    private fun submit() {
        val intent = Intent()
        // No separator is added, so a region and a detail string arrive as one joined string.
        intent.putExtra("address", "${binding.tvProvince.text}${binding.edtAddress.text}")
        setResult(RESULT_OK, intent)
        finish()
    }
}
