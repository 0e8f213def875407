/*
 * Company-role home screen on top of BaseHomeActivity, supplying its layout, fragment container,
 * bottom menu and a keyed map of fragments. initFragments builds four fragments, and their keys
 * must match the labels from initLabels. initLabels builds five labels: the extra
 * "home_label_empty" has no icons and no fragment, and its click runs addJob. addJob either opens
 * job publishing or, when currentRole is "03" and isCompanyAlready is false, first asks the user
 * to identify the company. doLabelCheck recolors the status bar per tab, and changeRole hands off
 * to RoleUpdateActivity and closes this screen.
 */
package com.telvador.ui

import android.content.Intent
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.base.BaseHomeActivity
import com.telvador.businessbase.ui.user.CompanyIdentifyActivity
import com.telvador.businessbase.widget.HomeMenu
import com.telvador.company.databinding.ActivityCompanyMainBinding
import com.telvador.company.ui.activity.job.PublishJobSelectActivity
import com.telvador.company.ui.fragment.CompanyHomeFragment
import com.telvador.company.ui.fragment.CompanyMeFragment
import com.telvador.company.ui.fragment.CompanyMessageParentFragment
import com.telvador.company.ui.fragment.CompanyServiceFragment

class CompanyHomeActivity: BaseHomeActivity() {
    /**
     * Bound from containerView on first access, so getMenuLayout must not be called before the
     * base class has set up containerView.
     */
    private val binding by lazy {
        ActivityCompanyMainBinding.bind(this.containerView)
    }

    override fun activityContentId() = com.telvador.company.R.layout.activity_company_main

    override fun fragmentContainerId() = com.telvador.company.R.id.fragment_container

    override fun getMenuLayout() = binding.menuLayout

    override fun showTitle()=""
    /**
     * The "roleChange" marker makes RoleUpdateActivity wait 1500 ms before storing the role and
     * opening the matching home. finish removes this home from the back stack.
     */
    override fun changeRole(changeToCompany: Boolean) {
        val intent=Intent(baseContext,RoleUpdateActivity::class.java)
        intent.putExtra("function","roleChange")
        intent.putExtra("changeToCompany",changeToCompany)
        startActivity(intent)
        finish()
    }

    /**
     * linkedMapOf keeps insertion order. The keys mirror the HomeMenu keys, and "home_label_empty"
     * has no entry, matching its onlyClick label.
     */
    override fun initFragments(): LinkedHashMap<String, Fragment> {
        val fragments = linkedMapOf<String, Fragment>()
        fragments["home_label_home"] = CompanyHomeFragment()
        fragments["home_label_service"] = CompanyServiceFragment()
        fragments["home_label_message"] = CompanyMessageParentFragment()
        fragments["home_label_me"] = CompanyMeFragment()
        return fragments
    }

    override fun initLabels(): MutableList<HomeMenu> {
        val labels = mutableListOf<HomeMenu>()
        labels.add(HomeMenu("home_label_home", com.telvador.businessbase.R.string.home, com.telvador.company.R.drawable.label_home_check, com.telvador.company.R.drawable.label_home_uncheck))
        labels.add(HomeMenu("home_label_service", com.telvador.businessbase.R.string.service, com.telvador.company.R.drawable.label_service_check, com.telvador.company.R.drawable.label_service_uncheck))
        // The -1 icon ids and onlyClick mark this as an action button rather than a tab, and its
        // click lambda calls addJob.
        labels.add(HomeMenu("home_label_empty", com.telvador.businessbase.R.string.send_job, -1, -1, onlyClick = true, click = {
            addJob()
        }))
        // Only the message label sets showCount, in both home screens.
        labels.add(HomeMenu("home_label_message",  com.telvador.businessbase.R.string.message, com.telvador.company.R.drawable.label_message_check, com.telvador.company.R.drawable.label_message_uncheck, showCount = true))
        labels.add(HomeMenu("home_label_me",  com.telvador.businessbase.R.string.me, com.telvador.company.R.drawable.label_me_check, com.telvador.company.R.drawable.label_me_uncheck))

        return labels
    }

    override fun doLabelCheck(key: String) {
        super.doLabelCheck(key)

        // The me and message tabs get the fixed color, while home, service and any other key get
        // the white resource color.
        if (key=="home_label_me"||key=="home_label_message") {
            window.statusBarColor=Color.parseColor("#DCFFED")

        }else {
            window.statusBarColor= ContextCompat.getColor(baseContext,com.telvador.businessbase.R.color.white)
        }
    }

    override fun showToolbar(): Boolean {
        return false
    }

    private fun addJob(){
       // Both conditions must hold to block publishing. For example, role "03" with
       // isCompanyAlready false shows the dialog, while role "03" with true, or any other role,
       // opens PublishJobSelectActivity.
       if(currentRole=="03"&&!isCompanyAlready){
           showCompanyIdentifyDialog()
       }else {
           val intent=Intent(this@CompanyHomeActivity,PublishJobSelectActivity::class.java)
           startActivity(intent)
       }
    }

    private fun showCompanyIdentifyDialog(){
        // The positive answer opens CompanyIdentifyActivity, and the negative answer takes no
        // action here.
        showNoticeDialog("\u60a8\u8fd8\u672a\u8ba4\u8bc1\u4f01\u4e1a\uff0c\u662f\u5426\u53bb\u8ba4\u8bc1\uff1f",object : OnDialogListener<Any> {
            override fun onPositive(value: Any?) {
                val intent=Intent(this@CompanyHomeActivity,CompanyIdentifyActivity::class.java)
                startActivity(intent)
            }

            override fun onNegative() {

            }

        })
    }
}
