/*
 * Runs the company certification screen. The user enters company name, industry, region, address,
 * contact, size, job title and an introduction, and attaches two pictures: a business license and
 * an authorization letter. Each picture is previewed at once and uploaded in the background. Its
 * server URL is stored only when the upload completes, so submit keeps rejecting until then. A
 * template download first asks the server for a URL, then downloads the file and shows the
 * progress in the button text. Submit checks the fields in a fixed order and posts one request
 * body; on success it opens the result screen and closes this one.
 */
package com.telvador.businessbase.ui.user

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.GlideUtils
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.R
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.bean.StringPickerItem
import com.telvador.businessbase.constant.BaseConstant
import com.telvador.businessbase.databinding.ActivityCompanyIdentifyBinding
import com.telvador.businessbase.interfaces.DownloadProgressListener
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.CompanyAuthorRequestBody
import com.telvador.businessbase.net.response.IndustryLeafData
import com.telvador.businessbase.ui.ResultActivity
import com.telvador.businessbase.ui.dialog.WindowSingleSelector
import java.io.File

class CompanyIdentifyActivity : BaseActivity(){
    override fun showTitle(): String {
        return "企业认证"
    }

    override fun activityContentId(): Int {
        return R.layout.activity_company_identify
    }

    private val binding by lazy {
        ActivityCompanyIdentifyBinding.bind(containerView)
    }
    /**
     * Server URL of the uploaded business license. It stays empty until the upload's onComplete
     * and is cleared again on each new pick, so submit blocks while a replacement is still
     * uploading.
     */
    private var businessImgUrl = ""
    /**
     * Server URL of the uploaded authorization letter, with the same empty-until-complete rule as
     * businessImgUrl.
     */
    private var permissionBookUrl = ""
    /**
     * True from the start of a template download until onComplete or onFail; while it is set, taps
     * on the download button are ignored.
     */
    private var permissionBookDownloading = false
    /**
     * -1 means no industry is chosen. onSelectIndustry sets this together with industryIdSelect,
     * and submit needs both to be set.
     */
    private var industryTypeIdSelect = -1
    private var industryIdSelect = -1



    /**
     * Flag of the chosen company-size option, sent as it is in the request. The empty start value
     * makes submit reject until a size is picked.
     */
    var companySize:String? = ""

    /**
     * Built on the first tap and then reused. Each BaseConstant.COMPANY_SIZE entry becomes an item
     * whose content is shown and whose flag is stored. Confirming writes the content to tvPersons
     * and the flag to companySize; cancelling changes neither.
     */
    private val windowSize:WindowSingleSelector<StringPickerItem> by lazy {
        val list = mutableListOf<StringPickerItem>()
        for(i in BaseConstant.COMPANY_SIZE){
            list.add(StringPickerItem(i.content,i.flag))
        }
        val mWindowSingleSelector = WindowSingleSelector(this, "企业规模", list)
        mWindowSingleSelector.setListener(object : OnDialogListener<StringPickerItem> {
            override fun onPositive(value: StringPickerItem) {
                binding.tvPersons.text = value.content
                companySize = value.flag
            }
            override fun onNegative() {
            }
        })
        mWindowSingleSelector
    }

