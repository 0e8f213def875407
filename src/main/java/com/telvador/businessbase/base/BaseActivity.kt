/*
 * Builds every screen as a vertical LinearLayout: the toolbar binding first, then the layout from
 * activityContentId() filling the rest. onCreate queries the subclass hooks while building and
 * calls init() last, so subclasses can use containerView and the toolbar there. Helpers that start
 * another screen store a callback in a field, and onActivityResult or onRequestPermissionsResult
 * later runs it, so only the latest request of each kind is answered. Network helpers run through
 * RequestUtils.doRequestResult on lifecycleScope and report through toasts or listeners. User and
 * role values are read from and written to the "mmkv_user" store.
 */
package com.telvador.businessbase.base

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.bean.RegionData
import com.common.commonlib.ext.showToast
import com.common.commonlib.pay.alipay.PayActivity
import com.common.commonlib.utils.AppUtils
import com.common.commonlib.utils.FileUtils
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.utils.ProvinceUtils
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.R
import com.telvador.businessbase.bean.ProvinceData
import com.telvador.businessbase.bean.ServicePassData
import com.telvador.businessbase.bean.StringPickerItem
import com.telvador.businessbase.chat.TIMUtils
import com.telvador.businessbase.chat.bean.OrderData
import com.telvador.businessbase.chat.bean.ServiceData
import com.telvador.businessbase.constant.BaseConstant
import com.telvador.businessbase.databinding.LayoutToolbarBinding
import com.telvador.businessbase.interfaces.DownloadProgressListener
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.response.IndustryLeafData
import com.telvador.businessbase.net.response.MentorResponse
import com.telvador.businessbase.net.response.OrderResponse
import com.telvador.businessbase.net.response.ServiceDetailResponse
import com.telvador.businessbase.net.response.UserResponse
import com.telvador.businessbase.ui.ChatActivity
import com.telvador.businessbase.ui.FilePickActivity
import com.telvador.businessbase.ui.ImagePreviewActivity
import com.telvador.businessbase.ui.SelectIndustryActivity
import com.telvador.businessbase.ui.TextActivity
import com.telvador.businessbase.ui.dialog.LoadingDialog
import com.telvador.businessbase.ui.dialog.NoticeDialog
import com.telvador.businessbase.ui.dialog.UpgradeDialog
import com.telvador.businessbase.utils.ImagePickerAdapter
import com.telvador.businessbase.utils.LoginManager
import com.telvador.businessbase.utils.MultiImagePickerListener
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.lang.ref.WeakReference

/**
 * Screen frame of the app: the toolbar of layout_toolbar over the subclass's content
 * (containerView), and the shared services the screens call (dialogs, pickers, permissions,
 * upload/download, pay, user data, customer service).
 */
abstract class BaseActivity : PayActivity() {

    /**
     * Set as the toolbar title once in onCreate; setToolbarTitle changes it later.
     */
    abstract fun showTitle(): String

    abstract fun activityContentId(): Int

    /**
     * Called at the end of onCreate, after setContentView and the keyboard watcher, so the views
     * in containerView already exist.
     */
    abstract fun init()

    /**
     * Returning false hides the toolbar with GONE, so the content fills the whole screen.
     */
    open fun showToolbar() = true

    open fun getStatusBarColor() = ContextCompat.getColor(this, R.color.theme)

    open fun toolbarBack() = onBackPressed()

    /**
     * A blank value keeps the right-hand text button hidden. It is read twice in onCreate, so it
     * should return the same text both times.
     */
    open fun getRightText() = ""

    open fun onRightClick() {}

    /**
     * Called only when the shown state flips; the height is 0 on hide.
     */
    open fun inputSoftKeyboardChanged(show: Boolean, keyboardHeight: Int) {}

    /**
     * Gets the request code when a runtime request is not fully granted. It gets REQUEST_STORATGE
     * when all-files access is still off on return from settings.
     */
    open fun permissionDeny(requestCode: Int) {}

    /**
     * Run by updateUserInfo right after the user is saved, so stored values are already current.
     */
    open fun doElseAfterSaveUserInfo(userData: UserResponse.UserData) {}

