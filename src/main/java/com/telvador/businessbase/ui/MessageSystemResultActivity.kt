/*
 * Displays one system notification passed in by intent. The "title" and "content" extras fill the
 * two text views, and a missing extra leaves its view empty.
 */
package com.telvador.businessbase.ui

import com.telvador.businessbase.R
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.databinding.ActivitySystemMessageResultBinding

/**
 * Description:系统通知
 */
class MessageSystemResultActivity : BaseActivity() {
    private val binding by lazy {
        ActivitySystemMessageResultBinding.bind(containerView)
    }
    override fun showTitle(): String  ="系统通知"
    override fun activityContentId(): Int = R.layout.activity_system_message_result

    override fun init() {
        binding.tvTitle.text = intent.getStringExtra("title")
        binding.tvContent.text=intent.getStringExtra("content")
    }
}