    override fun init() {
        // Sets the base label that download progress is appended to and later restored to.
        binding.downloadTemplate.text = resources.getString(R.string.download_template)
        binding.downloadTemplate.setOnClickListener {
            if(permissionBookDownloading){
                return@setOnClickListener
            }
            needStoragePermission {
                // The download takes two steps: fetch the template URL, then download it. A null
                // response or null data shows the server message, or a fallback text, and stops
                // there.
                RequestUtils.doRequestResult(lifecycleScope = lifecycleScope,
                    request = {
                        RequestUtils.request.getPermissionBookUrl()
                    },success = {
                                val data = it?.data
                                if(it == null || data == null){
                                    showToast(it?.msg?:"下载失败")
                                    return@doRequestResult
                                }
                                downloadPermissionBookTemplate(data.url)
                    },error = {
                        showToast(it?.msg?:"下载失败")
                    })
            }
        }
        binding.layoutPermissionBook.setOnClickListener {
            selectPermissionBook()
        }
        binding.btnProvince.setOnClickListener {
            showPCAPickerView {
                binding.tvProvince.text = "${it.province}${it.city}${it.area}"
            }
        }
        // The license preview is hidden until a picture is chosen. INVISIBLE keeps its layout
        // space, unlike the GONE used after a failed upload.
        binding.layoutBusiness.visibility = View.VISIBLE
        binding.imgBusiness.visibility = View.INVISIBLE
        binding.btnAddBusinessImg.setOnClickListener {
            chooseBusinessImg()
        }
        binding.imgBusiness.setOnClickListener {
            chooseBusinessImg()
        }
        binding.btnIndustry.setOnClickListener {
            // Closes the keyboard first, then opens industry selection. The choice comes back
            // through onSelectIndustry.
            closeInputSoftKeyboard(binding.root){
                goSelectIndustry()
            }
        }

        binding.tvPersons.setOnClickListener {
            showWindow(windowSize)
        }
        binding.btnConfirm.setOnClickListener {
            submit()
        }
    }

    /**
     * Shows the local picture right away, then clears the old URL and starts the upload, so a
     * stale URL can never be submitted with a new preview.
     */
    private fun chooseBusinessImg(){
        selectSingleImg {
            binding.imgBusiness.visibility = View.VISIBLE
            GlideUtils.show(this,it,binding.imgBusiness)
            binding.loadingBar.visibility = View.VISIBLE
            businessImgUrl = ""
            uploadBusinessImg(File(it))
        }
    }

    /**
     * Each check shows its own message and returns at the first failure. For example, with the
     * name filled but no industry chosen, only the industry message appears, even if every later
     * field is empty. isBlank also rejects whitespace-only input.
     */
    private fun submit(){
        if(binding.edtCompanyName.text.toString().isBlank()){
            showToast("请填写企业全称")
            return
        }
        if(industryIdSelect == -1|| industryTypeIdSelect == -1){
            showToast("请选择所属行业")
            return
        }
        if(businessImgUrl.isBlank()){
            showToast("请上传营业执照")
            return
        }
        if(permissionBookUrl.isBlank()){
            showToast("请上传授权书")
            return
        }
        if(getProvinceData() == null){
            showToast("请选择省市区")
            return
        }
        if(binding.edtAddress.text.isBlank()){
            showToast("请填写详细地址")
            return
        }

        if(binding.edtCompanyName.text.isBlank()){
            showToast("请填写公司全称")
            return
        }
        if(binding.edtContactPerson.text.isBlank()||binding.edtContactPhone.text.isBlank()){
            showToast("请填写联系人和联系电话")
            return
        }
        if(companySize?.isBlank() == true){
            showToast("请选择企业规模")
            return
        }
        if(binding.edtAccountJob.text.isBlank()){
            showToast("请填写本账号职务")
            return
        }
        if(binding.edtIntroduction.text.isBlank()){
            showToast("请填写企业简介")
            return
        }
        // The region codes fall back to empty strings, but the region check above has already
        // rejected a null result.
        RequestUtils.doRequestResult(lifecycleScope,{
            RequestUtils.request.author(
                CompanyAuthorRequestBody(
                    address = binding.edtAddress.text.toString(),
                    provinceCode = getProvinceData()?.provinceCode?:"",
                    cityCode = getProvinceData()?.cityCode?:"",
                    areaCode = getProvinceData()?.areaCode?:"",
                    businessLicenseUrl = businessImgUrl,
                    empowerUrl = permissionBookUrl,
                    companyName = binding.edtCompanyName.text.toString(),
                    linker = binding.edtContactPerson.text.toString(),
                    linkPhone = binding.edtContactPhone.text.toString(),
                    companySize = companySize,
                    jobName = binding.edtAccountJob.text.toString(),
                    industryTypeId = industryTypeIdSelect,
                    industryId = industryIdSelect,
                    introduction = binding.edtIntroduction.text.toString(),
                )
            )},{
                // The result screen gets type "submit", a success flag and the message text.
                // finish() removes this form from the back stack.
                val intent = Intent(this,ResultActivity::class.java)
                intent.putExtra("type","submit")
                intent.putExtra("success",true)
                intent.putExtra("content","您的企业认证信息已提交，审核完毕后我们将通知您。")
                startActivity(intent)
                finish()
        },{
            showToast(it?.msg?:"提交失败")
        })
    }