    /**
     * Receives SelectIndustryActivity's result. single defaults to true and the list to empty when
     * the extras are missing.
     */
    open fun onSelectIndustry(single: Boolean, data: List<IndustryLeafData>) {}

    /**
     * Set in onCreate before init(); reading it earlier throws, since it is lateinit.
     */
    lateinit var containerView: View

    private lateinit var toolbarBinding: LayoutToolbarBinding

    /**
     * The JVM getter is renamed so it does not clash with getRightImage() below.
     */
    @get:JvmName("rightImageView")
    val rightImage: ImageView get() = toolbarBinding.imgRight

    fun getRightImage() = rightImage

    /**
     * Request codes 7001 to 7007 are matched in one when block in onActivityResult, so they must
     * stay distinct.
     */
    val REQUEST_TAKE_PHOTO = 7001
    val REQUEST_IMAGE_PICK = 7002
    val REQUEST_STORATGE = 7003
    private val REQUEST_SINGLE_IMAGE = 7004
    private val REQUEST_FILE = 7005
    private val REQUEST_INDUSTRY = 7006
    private val REQUEST_MANAGE_FILES = 7007
    /**
     * Set to true in the default MMKV store when a storage request is denied.
     */
    val KEY_STORAGE_PERMISSION_DENIED = "key_storage_permission_denied"
    val mmkv: MMKV by lazy { MMKV.defaultMMKV() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = getStatusBarColor()
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // Inflated with attachToRoot true, so the toolbar is the first child of root.
        toolbarBinding = LayoutToolbarBinding.inflate(layoutInflater, root, true)
        toolbarBinding.root.visibility = if (showToolbar()) View.VISIBLE else View.GONE
        toolbarBinding.tvTitle.text = showTitle()
        toolbarBinding.btnBack.setOnClickListener { toolbarBack() }
        if (getRightText().isNotBlank()) {
            toolbarBinding.tvRight.visibility = View.VISIBLE
            toolbarBinding.tvRight.text = getRightText()
            toolbarBinding.tvRight.setOnClickListener { onRightClick() }
        }
        // Inflated against root for its layout params but not attached, then added with
        // MATCH_PARENT (-1) width, zero height and weight 1, so it fills whatever the toolbar
        // leaves.
        containerView = layoutInflater.inflate(activityContentId(), root, false)
        root.addView(containerView, LinearLayout.LayoutParams(-1, 0, 1f))
        setContentView(root)
        // The watcher is attached before init(), so a subclass sees the first change.
        watchSoftKeyboard(root)
        init()
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, so it names the screen in front. The weak reference lets a
        // finished screen be collected.
        LoginManager.currentActivity = WeakReference(this)
    }

    fun setToolbarTitle(title: String) {
        toolbarBinding.tvTitle.text = title
    }

    fun setRightContactServant() {
        // Shows the right-hand icon; a tap opens the platform customer-service chat through
        // getCommonServantInfo.
        rightImage.visibility = View.VISIBLE
        rightImage.setImageResource(R.drawable.servant_white)
        rightImage.setOnClickListener { getCommonServantInfo() }
    }

