/*
 * Runs a one-to-one chat screen with the contact whose id, name and avatar arrive in the launching
 * intent, and shows a role-dependent action bar chosen by the "area" extra. Outgoing text, job,
 * service, order, image and file messages go through TIMUtils, and each success callback appends
 * or swaps a row in the ChatAdapter list. Images and files first get a placeholder row whose path
 * is recorded in sendingMap; uploadFile, then the matching TIMUtils send, later replace or remove
 * that row by identity. Incoming messages, conversation changes and history pages arrive through
 * callbacks registered in init and removed in onDestroy. Every message sent carries an ExpandData
 * built from the intent and from the "mmkv_user" MMKV store.
 */
package com.telvador.businessbase.ui

import android.content.Intent
import android.os.Environment
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.log.Logger
import com.common.commonlib.utils.FileUtils
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.R
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.bean.JobData
import com.telvador.businessbase.chat.ChatLogUtils
import com.telvador.businessbase.chat.TIMCallback
import com.telvador.businessbase.chat.TIMUtils
import com.telvador.businessbase.chat.adapter.ChatAdapter
import com.telvador.businessbase.chat.adapter.MediaAdapter
import com.telvador.businessbase.chat.bean.Conversation
import com.telvador.businessbase.chat.bean.ExpandData
import com.telvador.businessbase.chat.bean.FileMessage
import com.telvador.businessbase.chat.bean.IMessage
import com.telvador.businessbase.chat.bean.ImageMessage
import com.telvador.businessbase.chat.bean.MediaData
import com.telvador.businessbase.chat.bean.MediaItem
import com.telvador.businessbase.chat.bean.OrderData
import com.telvador.businessbase.chat.bean.OrderMessage
import com.telvador.businessbase.chat.bean.ServiceData
import com.telvador.businessbase.chat.bean.ServiceMessage
import com.telvador.businessbase.chat.bean.TimeMessage
import com.telvador.businessbase.chat.bean.WorkMessage
import com.telvador.businessbase.constant.BaseConstant
import com.telvador.businessbase.databinding.ActivityChatBinding
import com.telvador.businessbase.interfaces.DownloadProgressListener
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.job.JobBehaviorRequestBody
import com.telvador.businessbase.net.response.BriefFileResponse
import com.telvador.businessbase.utils.BusinessActivityObservable
import com.telvador.businessbase.utils.OrderDetailJumpBean
import com.telvador.businessbase.utils.PersonDataJumpBean
import java.io.File

/**
 * Chat screen that uses its own back button and title view in place of the base toolbar.
 */
class ChatActivity : BaseActivity() {
    override fun showTitle() = intent.getStringExtra("name") ?: ""
    override fun activityContentId() = R.layout.activity_chat
    override fun showToolbar() = false

    /**
     * Lazy binding over the base class's inflated content view, so it exists only after the layout
     * from activityContentId is in place.
     */
    private val binding by lazy { ActivityChatBinding.bind(containerView) }
    /**
     * Lazy, and it reads friendImg on first use, so nothing may touch adapter before init assigns
     * friendImg, or the lateinit read throws.
     */
    private val adapter by lazy { ChatAdapter(friendImg) }
    /**
     * Null when the intent has no "job" extra; sendWorkMessage and the expand data both check for
     * that.
     */
    private var jobData: JobData? = null //投递岗位或当前岗位信息
    /**
     * Set from the intent in init and filled in later by conversationCallback; a non-null value
     * stops onConversationChanged from replacing it, and onDestroy uses it to clear unread counts.
     */
    private var conversionId: String? = "" //会话id

    /**
     * Set in init before any callback is registered; incoming messages and conversations are
     * matched against this value.
     */
    private lateinit var friendId: String  //好友id（用户id）
    private lateinit var friendImg: String
    private lateinit var friendName: String

