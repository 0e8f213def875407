package com.telvador.businessbase.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.GlideUtils
import com.common.commonlib.utils.MMKVUtils
import com.telvador.businessbase.R
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.bean.JobData
import com.telvador.businessbase.chat.bean.ExpandData
import com.telvador.businessbase.databinding.ActivityJobDetailBinding
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.job.JobBehaviorRequestBody
import com.telvador.businessbase.net.response.PublishedJobResponse
import com.telvador.businessbase.utils.BusinessActivityObservable
import com.telvador.businessbase.utils.CompanyIdJumpBean

/**
 * A job's detail (GET /position/appDetail/{id}): favourite in the toolbar, chat with the publisher,
 * and the publisher's other jobs. Extras: id, hide_operate (no chat bar), backClickMore (came from the
 * publisher's job list), addBehavior (false for the company's own job: its counts and state show).
 */
class JobDetailActivity : BaseActivity() {
    private val binding by lazy { ActivityJobDetailBinding.bind(containerView) }
    private val jobId by lazy { intent.getIntExtra("id", 0) }
    private val addBehavior by lazy { intent.getBooleanExtra("addBehavior", true) }
    private var job: PublishedJobResponse? = null

    override fun showTitle() = "职位详情"

    override fun activityContentId() = R.layout.activity_job_detail

    override fun showToolbar() = false

    override fun init() {
        binding.btnBack.setOnClickListener { toolbarBack() }
        binding.layoutBottom.visibility = if (intent.getBooleanExtra("hide_operate", false) || !addBehavior) View.GONE else View.VISIBLE
        binding.layoutOperation.visibility = if (addBehavior) View.GONE else View.VISIBLE
        binding.imgRight.visibility = if (addBehavior) View.VISIBLE else View.GONE
        binding.tvJobState.visibility = if (addBehavior) View.GONE else View.VISIBLE
        binding.tvJobState.text = when (intent.getStringExtra("state")) {
            "0" -> "待发布"; "1" -> "招聘中"; "2" -> "审核失败"; "3" -> "已关闭"; else -> ""
        }
        binding.imgRight.setOnClickListener { job?.let { favourite(it.isStoreUp != true) } }
        binding.btnChat.setOnClickListener { job?.let { goChat(it) } }
        binding.layoutOperation.setOnClickListener { BusinessActivityObservable.observe("jump_company_publish_job", CompanyIdJumpBean(this, jobId)) }
        binding.layoutPublisher.setOnClickListener {
            val data = job ?: return@setOnClickListener
            if (intent.getBooleanExtra("backClickMore", false)) return@setOnClickListener finish()
            startActivity(Intent(this, PublisherJobsActivity::class.java).putExtra("companyId", data.companyId))
        }
        getDetail()
    }

    private fun getDetail() {
        RequestUtils.doRequestResult(lifecycleScope, { RequestUtils.request.getJobDetail(jobId) }, {
            it.data?.let { data ->
                job = data
                showDetail(data)
                if (addBehavior) behavior("2", true)
            }
        }, { showToast(this, it?.msg ?: "获取岗位信息失败") })
    }

    private fun showDetail(data: PublishedJobResponse) = binding.run {
        tvName.text = data.professionName
        tvSalary.text = data.salary
        tvAddress.text = listOf(data.cityName, data.areaName).filterNot { it.isNullOrBlank() }.joinToString("·")
        tvYear.text = data.experienceRequireName
        tvMajor.text = data.minEducationName
        tvType.text = data.postTypeName
        tvJobType.text = data.professionTypeName
        tvLabel.text = data.industryName
        layoutLabel.removeAllViews()
        data.postKey?.split(",")?.filter { it.isNotBlank() }?.forEach { key ->
            layoutLabel.addView(TextView(this@JobDetailActivity).apply {
                text = key
                setBackgroundResource(R.drawable.bg_gray_r2)
                setPadding(12, 4, 12, 4)
            })
        }
        tvContent.text = data.postDescribe
        tvBenefit.text = data.benefit
        val extra = when (data.postType) {
            "3" -> "实习要求" to "最少${data.minMonth}个月，每周${data.minDay}天"
            "4", "5" -> "毕业时间" to "${data.graduationStartTime}-${data.graduationEndTime}"
            else -> null
        }
        tvExtra.visibility = if (extra == null) View.GONE else View.VISIBLE
        tvExtraContent.visibility = tvExtra.visibility
        tvExtra.text = extra?.first
        tvExtraContent.text = extra?.second
        tvCompanyIntroduction.text = data.introduction
        layoutCompany.visibility = if (data.introduction.isNullOrBlank()) View.GONE else View.VISIBLE
        tvAddressDetail.text = data.address
        GlideUtils.show(this@JobDetailActivity, data.headImg, imgPublisher)
        tvPublisherName.text = publisherName(data)
        tvPublisherJob.text = data.creatorPostName
        tvPublisherCompany.text = listOf(data.companyName, data.companySizeName).filterNot { it.isNullOrBlank() }.joinToString(" · ")
        tvSeenMe.text = "${data.viewCnt}"
        tvCommunicated.text = "${data.chatCnt}"
        tvReceived.text = "${data.resumeCnt}"
        showFavourite(data.isStoreUp == true)
    }

    private fun showFavourite(favourite: Boolean) =
        binding.imgRight.setImageResource(if (favourite) R.drawable.restore else R.drawable.unrestore)

    /**
     * Job behaviours: "1" communicated, "2" seen, "3" delivered, "4" favourite; add or cancel.
     */
    private fun behavior(type: String, add: Boolean, success: () -> Unit = {}) {
        RequestUtils.doRequestResult(lifecycleScope, {
            val body = JobBehaviorRequestBody(postId = jobId, type = type)
            if (add) RequestUtils.request.jobBehavior(body) else RequestUtils.request.jobBehaviorCancel(body)
        }, { success() }, { if (type == "4") showToast(this, it?.msg ?: "操作失败") })
    }

    private fun favourite(favourite: Boolean) = behavior("4", favourite) {
        job?.isStoreUp = favourite
        showFavourite(favourite)
        showToast(this, if (favourite) "收藏成功" else "已取消收藏")
    }

    private fun goChat(data: PublishedJobResponse) {
        MMKVUtils.switch("mmkv_user")
        if (MMKVUtils.getInt("mmkv_user_userid") == data.creatorId) return showToast(this, "此为同一账号，不能发起聊天")
        behavior("1", true)
        val jobData = JobData().apply {
            id = data.id
            name = data.professionName
            company = data.companyName
            salary = data.salary
            keywords = data.postKey
            city = data.cityName
            companySize = data.companySizeName
        }
        startActivity(Intent(this, ChatActivity::class.java).apply {
            putExtra("id", "company_${data.creatorId}")
            putExtra("name", publisherName(data))
            putExtra("img", data.headImg)
            putExtra("area", "work")
            putExtra("job", jobData)
            putExtra("expandData", ExpandData(data.professionName, data.id.toString(), data.companyName))
        })
    }

    private fun publisherName(data: PublishedJobResponse) = data.creator?.ifBlank { null } ?: data.nickName ?: ""
}