    private var keyboardShown = false
    /**
     * Infers the keyboard from how much of the root view's height lies below the visible frame;
     * more than a quarter counts as shown. For example, with a 2000 px root and a visible bottom
     * of 1200, the gap is 800 > 500, so the keyboard is shown with height 800, while a 100 px bar
     * stays below the threshold.
     */
    private fun watchSoftKeyboard(root: View) {
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            root.getWindowVisibleDisplayFrame(rect)
            val height = root.rootView.height - rect.bottom
            val shown = height > root.rootView.height / 4
            // Only changes are reported, since global layout fires on every layout pass.
            if (shown != keyboardShown) {
                keyboardShown = shown
                inputSoftKeyboardChanged(shown, if (shown) height else 0)
            }
        }
    }

    /**
     * "02" for the person role, "03" for the company role, from the role chosen at login.
     */
    @get:JvmName("currentRoleValue")
    val currentRole: String
        get() {
            // Every read and write of user keys in this file switches to "mmkv_user" first.
            MMKVUtils.switch("mmkv_user")
            return if (MMKVUtils.getBoolean("mmkv_user_is_company")) BaseConstant.ROLE_COMPANY else BaseConstant.ROLE_PERSON
        }

    fun getCurrentRole() = currentRole

    /**
     * The user's own company is certified (user type "03").
     */
    @get:JvmName("isCompanyAlreadyValue")
    val isCompanyAlready: Boolean
        get() {
            MMKVUtils.switch("mmkv_user")
            // Compares the stored user type with ROLE_COMPANY, unlike currentRole, which comes
            // from the company flag.
            return MMKVUtils.getString("mmkv_user_type") == BaseConstant.ROLE_COMPANY
        }

    fun isCompanyAlready() = isCompanyAlready

    fun showNoticeDialog(notice: String, listener: OnDialogListener<*>?) {
        // The cast to OnDialogListener<Any> is unchecked and compiles because generics are erased,
        // so the listener must accept whatever value the dialog passes.
        @Suppress("UNCHECKED_CAST")
        NoticeDialog(this, listener as OnDialogListener<Any>?, notice).show()
    }

    fun showWindow(window: PopupWindow) = ShowWindowAction(window, this)()

    fun setBackgroundAlpha(alpha: Float) {
        // Assigning attributes back makes the window apply the new alpha: 1 is opaque, lower
        // values dim.
        window.attributes = window.attributes.apply { this.alpha = alpha }
    }

    private var loadingDialog: LoadingDialog? = null
    fun showLoading(text: String) {
        // One LoadingDialog is created lazily and reused, so repeated calls update the same
        // dialog.
        val dialog = loadingDialog ?: LoadingDialog(this).also { loadingDialog = it }
        dialog.show()
        dialog.setMessage(text)
    }

    fun updateLoading(text: String) {
        // Does nothing if showLoading has never run.
        loadingDialog?.setMessage(text)
    }

    fun closeLoading() {
        loadingDialog?.dismiss()
    }

    fun setButtonEnable(enable: Boolean, view: TextView) {
        view.isEnabled = enable
        // Disabled buttons are drawn at half opacity.
        view.alpha = if (enable) 1f else 0.5f
    }

    fun closeInputSoftKeyboard(view: View, after: () -> Unit = BaseActivityCloseInputSoftKeyboardAction) {
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
        after()
    }

    /**
     * From API 33 the typed overload is used; older versions use the deprecated untyped one.
     */
    fun <T : Parcelable> getParcelableExtra(intent: Intent, key: String, clazz: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(key, clazz)
        else @Suppress("DEPRECATION") intent.getParcelableExtra(key)

    /**
     * Unknown types give 0, meaning no background resource.
     */
    fun getFileTypeBackgroundRes(type: String) = when (type) {
        "PDF" -> R.drawable.bg_pdf_r5
        "DOC" -> R.drawable.bg_word_r5
        "XLS" -> R.drawable.bg_excel_r5
        "PPT" -> R.drawable.bg_ppt_r5
        else -> 0
    }

    /**
     * 经验要求 with "不限" ("8") added to the picker list.
     */
    fun getExperienceExpand() = BaseConstant.WORK_EXPERIENCE + StringPickerItem("不限", "8")

    /**
     * Renamed on the JVM because the extension and the overload below would otherwise compile to
     * the same signature.
     */
    @JvmName("showPriceDeleteLineOn")
    fun TextView.showPriceDeleteLine(text: String) {
        this.text = text
        // Adds the strike-through flag while keeping the other paint flags.
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    fun showPriceDeleteLine(textView: TextView, text: String) = textView.showPriceDeleteLine(text)

    /**
     * 检查新版本
     */
    var upgradeDialog: UpgradeDialog? = null
    fun checkVersion(showNotice: Boolean = true) {
        RequestUtils.doRequestResult(lifecycleScope, { BaseActivityCheckVersionRequest()() }, {
            val version = it.data
            // The update dialog appears only when versionNo, parsed as an integer, exceeds the
            // installed version code. For example, "12" against code 11 shows it, while a
            // non-numeric "1.2" counts as 0 and shows no dialog, only the toast when showNotice is
            // set.
            if (version != null && (version.versionNo.toIntOrNull() ?: 0) > AppUtils.getAppVersionCode(this)) {
                // Kept in upgradeDialog so other code can reach the open dialog; onPositive passes
                // a path that installApk opens.
                upgradeDialog = UpgradeDialog(this, version, object : OnDialogListener<String> {
                    override fun onPositive(value: String) = installApk(value)
                    override fun onNegative() = UpgradeNegativeAction(this@BaseActivity)()
                }).apply { show() }
            } else if (showNotice) {
                showToast("已是最新版本")
            }
        }, BaseActivityCheckVersionCallback(showNotice, this))
    }

    private fun installApk(path: String) {
        startActivity(Intent(Intent.ACTION_VIEW).apply {
            // The file is exposed through this app's FileProvider, and the read grant lets the
            // installer open the content URI.
            setDataAndType(fileUri(File(path)), "application/vnd.android.package-archive")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        })
    }

    /**
     * The authority must match a provider the app declares, and the file must lie in a path that
     * provider covers; otherwise getUriForFile throws IllegalArgumentException.
     */
    private fun fileUri(file: File) = FileProvider.getUriForFile(this, "com.galrobex.xgt_app_android.fileprovider", file)

    /**
     * 平台客服
     */
    fun getCommonServantInfo() = getCommonServantInfo { id, name, headImg -> goChat(id, name, headImg) }

    /**
     * Calls back with the servant's user id, nickname and avatar. Missing data gives a toast, and
     * a failure shows the server message or a default toast.
     */
    fun getCommonServantInfo(callback: (id: Int, name: String, headImg: String) -> Unit) {
        RequestUtils.doRequestResult(lifecycleScope, { BaseActivityCommonServantInfoRequest()() }, {
            it.data?.let { servant -> callback(servant.userId, servant.nickName, servant.headImg) } ?: showToast("暂无客服")
        }, { showToast(it?.msg ?: "获取客服信息失败") })
    }

    /**
     * 服务的客服
     */
    fun getServiceServantInfo(serviceId: String, callback: (id: Int, name: String, headImg: String) -> Unit) {
        // Same flow as getCommonServantInfo, but asks for the servant of one service.
        RequestUtils.doRequestResult(lifecycleScope, { BaseActivityServiceServantInfoRequest(serviceId)() }, {
            it.data?.let { servant -> callback(servant.userId, servant.nickName, servant.headImg) } ?: showToast("暂无客服")
        }, { showToast(it?.msg ?: "获取客服信息失败") })
    }

    /**
     * The chat id is BaseConstant.IM_PERSON_PREFIX followed by the numeric user id. extras runs
     * after id, name and img are set, so callers add the card to show.
     */
    private fun goChat(servantId: Int, name: String, img: String, extras: Intent.() -> Unit = {}) {
        startActivity(Intent(this, ChatActivity::class.java).apply {
            putExtra("id", BaseConstant.IM_PERSON_PREFIX + servantId)
            putExtra("name", name)
            putExtra("img", img)
            extras()
        })
    }

    fun contactService(data: ServiceDetailResponse, servantId: Int, name: String, img: String) {
        val service = ServiceData().apply {
            id = data.serveId
            // The first of the comma-separated carousel URLs becomes the cover, or null if there
            // are none.
            cover = data.carouselImageUrls?.split(",")?.firstOrNull()
            this.name = data.serveName
            price = data.priceOriginal.toString()
            actPrice = data.pricePresent.toString()
            priceType = data.priceType
            chargePerPerson = data.chargePerPerson
            servePeriodUnit = data.servePeriodUnit
        }
        goChat(servantId, name, img) { putExtra("area", "service"); putExtra("service", service) }
    }

    fun contactMentorService(data: ServicePassData, mentor: MentorResponse, tutorId: Int, name: String, img: String) {
        val service = ServiceData().apply {
            id = data.id
            // The mentor's first image is preferred, falling back to the service's own cover. The
            // name joins both, so service "A" with tutor "B" becomes "A-B".
            cover = mentor.carouselImageUrls?.split(",")?.firstOrNull() ?: data.cover
            this.name = "${data.name}-${mentor.tutorName}"
            price = mentor.price.toString()
            actPrice = mentor.presentPrice.toString()
            priceType = data.priceType
            chargePerPerson = data.chargePerPerson
            servePeriodUnit = data.servePeriodUnit
        }
        goChat(tutorId, name, img) { putExtra("area", "service"); putExtra("service", service) }
    }

    fun contactOrder(order: OrderResponse, servantId: Int, name: String, img: String, isSubOrder: Boolean = false) {
        val data = OrderData().apply {
            id = order.id
            service = ServiceData().apply {
                id = order.serveId
                cover = order.carouselImageUrls?.split(",")?.firstOrNull()
                this.name = order.serveName
                // Null prices stay null here rather than becoming the text "null".
                price = order.price?.toString()
                actPrice = order.actualPrice?.toString()
                priceType = order.priceType
                chargePerPerson = order.chargePerPerson
                servePeriodUnit = order.servePeriodUnit
            }
            state = order.orderStatus
            count = order.serveNum
            remark = order.remark
            this.isSubOrder = isSubOrder
        }
        goChat(servantId, name, img) { putExtra("area", "order"); putExtra("order", data) }
    }

    /**
     * 支付 payChannel: 1 微信 2 支付宝 3 余额/对公转账
     */
    fun pay(orderId: Int, payChannel: Int, payVoucherUrl: String = "", payPowerUrl: String = "", remark: String = "") {
        val callback = PayCallback(payChannel, this, orderId)
        // Request failures go to onPayResult with false and the server message or a default;
        // success is passed to the PayCallback built above.
        RequestUtils.doRequestResult(lifecycleScope, {
            BaseActivityPayRequest(orderId, payChannel, payVoucherUrl, payPowerUrl, remark)()
        }, callback, { onPayResult(false, it?.msg ?: "支付失败", orderId, payChannel) })
    }

    /**
     * 省市区选择; the last choice is kept in provinceData.
     */
    @get:JvmName("provinceDataValue")
    var provinceData: ProvinceData? = null

    fun getProvinceData() = provinceData

    fun showPCAPickerView(showArea: Boolean = true, callback: (ProvinceData) -> Unit) {
        // Once ProvinceUtils holds provinces, later calls skip the request and go straight to the
        // pickers.
        if (ProvinceUtils.provinces.isNotEmpty()) return pickProvince(showArea, callback)
        RequestUtils.doRequestResult(lifecycleScope, { BaseActivityProvinceDataRequest()() }, {
            ProvinceUtils.initJsonData(it.data ?: listOf<RegionData>())
            pickProvince(showArea, callback)
        }, { showToast(it?.msg ?: "获取地区失败") })
    }

    /**
     * Chains three list dialogs. Province index p selects ProvinceUtils.cities[p], city index c
     * selects areas[p][c], and the codes come from parallel lists at the same indexes, so those
     * lists must stay aligned.
     */
    private fun pickProvince(showArea: Boolean, callback: (ProvinceData) -> Unit) {
        val provinces = ProvinceUtils.provinces
        pickItem("选择省份", provinces.map { it.name }) { p ->
            pickItem("选择城市", ProvinceUtils.cities[p]) { c ->
                val data = ProvinceData(provinces[p].name, provinces[p].code, ProvinceUtils.cities[p][c], ProvinceUtils.cityCodes[p][c])
                val areas = ProvinceUtils.areas[p][c]
                // The district step is skipped when showArea is false or every district name is
                // blank; an empty list counts too, since all is true on empty. The area is then
                // left unset.
                if (!showArea || areas.all { it.isBlank() }) {
                    provinceData = data
                    callback(data)
                } else {
                    pickItem("选择区县", areas) { a ->
                        data.area = areas[a]
                        data.areaCode = ProvinceUtils.areaCodes[p][c][a]
                        provinceData = data
                        callback(data)
                    }
                }
            }
        }
    }

    private fun pickItem(title: String, items: List<String>, onPick: (Int) -> Unit) {
        // Tapping an item dismisses the dialog and passes its index. Dismissing the dialog without
        // a choice never calls onPick, so the chain just ends.
        AlertDialog.Builder(this).setTitle(title).setItems(items.toTypedArray()) { _, which -> onPick(which) }.show()
    }

    /**
     * 刷新用户信息
     */
    fun getUpdateUserInfo() {
        // Only a non-null user is saved; failures go to the shared callback object.
        RequestUtils.doRequestResult(lifecycleScope, { BaseActivityUpdateUserInfoRequest()() }, {
            it.user?.let { user -> updateUserInfo(user) }
        }, BaseActivityUpdateUserInfoCallback)
    }

    fun updateUserInfo(user: UserResponse.UserData) {
        // Saved first, so doElseAfterSaveUserInfo reads the new values.
        saveUserInfo(user)
        doElseAfterSaveUserInfo(user)
    }

    fun logout() = logoutBase()

    /**
     * Drops the login and returns to the launcher (login) screen.
     */
    fun logoutBase() {
        // Clears the stored token and LoginManager's token, then starts the launcher activity in a
        // fresh task; CLEAR_TASK removes the app's other screens. finish() runs even when no
        // launch intent exists.
        MMKVUtils.switch("mmkv_user")
        MMKVUtils.putString("mmkv_user_token", "")
        LoginManager.initToken("")
        packageManager.getLaunchIntentForPackage(packageName)?.let {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(it)
        }
        finish()
    }

    /**
     * 权限
     */
    private var permissionAction: () -> Unit = BaseActivityDoAfterPermissionAction
    fun needPermission(permissions: Array<String>, requestCode: Int, after: () -> Unit = BaseActivityDoAfterPermissionAction) {
        // Runs after at once when every permission is already granted; otherwise it is stored for
        // onRequestPermissionsResult. Only one pending action is kept, so a second request before
        // the answer replaces the first.
        if (allPermissionsGranted(permissions)) return after()
        permissionAction = after
        requestPermissions(permissions, requestCode)
    }

    fun allPermissionsGranted(permissions: Array<String>) =
        permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result, as when the request is interrupted, counts as denied.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            permissionAction()
        } else {
            // Records a storage denial in the default MMKV store before informing the subclass.
            if (requestCode == REQUEST_STORATGE) mmkv.encode(KEY_STORAGE_PERMISSION_DENIED, true)
            permissionDeny(requestCode)
        }
    }

    fun needManageAllFilePermission() {
        // The answer comes back through onActivityResult under REQUEST_MANAGE_FILES, where the
        // system is asked whether access is now granted.
        startActivityForResult(Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:$packageName")), REQUEST_MANAGE_FILES)
    }

    fun showStoragePermissionGuideDialog() {
        // Sends the user to this app's details page in system settings to grant storage by hand.
        AlertDialog.Builder(this).setTitle("需要存储权限")
            .setMessage("请在设置中允许访问文件")
            .setPositiveButton("去设置") { _, _ ->
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")))
            }
            .setNegativeButton("取消", null)
            .show()
    }

    private var storageAction: () -> Unit = BaseActivityDoAfterPermissionAction
    fun needStoragePermission(after: () -> Unit) {
        // Stored first, so onActivityResult can run it once all-files access is granted in
        // settings.
        storageAction = after
        BaseActivityNeedStoragePermissionAction(after, this)()
    }

    /**
     * 拍照、选图、选文件
     */
    var doAfterTakePhoto: (String) -> Unit = BaseActivityDoAfterTakePhotoAction
    private var photoPath = ""
    fun takePhoto(callback: (String) -> Unit) = TakePhotoPermissionAction(this, callback)()

    /**
     * Creates a uniquely named jpg in the app's external Pictures folder and remembers its path
     * for onActivityResult to pass to doAfterTakePhoto; a second call before the result replaces
     * the path. getExternalFilesDir may return null when external storage is unavailable, and
     * createTempFile then uses the default temp directory.
     */
    fun createImageFile(): File =
        File.createTempFile("IMG_${System.currentTimeMillis()}", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES))
            .also { photoPath = it.absolutePath }

    private var doAfterSelectSingleImage: (String) -> Unit = BaseActivityDoAfterSelectSingleImageAction
    fun selectSingleImg(callback: (String) -> Unit = BaseActivityDoAfterSelectSingleImageAction) {
        doAfterSelectSingleImage = callback
        // Picks from the system gallery; imagePath turns the returned content URI into a path.
        startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_SINGLE_IMAGE)
    }

    /**
     * Created lazily on first use. The add button starts the multi-pick action, other cells
     * preview their image, and delete removes that cell.
     */
    val multiImagePickerAdapter: ImagePickerAdapter by lazy {
        ImagePickerAdapter(object : MultiImagePickerListener {
            override fun onClick(position: Int, isButton: Boolean) {
                if (isButton) BaseActivityMultiImagePickerAction(this@BaseActivity)()
                else previewImage(multiImagePickerAdapter.data[position])
            }

            override fun onDelete(position: Int) {
                multiImagePickerAdapter.removeAt(position)
            }
        })
    }

    private var doAfterSelectFile: (File) -> Unit = BaseActivityDoAfterSelectFileAction
    fun selectFile(fileTypes: List<String> = BaseConstant.VALID_FILE_EXTENSION, callback: (File) -> Unit = BaseActivityDoAfterSelectFileAction) {
        doAfterSelectFile = callback
        startActivityForResult(Intent(this, FilePickActivity::class.java).putExtra("fileTypes", fileTypes.toTypedArray()), REQUEST_FILE)
    }

    fun goSelectIndustry(single: Boolean = true) {
        startActivityForResult(Intent(this, SelectIndustryActivity::class.java).putExtra("single", single), REQUEST_INDUSTRY)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Placed before the RESULT_OK check, so the grant is read from the system whatever result
        // code the settings page returns.
        if (requestCode == REQUEST_MANAGE_FILES && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) storageAction() else permissionDeny(REQUEST_STORATGE)
        }
        // Other requests are ignored unless the picker returned RESULT_OK, so a cancelled pick
        // never runs its callback.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_TAKE_PHOTO -> doAfterTakePhoto(photoPath)
            REQUEST_SINGLE_IMAGE -> data?.data?.let { uri -> imagePath(uri)?.let { doAfterSelectSingleImage(it) } }
            REQUEST_IMAGE_PICK -> {
                // Multi-select results arrive in clipData and a single pick only in data, so both
                // are read.
                val uris = data?.clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } }
                    ?: listOfNotNull(data?.data)
                // URIs that cannot become a path are dropped.
                val paths = uris.mapNotNull { imagePath(it) }
                // The new paths are inserted before the last entry of the adapter's data.
                multiImagePickerAdapter.addData(multiImagePickerAdapter.data.size - 1, paths)
            }
            REQUEST_FILE -> data?.getStringExtra("path")?.let { doAfterSelectFile(File(it)) }
            REQUEST_INDUSTRY -> data?.let {
                onSelectIndustry(it.getBooleanExtra("single", true),
                    @Suppress("DEPRECATION") it.getParcelableArrayListExtra<IndustryLeafData>("data") ?: listOf())
            }
        }
    }

    /**
     * A picked image as a local file path; content that has no file path is copied to the cache.
     */
    private fun imagePath(uri: Uri): String? = FileUtils.getImgPathByURI(this, uri) ?: try {
        // Fallback when FileUtils gives no path: the stream is copied into the cache under a
        // time-stamped name, and any exception gives null.
        val file = File(cacheDir, "IMG_${System.currentTimeMillis()}.jpg")
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        file.absolutePath
    } catch (e: Exception) {
        null
    }

    /**
     * 上传文件 (POST /common/upload); onComplete gets the file's url.
     */
    fun uploadFile(file: File, type: String, listener: DownloadProgressListener) {
        // Sent as the form field "file" with the file's name and a generic binary type; the call
        // also carries type.
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
        RequestUtils.doRequestResult(lifecycleScope, { RequestUtils.request.uploadFile(part, type) }, {
            // Progress is not tracked during upload; 100 is reported once when the response
            // arrives, just before onComplete.
            listener.onProgress(100)
            listener.onComplete(it.url)
        }, { listener.onFail(it?.msg ?: "上传失败") })
    }

    /**
     * 下载文件 into the app's download folder; onComplete gets the local path.
     */
    fun downloadFile(url: String, listener: DownloadProgressListener, showLoading: Boolean = true) {
        if (showLoading) showLoading("下载中...")
        // Saved under the URL's last path segment in the app's external Downloads folder, or as
        // "download" when the URL has none; an existing file of that name is overwritten.
        val target = File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), Uri.parse(url).lastPathSegment ?: "download")
        lifecycleScope.launch {
            // The transfer runs on the IO dispatcher and yields an error message, or null on
            // success.
            val error = withContext(Dispatchers.IO) {
                try {
                    // A new OkHttpClient is created for each download; use closes the response
                    // afterwards.
                    OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                        val body = response.body
                        if (!response.isSuccessful || body == null) return@withContext "下载失败"
                        val total = body.contentLength()
                        var done = 0L
                        body.byteStream().use { input ->
                            target.outputStream().use { output ->
                                val buffer = ByteArray(8192)
                                while (true) {
                                    val read = input.read(buffer)
                                    if (read < 0) break
                                    output.write(buffer, 0, read)
                                    done += read
                                    // Progress is posted on the main thread only when the server
                                    // sends a length; 4096 of 16384 bytes gives 25. Without a
                                    // length, only completion is reported.
                                    if (total > 0) withContext(Dispatchers.Main) { listener.onProgress((done * 100 / total).toInt()) }
                                }
                            }
                        }
                        null
                    }
                } catch (e: Exception) {
                    e.message ?: "下载失败"
                }
            }
            // Back on lifecycleScope's main dispatcher, so the dialog and listener are touched on
            // the UI thread. If the activity is destroyed the scope is cancelled and no callback
            // runs.
            if (showLoading) closeLoading()
            if (error == null) listener.onComplete(target.absolutePath) else listener.onFail(target.absolutePath)
        }
    }

    fun previewUrl(url: String?) {
        // A null URL does nothing.
        url ?: return
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun previewImage(url: String) {
        startActivity(Intent(this, ImagePreviewActivity::class.java).putExtra("defaultImg", url))
    }

    /**
     * The MIME type comes from FileUtils.getDataType. When no app can open the file, the exception
     * is caught and a toast is shown.
     */
    fun previewFile(path: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(fileUri(File(path)), FileUtils.getDataType(path))
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            })
        } catch (e: Exception) {
            showToast("没有可以打开此文件的应用")
        }
    }

    fun showPrivacy(title: String) {
        startActivity(Intent(this, TextActivity::class.java).putExtra("title", title))
    }
}