    private fun selectPermissionBook(){
        selectSingleImg {
            binding.imgBook.visibility = View.VISIBLE
            GlideUtils.show(this,it,binding.imgBook)
            binding.loadingBarBook.visibility = View.VISIBLE
            permissionBookUrl = ""
            uploadPermissionBook(File(it))
        }
    }

    /**
     * The second argument to uploadFile differs between the license upload ("5") and the letter
     * upload ("1"). On failure the preview is hidden and the URL stays empty, so submit keeps
     * asking for the picture.
     */
    private fun uploadBusinessImg(file: File){
        binding.loadingBar.visibility = View.VISIBLE
        try {
            uploadFile(file, "5", object : DownloadProgressListener {
                override fun onProgress(progress: Int) {

                }

                override fun onComplete(value: String) {
                    businessImgUrl = value
                    binding.loadingBar.visibility = View.GONE
                }

                override fun onFail(value: String?) {
                    showToast("上传失败")
                    binding.loadingBar.visibility = View.GONE
                    binding.imgBusiness.visibility = View.GONE
                }

            })
        } catch (e: Exception) {
            showToast("上传失败")
        }
    }

    /**
     * Mirrors uploadBusinessImg but uses the letter's own spinner, preview and URL field.
     */
    private fun uploadPermissionBook(file: File){
        binding.loadingBarBook.visibility = View.VISIBLE
        try {
            uploadFile(file, "1", object : DownloadProgressListener {
                override fun onProgress(progress: Int) {

                }

                override fun onComplete(value: String) {
                    permissionBookUrl = value
                    binding.loadingBarBook.visibility = View.GONE
                }

                override fun onFail(value: String?) {
                    showToast("上传失败")
                    binding.loadingBarBook.visibility = View.GONE
                    binding.imgBook.visibility = View.GONE
                }

            })
        } catch (e: Exception) {
            showToast("上传失败")
        }
    }

    /**
     * The flag is set before the download starts, which blocks repeated taps.
     */
    private fun downloadPermissionBookTemplate(url:String){
        permissionBookDownloading = true
        try {
            downloadFile(url, object : DownloadProgressListener {
                override fun onProgress(progress: Int) {
                    // The percentage is appended to the base label, so progress 40 reads as the
                    // label followed by "40%".
                    binding.downloadTemplate.text = resources.getString(
                        R.string.download_template
                    )+"$progress%"
                }

                override fun onComplete(value: String) {
                    permissionBookDownloading = false
                    showToast("下载完成: $value")

                    // Puts the base label back once the download is complete.
                    binding.downloadTemplate.text = resources.getString(
                        R.string.download_template
                    )
                }

                override fun onFail(value: String?) {
                    permissionBookDownloading = false
                    showToast("文件下载失败")
                    // If a path is returned on failure, the partly written file at that path is
                    // deleted when it exists.
                    value?.let {
                        val file = File(it)
                        if(file.exists()){
                            file.delete()
                        }
                    }
                }

            })
        } catch (e: Exception) {
            showToast("文件下载失败")
        }
    }

    /**
     * Only the first item is used. An empty list leaves the previous selection and label
     * unchanged.
     */
    override fun onSelectIndustry(single: Boolean, data: List<IndustryLeafData>) {
        if(data.isNotEmpty()){
            industryIdSelect = data[0].id
            industryTypeIdSelect = data[0].typeId
            binding.tvBelong.text = data[0].text
        }
    }
}
