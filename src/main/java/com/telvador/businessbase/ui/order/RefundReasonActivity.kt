/*
 * Collects a refund request for one order: a reason picked from a popup window, a written
 * explanation, a contact phone prefilled from stored user data, and optional picked images. On
 * submit, once the reason and explanation are confirmed non-blank, the picked image paths are
 * uploaded one at a time, each completion starting the next, and the returned paths are joined
 * with commas. When the chain reaches its end, a refund request is sent with the order id, number
 * and price from the launching intent. On success the activity sets RESULT_OK and finishes.
 */
package com.telvador.businessbase.ui.order

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.R
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.databinding.ActivityRefundReasonBinding
import com.telvador.businessbase.interfaces.DownloadProgressListener
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.RefundRequestBody
import com.telvador.businessbase.ui.dialog.WindowRefundReason
import java.io.File

class RefundReasonActivity : BaseActivity(){

    private val binding by lazy {
        ActivityRefundReasonBinding.bind(containerView)
    }

    /**
     * The positive callback writes the chosen text straight into tvReason, and the submit check
     * reads that same view to decide whether a reason was chosen.
     */
    private val reasonWindow by lazy {
        WindowRefundReason(this,object :OnDialogListener<String>{
            override fun onPositive(value: String) {
                binding.tvReason.text = value
            }

            override fun onNegative() {

            }
        })
    }

    /**
     * mImgs is a snapshot of the picked paths taken at submit, and imgBuilder gathers the uploaded
     * paths; both are replaced on each submit, so a retry does not append to earlier results.
     */
    private var mImgs = listOf<String>()
    private var imgBuilder = StringBuilder()

    override fun showTitle(): String ="退款"

    override fun activityContentId(): Int =R.layout.activity_refund_reason

    override fun init() {
        binding.layoutReason.setOnClickListener {
            showWindow(reasonWindow)
        }
        binding.tvPrice.text = intent.getDoubleExtra("finalPrice",0.00).toString()
        binding.edtContent.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // The remaining count is 170 minus the current length, so 20 typed characters
                // shows 150.
                binding.tvCount.text = "您还可以输入${170-binding.edtContent.text.length}字"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                after: Int){}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int){}
        })
        binding.rv.adapter = multiImagePickerAdapter
        binding.btnSubmit.setOnClickListener {
            if(binding.tvReason.text.isBlank()){
                showToast("请选择退款原因")
                return@setOnClickListener
            }
            if(binding.edtContent.text.isBlank()){
                showToast("请填写申请说明")
                return@setOnClickListener
            }
            // Because the list is copied here, changes to the picker during the upload chain do
            // not alter which files are sent.
            mImgs = multiImagePickerAdapter.realData
            imgBuilder = StringBuilder()
            uploadImgs()

        }
        MMKVUtils.switch("mmkv_user")
        binding.edtPhone.setText(MMKVUtils.getString("mmkv_user_account"))
    }
    /**
     * The method is recursive: index walks mImgs, and each upload callback calls it again with
     * index+1. Uploads therefore run strictly in sequence, and refund is called only after the
     * last callback; an empty list goes straight to refund.
     */
    private fun uploadImgs(index:Int=0){
        if(mImgs.isEmpty()||index==mImgs.size){
            // Missing extras fall back to -1, an empty string and 0.0.
            val orderId = intent.getIntExtra("orderId",-1)
            val orderNo = intent.getStringExtra("orderNo")?:""
            val finalPrice = intent.getDoubleExtra("finalPrice",0.00)
            val reason =binding.tvReason.text.toString()
            val content = binding.edtContent.text.toString()
            val img = imgBuilder.toString()
            refund(orderId,orderNo,finalPrice,reason,content,img,binding.edtPhone.text.toString())
            return
        }
        uploadFile(File(mImgs[index]),"7",object :DownloadProgressListener{
            override fun onProgress(progress: Int) {

            }
            override fun onComplete(path: String) {
                // This is a comma join, so paths a, b and c become "a,b,c".
                if(imgBuilder.isEmpty()){
                    imgBuilder.append(path)
                }else{
                    imgBuilder.append(",").append(path)
                }
                uploadImgs(index+1)
            }
            // A failed upload is skipped, so its path is left out of the joined string and the
            // chain still moves on.
            override fun onFail(msg: String?) {
                uploadImgs(index+1)
            }

        })
    }

    private fun refund(id:Int,number:String,money:Double,reason:String,content:String,url:String,phone:String){
        RequestUtils.doRequestResult(lifecycleScope,{
            RequestUtils.request.refundCompanyOrder(RefundRequestBody().also {
                it.orderId = id
                it.orderNo = number
                it.refundMoney = money
                it.refundReason = reason
                MMKVUtils.switch("mmkv_user")
                it.userType = currentRole
                it.refundInstructions = content
                it.refundImg = url
                it.refundPhone = phone
            })
        },{
            // When the server returns a message it replaces the default toast text.
            showToast(it?.msg?:"退款申请提交成功")
            setResult(Activity.RESULT_OK)
            finish()
        },{
            showToast(it?.msg?:"操作失败")
        })
    }
}