    /**
     * The order here matters: friendId, friendImg and friendName must be set before
     * initMessageAdapter first touches the lazy adapter and before getHistory and the TIMUtils
     * callbacks use friendId.
     */
    override fun init() {
        binding.tvTitle.text = intent.getStringExtra("name")
        val expand = getParcelableExtra(intent, "expandData", ExpandData::class.java)
        val company = expand?.company_extra
        if (company != null) {
            // The company line shows only when the expand data has a company_extra and the contact
            // id starts with "company_"; in every other case it stays hidden.
            binding.tvCompany.visibility = if (intent.getStringExtra("id")
                    ?.startsWith("company_") == true
            ) View.VISIBLE else View.GONE
            binding.tvCompany.text = company;
        } else {
            binding.tvCompany.visibility = View.GONE
        }
        binding.btnBack.setOnClickListener {
            toolbarBack()
        }

        friendId = intent.getStringExtra("id") ?: ""
        friendImg = intent.getStringExtra("img") ?: ""
        friendName = intent.getStringExtra("name") ?: ""
        conversionId = intent.getStringExtra("conversionId")
        jobData = getParcelableExtra(intent, "job", JobData::class.java)
        showAreas()
        initMessageAdapter()
        binding.btnSend.setOnClickListener {
            // A blank or whitespace-only input only shows a toast, and nothing is sent.
            if (binding.edtContent.text.toString().isBlank()) {
                showToast("请输入内容")
                return@setOnClickListener
            }
            // The input box is cleared only in the success callback, so a failed send leaves the
            // typed text in place for another try.
            sendTextMessage(binding.edtContent.text.toString())
        }
        // Loads the first history page; later pages come from the pull-to-refresh listener below,
        // which calls the same method.
        getHistory(friendId)
        // Both callbacks are held in fields so that onDestroy can remove the same instances.
        TIMUtils.addLocalReceiveCallback(messageReceiveListener)
        TIMUtils.addConversationCallback(conversationCallback)
        binding.btnMenu.setOnClickListener {
            // isShown is false when the view or any of its ancestors is not visible, so the tap
            // toggles the media menu and hides the soft keyboard only when it opens the menu.
            val isShowing = binding.rvMenu.isShown
            if (!isShowing) {
                closeInputSoftKeyboard(binding.edtContent)
            }
            binding.rvMenu.visibility = if (isShowing) View.GONE else View.VISIBLE
        }
        initMenuAdapter()
        binding.layoutRefresh.setColorSchemeColors(binding.layoutRefresh.resources.getColor(R.color.theme))
        // Pull-to-refresh loads older history instead of reloading; getHistory ends the refresh
        // spinner when the page arrives.
        binding.layoutRefresh.setOnRefreshListener {
            getHistory(friendId)
        }
    }

    /**
     * 不同场景下显示不同的扩展栏
     */
    private fun showAreas() {
        // A missing or unknown "area" extra hides both the job action bar and the extra send
        // button.
        when (intent.getStringExtra("area")) {
            "order" -> {
                doAreaOrder() //订单
            }
            "work" -> {
                doAreaWork() //职位
            }
            "service" -> {
                doAreaService() //服务
            }
            else -> {
                binding.layoutLayoutWork.visibility = View.GONE
                binding.btnSendExtra.visibility = View.GONE
            }
        }
    }

    /**
     * 职位
     */
    private fun doAreaWork() {
        binding.layoutLayoutWork.visibility = View.VISIBLE
        // MMKV reads act on the store chosen by switch, so each read in this class selects
        // "mmkv_user" first.
        MMKVUtils.switch("mmkv_user")
        binding.tvBrief.text =
            if (MMKVUtils.getBoolean("mmkv_user_is_company")) "求简历" else "发简历"
        //发送附件简历
        binding.btnBrief.setOnClickListener {
            doBrief()
        }
        //发送手机号
        binding.btnPhone.setOnClickListener {
            // The store is selected again inside the listener because the listener runs later, at
            // tap time, not while init runs.
            MMKVUtils.switch("mmkv_user")
            val phone = MMKVUtils.getString("mmkv_user_phone")
            showNoticeDialog("确认发送您的手机号: $phone", object : OnDialogListener<Any> {
                override fun onPositive(value: Any?) {
                    sendTextMessage("我的手机号：$phone")
                }
            })
        }
        //发送微信
        binding.btnWechat.setOnClickListener {
            MMKVUtils.switch("mmkv_user")
            val wechat = MMKVUtils.getString("mmkv_wechat")
            if (wechat.isBlank()) {
                showToast("请到[个人中心]绑定微信号")
                return@setOnClickListener
            }
            showNoticeDialog("确认发送您的微信号: $wechat", object : OnDialogListener<Any> {
                override fun onPositive(value: Any?) {
                    sendTextMessage("我的微信号：$wechat")
                }
            })
        }

        //不合适
        binding.btnNoInterest.setOnClickListener {
            // This button only shows a toast and sends nothing.
            showToast("不合适")
        }
        //发送岗位
        if (jobData != null) {
            binding.btnSendExtra.visibility = View.VISIBLE
            binding.btnSendExtra.text = "发送岗位"
            binding.btnSendExtra.setOnClickListener {
                sendWorkMessage()
            }
        } else {
            binding.btnSendExtra.visibility = View.GONE
        }
    }


