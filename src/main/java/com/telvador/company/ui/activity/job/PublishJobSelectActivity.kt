/*
 * Lets the user pick one of four job categories and opens PublishJobActivity for that category.
 * When that screen returns success, this screen replaces itself with a ResultActivity
 * confirmation. Each tile click passes a JobConstant value through goPublish as the "type" extra.
 * The outcome comes back through onActivityResult, matched on request code 1234.
 */
package com.telvador.company.ui.activity.job

import android.app.Activity
import android.content.Intent
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.constant.JobConstant
import com.telvador.businessbase.ui.ResultActivity
import com.telvador.company.R
import com.telvador.company.databinding.ActivityPublishSelectBinding

class PublishJobSelectActivity : BaseActivity() {
    override fun showTitle() = "发布岗位"


    override fun activityContentId() = R.layout.activity_publish_select

    /**
     * Created lazily, so the binding is made on first use in init rather than when the activity is
     * constructed.
     */
    private val binding by lazy { ActivityPublishSelectBinding.bind(containerView) }

    override fun init() {

        binding.apply {
            layoutSocial.setOnClickListener {
                goPublish(JobConstant.JOB_TYPE_SOCIAL)
            }
            layoutGraduate.setOnClickListener {
                goPublish(JobConstant.JOB_TYPE_GRADUATE)
            }
            layoutNewBee.setOnClickListener {
                goPublish(JobConstant.JOB_TYPE_NEW_BEE)
            }
            layoutPartTime.setOnClickListener {
                goPublish(JobConstant.JOB_TYPE_PART_TIME)
            }
        }
    }

    /**
     * The request code 1234 must match the check in onActivityResult, or a successful publish will
     * not lead to the confirmation screen.
     */
    private fun goPublish(type:String){
        val intent = Intent(this, PublishJobActivity::class.java)
        intent.putExtra("type",type)
        startActivityForResult(intent,1234)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other outcome, such as backing out, keeps this screen open so another category can
        // be picked. On success, finish removes it from the back stack behind the result screen.
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK){
            startActivity(Intent(this,ResultActivity::class.java).apply {
                putExtra("type","submit")
                putExtra("success",true)
                putExtra("content","您的岗位需求已发布，审核完毕后我们将通知您。")
            })
            finish()
        }

    }
}