/**
 * Writes the user into the "mmkv_user" store under the keys the screens read back.
 */
internal fun saveUserInfo(user: UserResponse.UserData) {
    MMKVUtils.switch("mmkv_user")
    MMKVUtils.putInt("mmkv_user_userid", user.userId)
    MMKVUtils.putString("mmkv_user_name", user.nickName)
    MMKVUtils.putString("mmkv_user_real_name", user.realName)
    MMKVUtils.putString("mmkv_user_headimg", user.avatar)
    MMKVUtils.putString("mmkv_user_phone", user.phone)
    // Both mmkv_user_phone and mmkv_user_account receive the phone number.
    MMKVUtils.putString("mmkv_user_account", user.phone)
    MMKVUtils.putString("mmkv_wechat", user.wx)
    MMKVUtils.putString("mmkv_user_type", user.userType)
    MMKVUtils.putBoolean("mmkv_is_master", user.isMaster)
    MMKVUtils.putInt("mmkv_user_company_id", user.companyId)
    MMKVUtils.putString("mmkv_user_company_name", user.companyName)
    MMKVUtils.putString("mmkv_user_company_linker", user.linker)
    MMKVUtils.putString("mmkv_user_company_link_phone", user.linkPhone)
    MMKVUtils.putString("mmkv_user_company_address", user.companyAddress)
    // Called after every save, so each user refresh also runs the chat login again.
    TIMUtils.login()
}