    /**
     * Company accounts send a text asking for a resume; personal accounts go on to choose one of
     * their uploaded resumes.
     */
    private fun doBrief() {
        MMKVUtils.switch("mmkv_user")
        if (MMKVUtils.getBoolean("mmkv_user_is_company")) {
            //求简历
            sendTextMessage("我想要一份您的简历")
        } else {
            //发简历
            getBriefData()
        }
    }

    /**
     * Fetches the user's resume list, then asks another module, through
     * BusinessActivityObservable, to show a picker; the picked entry comes back through
     * jumpData.result.
     */
    private fun getBriefData() {
        RequestUtils.doRequestResult(lifecycleScope,
            { RequestUtils.request.briefList() },
            { baseResponse ->
                val rows = baseResponse?.rows
                // A null response or an empty row list both mean no resume has been uploaded yet.
                if (rows.isNullOrEmpty()) {
                    showToast("请先上传简历")
                } else {
                    val jumpData = PersonDataJumpBean()
                    jumpData.context = this
                    jumpData.data = rows
                    // The chosen item is sent as a file message with no placeholder, so it is
                    // appended as a new row; addBehavior is called right after the send starts,
                    // whatever its outcome.
                    jumpData.result = {
                        val brief = it as BriefFileResponse
                        //发送简历到聊天界面
                        val mediaData = MediaData(
                            brief.fileUrl ?: "",
                            brief.fileName ?: "",
                            FileUtils.getFileLength(
                                brief.fileSize, brief.fileSizeUnit ?: ""
                            ).toString(),
                        )
                        sendFileContent(mediaData)

                        //记录简历发送行为
                        addBehavior(brief.id)
                    }
                    // The picker is reached only through this event key; the handler that listens
                    // for "show_brief_window" lives outside this class.
                    BusinessActivityObservable.observe(
                        "show_brief_window",
                        jumpData
                    )
                }
            },
            {
                // Falls back to a fixed message when the error carries no msg.
                showToast(it?.msg ?: "获取简历失败")
            },
        )

    }


    private fun doAreaService() {
        binding.layoutLayoutWork.visibility = View.GONE
        binding.btnSendExtra.visibility = View.VISIBLE
        binding.btnSendExtra.text = "发送服务"
        binding.btnSendExtra.setOnClickListener {
            sendServiceMessage()
        }
    }

    private fun doAreaOrder() {
        binding.layoutLayoutWork.visibility = View.GONE
        binding.btnSendExtra.visibility = View.VISIBLE
        binding.btnSendExtra.text = "发送订单"
        binding.btnSendExtra.setOnClickListener {
            sendOrderMessage()
        }
    }

    /**
     * 简历行为
     */
    private fun addBehavior(resumeId: Int) {
        // Records that a resume was sent for the current job; postId is null when no job was
        // passed in, and both success and failure are ignored.
        RequestUtils.doRequestResult(lifecycleScope,
            {
                val body = JobBehaviorRequestBody()
                body.postId = jobData?.id
                body.resumeId = resumeId
                body.type = "3"
                RequestUtils.request.jobBehavior(body)
            },
            { },
            {}
        )
    }


    /**
     * Tapping a row opens a viewer or a detail screen depending on its message type; types not
     * listed here do nothing.
     */
    private fun initMessageAdapter() {
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            when (item.messageType()) {
                BaseConstant.MESSAGE_IMG -> {
                    goPreviewPic(item as ImageMessage)
                }
                BaseConstant.MESSAGE_FILE -> {
                    // The download starts only after needStoragePermission runs this block.
                    needStoragePermission {
                        downloadFile(item as FileMessage, position)
                    }
                }
                BaseConstant.MESSAGE_WORK -> {
                    val intent = Intent(this, JobDetailActivity::class.java)
                    intent.putExtra("hide_operate", true)
                    intent.putExtra("id", (item as WorkMessage).value?.id)
                    startActivity(intent)
                }
                BaseConstant.MESSAGE_SERVICE -> {
                    val intent = Intent(this, ServiceDetailActivity::class.java)
                    intent.putExtra("id", (item as ServiceMessage).value?.id)
                    startActivity(intent)
                }
                BaseConstant.MESSAGE_ORDER -> {
                    MMKVUtils.switch("mmkv_user")
                    // Company and personal accounts open different order-detail screens through
                    // two event keys; a message with no value opens nothing.
                    if (MMKVUtils.getBoolean("mmkv_user_is_company")) {
                        (item as OrderMessage).value?.let {
                            BusinessActivityObservable.observe(
                                "jump_company_order_detail",
                                OrderDetailJumpBean(this, it.id, it.state)
                            )
                        }
                    } else {
                        (item as OrderMessage).value?.let {
                            BusinessActivityObservable.observe(
                                "jump_to_person_order_detail",
                                OrderDetailJumpBean(this, it.id, it.state)
                            )
                        }
                    }
                }
            }
        }
        binding.rv.adapter = adapter
    }

    /**
     * 下载聊天记录文件
     */
    private var downloadMap = mutableMapOf<String, Int>()

    /**
     * downloadMap links a file name to the row position tapped, so progress callbacks can find the
     * row; a second download of a file with the same name replaces the stored position.
     */
    private fun downloadFile(fileMessage: FileMessage, position: Int) {
        // A blank URL stops here; a null URL or a null value does not take this branch.
        if (fileMessage.value?.url?.isBlank() == true) {
            showToast("文件已失效")
            return
        }
        // The name is stored before the download starts so that the first progress callback can
        // already find its row.
        fileMessage.value?.let {
            //用【文件名】作为id循环更新
            downloadMap[it.name] = position
            downloadFile(
                it.url,
                object : DownloadProgressListener {
                    override fun onProgress(progress: Int) {
                        updateFileItem(it.name, progress)
                    }

                    override fun onComplete(path: String) {
                        downLoadSuccess(path, it.name)
                    }

                    override fun onFail(message: String?) {
                        updateFileItem(it.name, -1)
                        showToast("获取文件失败")
                    }
                },
                true
            )
        } ?: let {
            // Runs when the message carries no value; the empty name updates a row only if
            // downloadMap has an entry under "".
            updateFileItem("", -1)
            showToast("获取文件失败")
        }
    }

    /**
     * Sets the row to 100 before opening the downloaded file with previewFile.
     */
    private fun downLoadSuccess(path: String, id: String) {
        updateFileItem(id, 100)
        previewFile(path)
    }

    /**
     * A progress of -1 marks a failed download and 100 a finished one; names not in downloadMap,
     * or a position whose row is no longer a FileMessage, change nothing.
     */
    private fun updateFileItem(id: String, progress: Int) {
        downloadMap[id]?.let {
            (adapter.getItem(it) as? FileMessage)?.let { fileItem ->
                fileItem.downloadProgress = progress
                adapter.notifyItemChanged(it)
            }
        }
    }

    /**
     * Images with no value or URL cannot be opened and the tap is ignored.
     */
    private fun goPreviewPic(item: ImageMessage) {
        item.value?.url?.let {
            previewImage(it)
        }
    }

    /**
     * 获取聊天记录
     */
    private fun getHistory(userId: String) {
        // TIMUtils keeps the paging state between calls; isLoadMoreHistory tells whether this page
        // is an older one to prepend or the first one.
        TIMUtils.getHistory(userId, object : TIMCallback() {
            override fun onHistorySuccess(list: MutableList<IMessage>) {
                super.onHistorySuccess(list)
                binding.layoutRefresh.isRefreshing = false
                // Example: with 20 rows shown and 15 older ones loaded, they go in at 0..14 and
                // the list scrolls to 14, so the view stays near where the earlier top used to be.
                if (TIMUtils.isLoadMoreHistory) {
                    adapter.addData(0, list)
                    binding.rv.scrollToPosition(list.size - 1)
                } else {
                    // The first page replaces all rows, and the view jumps to the newest message
                    // at the end.
                    adapter.setNewInstance(list)
                    binding.rv.scrollToPosition(adapter.data.size - 1)
                }
            }
        })
    }

    /**
     * 键盘弹出/关闭监听
     */
    override fun inputSoftKeyboardChanged(show: Boolean, keyboardHeight: Int) {
        // When the keyboard opens, the list is scrolled toward the end and the media menu is
        // closed, so the two panels never show together.
        super.inputSoftKeyboardChanged(show, keyboardHeight)
        if (show) {
            binding.rv.smoothScrollToPosition(adapter.data.size)
            binding.rvMenu.visibility = View.GONE
        }
    }

    private fun initMenuAdapter() {
        // Each item's key, not its position or label, decides the action in the click listener
        // below.
        val menuList = mutableListOf(
            MediaItem("照片", R.drawable.icon_img, "media_type_img"),
            MediaItem("拍照", R.drawable.icon_camera, "media_type_camera"),
            MediaItem("文件", R.drawable.icon_file, "media_type_file"),
        )
        val menuAdapter = MediaAdapter(menuList)
        binding.rvMenu.adapter = menuAdapter
        menuAdapter.setOnItemClickListener { _, _, position ->
            when (menuList[position].key) {
                "media_type_img" -> selectSingleImg {
                    // The placeholder's index is recorded after addData, which may first insert a
                    // time bubble before it.
                    val message = ImageMessage()
                    message.isMe = true
                    message.uploading = true
                    addData(message)
                    sendingMap[it] = adapter.data.size - 1
                    sendImgMessage(it)
                }
                "media_type_camera" -> {
                    takePhoto {
                        val message = ImageMessage()
                        message.isMe = true
                        message.uploading = true
                        addData(message)
                        sendingMap[it] = adapter.data.size - 1
                        sendImgMessage(it)
                    }
                }
                "media_type_file" -> selectFile {
                    val path = it.absolutePath
                    val name = it.name
                    // A picked file with an empty path or name is rejected before any placeholder
                    // is added.
                    if (path.isBlank() || name.isBlank()) {
                        showToast("发送失败，请重试")
                        return@selectFile
                    }
                    val message = FileMessage()
                    message.isMe = true
                    message.uploading = true
                    // The placeholder has no URL yet; name and byte length are shown while the
                    // upload runs.
                    message.value = MediaData("", name, it.length().toString())
                    addData(message)
                    // Files are keyed by absolute path; sendFileMessage reads this entry right
                    // away, so it must be stored first.
                    sendingMap[path] = adapter.data.size - 1
                    sendFileMessage(path)
                }
            }
        }
    }

    //距上一条消息超过6小时则插入时间类型气泡
    private fun addMessageTime(addPosition: Int): Boolean {
        // Returns whether a bubble was added; each caller passes adapter.data.size, so the bubble
        // lands just before the message appended next, and no caller uses the result.
        val currentSecond = System.currentTimeMillis() / 1000
        // MESSAGE_TIME_DIS is 21600 seconds, 6 hours. Example: if the last message has timestamp
        // 1000 and now is 22600, a time bubble is inserted. Both sides are in seconds, so
        // lastMessageTimeStamp must be stored in seconds and not milliseconds.
        if (currentSecond - TIMUtils.lastMessageTimeStamp >= BaseConstant.MESSAGE_TIME_DIS) {
            adapter.addData(addPosition, TimeMessage(System.currentTimeMillis() / 1000))
            return true
        }
        return false
    }

    /**
     * 发送文字聊天记录
     */
    private fun sendTextMessage(message: String) {
        // The input text is passed in, so the same method sends the phone, WeChat and
        // resume-request texts from doAreaWork and doBrief.
        TIMUtils.sendTextMessage(
            message,
            getMessageExpand(),
            friendId,
            object : TIMCallback() {
                override fun onMessageSendSuccess(message: IMessage?) {
                    super.onMessageSendSuccess(message)
                    message?.let {
                        // A sent message with no returned object adds no row and leaves the input
                        // box as it is.
                        addMessageTime(adapter.data.size)
                        adapter.addData(it)
                        binding.rv.smoothScrollToPosition(adapter.data.size)
                        binding.edtContent.setText("")
                    }
                }

                override fun onFail(code: Int, desc: String?) {
                    super.onFail(code, desc)
                    showToast("发送失败，请重试")
                }
            }
        )
    }

    //正在发送的图片/文件：路径 -> 列表位置
    private val sendingMap = mutableMapOf<String, Int>()
    /**
     * Matches by reference, so a different message object with equal contents never matches;
     * returns -1 when the row is gone.
     */
    private fun indexOfItem(item: Any) = adapter.data.indexOfFirst { it === item }
    private fun sendImgMessage(path: String) {
        // The caller has to store this path in sendingMap before calling, otherwise the !! throws.
        // The placeholder row is captured once and looked up again by every later callback.
        val filePosition = sendingMap[path]!!
        val placeholder = adapter.data[filePosition]
        val file = File(path)
        // The image has its own placeholder row and shows no upload progress, because onProgress
        // is empty.
        uploadFile(file, "9", object : DownloadProgressListener {
            override fun onComplete(value: String) {
                sendImageContent(
                    MediaData(value, file.name, file.length().toString()), placeholder, path
                )
            }

            override fun onFail(value: String?) {
                showToast("发送失败，请重试")
                ChatLogUtils.d("发送失败：${value}")
                // The placeholder's current position is looked up, so items inserted or removed
                // since it was added (history load-more) do not shift it.
                adapter.removeAt(indexOfItem(placeholder))
                sendingMap.remove(path)
            }

            override fun onProgress(progress: Int) {}
        })
    }

    /**
     * The placeholder is passed on from sendImgMessage so this callback swaps the exact row that
     * was added, wherever it has moved.
     */
    private fun sendImageContent(data: MediaData, placeholder: IMessage, path: String) {
        TIMUtils.sendImgMessage(
            data,
            getMessageExpand(),
            friendId,
            object : TIMCallback() {
                override fun onMessageSendSuccess(message: IMessage?) {
                    super.onMessageSendSuccess(message)
                    message?.let {
                        adapter.setData(indexOfItem(placeholder), it)
                    }
                    // The path is removed on success even when the callback gives null; in that
                    // case the placeholder row stays as it is.
                    sendingMap.remove(path)
                }

                override fun onFail(code: Int, desc: String?) {
                    super.onFail(code, desc)
                    showToast("发送失败，请重试")
                    adapter.removeAt(indexOfItem(placeholder))
                    sendingMap.remove(path)
                }
            }
        )
    }

    /**
     * 发送文件
     */
    private fun sendFileMessage(
        path: String,
    ) {
        // A copy is written to the "xgt/download" folder under external storage before upload; it
        // is skipped when a file with the same name is already there.
        val file = File(path)
        val toFilePath = Environment.getExternalStorageDirectory().path + "/xgt/download/"
        val toFile = File(toFilePath + file.name)
        if (!toFile.exists()) {
            FileUtils.copyFile(file, toFile)
        }
        // The row at this index must be a FileMessage, because onProgress below casts it; the
        // "media_type_file" menu path adds one just before storing the index.
        val filePosition = sendingMap[path]!!
        val placeholder = adapter.data[filePosition]
        uploadFile(
            file,
            "9",
            object : DownloadProgressListener {
                // Progress goes to the placeholder's progress field, and its current index is
                // looked up again on each update.
                override fun onProgress(progress: Int) {
                    (placeholder as FileMessage).progress = progress
                    adapter.notifyItemChanged(indexOfItem(placeholder))
                }

                override fun onComplete(value: String) {
                    sendFileContent(
                        MediaData(value, file.name, file.length().toString()), placeholder, path
                    )
                }

                override fun onFail(value: String?) {
                    showToast("发送失败，请重试")
                    adapter.removeAt(indexOfItem(placeholder))
                    sendingMap.remove(path)
                }
            }
        )
    }

    /**
     * 单独附件消息，（get简历，send发送文件附件）
     */
    private fun sendFileContent(
        data: MediaData,
        placeholder: IMessage? = null,
        path: String = "",
    ) {
        // Used for both uploaded files, with a placeholder and path, and picked resumes, with
        // neither; the defaults mark the resume case.
        TIMUtils.sendFileMessage(
            data,
            getMessageExpand(),
            friendId,
            object : TIMCallback() {
                override fun onMessageSendSuccess(message: IMessage?) {
                    super.onMessageSendSuccess(message)
                    message?.let {
                        // Without a placeholder, as with a resume sent from getBriefData, the
                        // message is appended at the end instead of replacing a row.
                        if (placeholder != null) {
                            (it as FileMessage).uploading = false
                            adapter.setData(indexOfItem(placeholder), it)
                        } else {
                            Logger.d("TimUtils", message.messageType().toString())
                            addMessageTime(adapter.data.size)
                            adapter.addData(it)
                            binding.rv.smoothScrollToPosition(adapter.data.size)
                        }
                    }
                    // An empty path means no sendingMap entry was made, so nothing needs removing.
                    if (path.isNotBlank()) {
                        sendingMap.remove(path)
                    }
                }

                // A failed resume send only shows a toast, because no row was added for it.
                override fun onFail(code: Int, desc: String?) {
                    showToast("发送失败，请重试")
                    if (placeholder != null) {
                        adapter.removeAt(indexOfItem(placeholder))
                    }
                    if (path.isNotBlank()) {
                        sendingMap.remove(path)
                    }
                }
            }
        )
    }

    /**
     * 发送工作岗位
     */
    private fun sendWorkMessage() {
        // jobData is read again here rather than trusted from setup, and the !! below relies on
        // this check.
        if (jobData == null) {
            showToast("发送失败")
            return
        }
        TIMUtils.sendWorkMessage(
            jobData!!,
            getMessageExpand(),
            friendId,
            object : TIMCallback() {
                override fun onMessageSendSuccess(message: IMessage?) {
                    super.onMessageSendSuccess(message)
                    message?.let {
                        addMessageTime(adapter.data.size)
                        adapter.addData(it)
                        binding.rv.smoothScrollToPosition(adapter.data.size)
                    }
                }

                override fun onFail(code: Int, desc: String?) {
                    super.onFail(code, desc)
                    showToast("发送失败，请重试")
                }
            }
        )
    }

    /**
     * 发送服务
     */
    private fun sendServiceMessage() {
        // The service is read from the intent each time the button is tapped; without one, nothing
        // is sent.
        val service = getParcelableExtra(intent, "service", ServiceData::class.java)
        if (service == null) {
            showToast("发送失败")
            return
        }
        TIMUtils.sendServiceMessage(
            service,
            getMessageExpand(),
            friendId,
            object : TIMCallback() {
                override fun onMessageSendSuccess(message: IMessage?) {
                    super.onMessageSendSuccess(message)
                    message?.let {
                        addMessageTime(adapter.data.size)
                        adapter.addData(it)
                        binding.rv.smoothScrollToPosition(adapter.data.size)
                    }
                }

                override fun onFail(code: Int, desc: String?) {
                    super.onFail(code, desc)
                    showToast("发送失败，请重试")
                }
            }
        )
    }

    /**
     * 发送订单消息
     */
    private fun sendOrderMessage() {
        // The order is read from the intent each time the button is tapped; without one, nothing
        // is sent.
        val order = getParcelableExtra(intent, "order", OrderData::class.java)
        if (order == null) {
            showToast("发送失败")
            return
        }
        TIMUtils.sendOrderMessage(
            order,
            getMessageExpand(),
            friendId,
            object : TIMCallback() {
                override fun onMessageSendSuccess(message: IMessage?) {
                    super.onMessageSendSuccess(message)
                    message?.let {
                        addMessageTime(adapter.data.size)
                        adapter.addData(it)
                        binding.rv.smoothScrollToPosition(adapter.data.size)
                    }
                }

                override fun onFail(code: Int, desc: String?) {
                    super.onFail(code, desc)
                    showToast("发送失败，请重试")
                }
            }
        )
    }

    /**
     * 监听接收到的消息
     */
    private val messageReceiveListener = object : TIMCallback() {
        override fun onReceiveMessage(msg: IMessage?) {
            super.onReceiveMessage(msg)
            msg?.let {
                // Only messages from the current contact are shown; messages from other chats are
                // ignored here.
                if (it.fromId() == friendId) {
                    addData(it)
                }
            }
        }
    }

    /**
     * 监听会话变化及新会话
     */
    private val conversationCallback = object : TIMCallback() {
        override fun onConversationChanged(list: MutableList<Conversation>?) {
            super.onConversationChanged(list)
            // A conversation id already known is kept, so this fills the id in only when the
            // intent lacked one.
            if (conversionId != null) {
                return
            }
            // forEach is inline, so the return leaves onConversationChanged at the first
            // conversation that matches friendId.
            list?.indices?.forEach {
                val item = list[it]
                if (item.userId == friendId) {
                    conversionId = item.id
                    return
                }
            }
        }

        // Unlike onConversationChanged, this handler does not check conversionId first; a matching
        // new conversation always replaces it.
        override fun onNewConversation(conversationList: MutableList<Conversation>?) {
            super.onNewConversation(conversationList)
            conversationList?.indices?.forEach {
                val item = conversationList[it]
                if (item.userId == friendId) {
                    conversionId = item.id
                    return
                }
            }
        }
    }

    /**
     * Adds a time bubble when one is due, appends the message, and scrolls toward the end; the
     * receive listener and the image placeholders use it.
     */
    fun addData(message: IMessage) {
        addMessageTime(adapter.data.size)
        adapter.addData(message)
        binding.rv.smoothScrollToPosition(adapter.data.size)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the paging mark so that TIMUtils state from this screen does not carry over to
        // the next call to getHistory.
        TIMUtils.clearLoadHistoryMark()
        // Removes the exact listener instances registered in init, so TIMUtils keeps no callbacks
        // from this destroyed screen.
        TIMUtils.removeLocalReceiveCallback(messageReceiveListener)
        TIMUtils.removeConversationCallback(conversationCallback)
        // Unread counts are cleared only when a conversation id is known, either from the intent
        // or from a conversation callback.
        conversionId?.let { TIMUtils.clearUnreadCount(it, null) }
    }

    /**
     * 获取扩展字段，如果没有则新建
     */
    private fun getMessageExpand(): ExpandData {
        MMKVUtils.switch("mmkv_user")
        // When the intent has expand data, that object is filled in and returned; personal
        // accounts without a job keep whatever job fields it already holds.
        val extra = getParcelableExtra(intent, "expandData", ExpandData::class.java)
        extra?.let {
            if (MMKVUtils.getBoolean("mmkv_user_is_company")) {
                it.company_extra = MMKVUtils.getString("mmkv_user_company_name")
            } else {
                // Example: a job with id 12 and a null name gives job_id "12" and job_name "".
                jobData?.let { job ->
                    it.job_name = job.name ?: ""
                    it.job_id = job.id.toString()
                }
            }
            return it
        }
        // Without intent expand data a fresh object is built; a personal account with no job gets
        // empty job_name and job_id.
        val result = ExpandData()
        if (MMKVUtils.getBoolean("mmkv_user_is_company")) {
            result.company_extra = MMKVUtils.getString("mmkv_user_company_name")
        } else {
            result.job_name = jobData?.name ?: ""
            result.job_id = jobData?.id?.toString() ?: ""
        }
        return result
    }
}
