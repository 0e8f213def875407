/*
 * Builds a company user's profile page: a header filled from values stored in MMKV, badges with
 * order counts per order state, totals for points, stored services and posts, and buttons that
 * open related screens. initView runs once per view creation and only wires listeners. initData
 * reloads the header and starts the order-count, user-info and totals requests. It runs on every
 * resume, each time the fragment is unhidden, and on pull-to-refresh. The host activity is cast to
 * BaseActivity throughout, and to BaseHomeActivity when switching role, so the fragment must live
 * in such an activity.
 */
package com.telvador.company.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.utils.GlideUtils
import com.common.commonlib.utils.MMKVUtils
import com.telvador.businessbase.R
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.base.BaseFragment
import com.telvador.businessbase.base.BaseHomeActivity
import com.telvador.businessbase.constant.OrderConstant
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.response.OrderCountResponse
import com.telvador.businessbase.net.response.UserResponse
import com.telvador.businessbase.ui.SettingActivity
import com.telvador.businessbase.ui.user.CompanyIdentifyActivity
import com.telvador.businessbase.ui.user.PointActivity
import com.telvador.businessbase.ui.user.RestoreServiceActivity
import com.telvador.businessbase.ui.user.UserInfoActivity
import com.telvador.company.databinding.FragmentCompanyMeBinding
import com.telvador.company.ui.activity.CompanyOrderActivity
import com.telvador.company.ui.activity.job.MySendJobActivity

class CompanyMeFragment : BaseFragment() {
    /**
     * Assigned in onCreateView before initView runs, so every listener and callback here can use
     * it.
     */
    private lateinit var binding: FragmentCompanyMeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCompanyMeBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        // Runs before the MMKV reads in this class; getOrderCount and doElseAfterSaveUserInfo call
        // it again right before their own reads.
        MMKVUtils.switch("mmkv_user")
        binding.layoutRefresh.apply {
            // Pull-to-refresh reruns the whole initData. The spinner is stopped either by
            // showOrderCount or by the last callback of getOrderCount.
            setOnRefreshListener {
                initData()
            }
            setColorSchemeColors(resources.getColor(R.color.theme))
        }
        binding.tvTitle.text = "我的"
        binding.btnServant.setOnClickListener {
            (activity as BaseActivity).getCommonServantInfo()
        }
        binding.btnSetting.setOnClickListener {
            // Request code 1234 is the value onActivityResult checks to handle a role switch
            // chosen in settings.
            startActivityForResult(Intent(requireContext(), SettingActivity::class.java), 1234)
        }
        binding.layoutRestore.setOnClickListener {
            startActivity(Intent(requireContext(), RestoreServiceActivity::class.java))
        }
        binding.layoutPoint.setOnClickListener {
            startActivity(Intent(requireContext(), PointActivity::class.java))
        }
        binding.layoutReleased.setOnClickListener {
            startActivity(Intent(requireContext(), MySendJobActivity::class.java))
        }
        binding.btnAll.setOnClickListener {
            goOrderList(OrderConstant.ORDER_COMPANY_ALL)
        }
        binding.btnPay.setOnClickListener {
            goOrderList(OrderConstant.ORDER_COMPANY_PAY_WAIT)
        }
        binding.btnSignWait.setOnClickListener {
            goOrderList(OrderConstant.ORDER_COMPANY_SIGN_WAIT)
        }
        binding.btnSigned.setOnClickListener {
            goOrderList(OrderConstant.ORDER_COMPANY_SIGNED)
        }
        binding.btnServicing.setOnClickListener {
            goOrderList(OrderConstant.ORDER_COMPANY_SERVICING)
        }
        binding.btnOther.setOnClickListener {
            goOrderList(OrderConstant.ORDER_COMPANY_OTHER)
        }
    }

    private fun initData() {
        GlideUtils.show(requireContext(), MMKVUtils.getString("mmkv_user_headimg"), binding.userImg)
        // ifBlank falls back to the real name when the stored name is empty or only whitespace,
        // for example "" or "  ".
        binding.tvUserName.text = MMKVUtils.getString("mmkv_user_name").ifBlank { MMKVUtils.getString("mmkv_user_real_name") }
        // A verified company shows its stored company name in this view. Otherwise the view shows
        // a placeholder label and opens CompanyIdentifyActivity when tapped.
        if ((activity as BaseActivity).isCompanyAlready) {
            binding.tvUserPhone.text = MMKVUtils.getString("mmkv_user_company_name")
        } else {
            binding.tvUserPhone.text = "未认证"
            binding.tvUserPhone.setOnClickListener {
                startActivity(Intent(requireContext(), CompanyIdentifyActivity::class.java))
            }
        }
        binding.layoutUser.setOnClickListener {
            startActivity(Intent(requireContext(), UserInfoActivity::class.java))
        }

        // Zero counts hide all five badges, because checkOrderCount hides values ≤ 0, until the
        // request answers; this call also stops the spinner.
        showOrderCount(OrderCountResponse(0, 0, 0, 0))
        getOrderCount()
        getUpdateUserInfo()
        getMyCount()
    }

    /**
     * 我的一些数量，积分，保存人才数量，我的帖子数量
     * */
    private fun getMyCount() {
        // The first lambda issues the call for the current role. The second fills the three
        // totals. The last blanks them.
        RequestUtils.doRequestResult(lifecycleScope,
            {
                RequestUtils.request.myCount((activity as BaseActivity).getCurrentRole())
            },
            { response ->
                binding.tvPoints.text = response?.data?.totalIntegral?.toString()
                binding.tvRestoreCount.text = response?.data?.storeUpServeCnt?.toString()
                binding.tvMyWorkCount.text = response?.data?.myPostCnt?.toString()
            },
            {
                binding.tvPoints.text = ""
                binding.tvRestoreCount.text = ""
                binding.tvMyWorkCount.text = ""
            }
        )
    }

    /**
     * Repeats initData's header logic with freshly read MMKV values after the base class has
     * handled the saved user data.
     */
    override fun doElseAfterSaveUserInfo(data: UserResponse.UserData?) {
        super.doElseAfterSaveUserInfo(data)
        MMKVUtils.switch("mmkv_user")
        val userName = MMKVUtils.getString("mmkv_user_name").ifBlank { MMKVUtils.getString("mmkv_user_real_name") }
        val userIcon = MMKVUtils.getString("mmkv_user_headimg")
        GlideUtils.show(requireContext(), userIcon, binding.userImg)
        binding.tvUserName.text = userName
        if ((activity as BaseActivity).isCompanyAlready) {
            binding.tvUserPhone.text = MMKVUtils.getString("mmkv_user_company_name")
        } else {
            binding.tvUserPhone.text = "未认证"
            binding.tvUserPhone.setOnClickListener {
                startActivity(Intent(requireContext(), CompanyIdentifyActivity::class.java))
            }
        }
    }

    private fun goOrderList(state: String) {
        val intent = Intent(requireContext(), CompanyOrderActivity::class.java)
        // The chosen order state travels to CompanyOrderActivity under the "state" extra.
        intent.putExtra("state", state)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the settings request is handled. Within it, only a "function"
        // extra equal to "switchRole" acts, and any other value or a missing extra is ignored.
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            when (data?.getStringExtra("function")) {
                "switchRole" -> {
                    (activity as BaseHomeActivity).changeRole(false)
                }
            }
        }
    }

    private fun getOrderCount() {
        RequestUtils.doRequestResult(lifecycleScope,
            {
                MMKVUtils.switch("mmkv_user")
                // Company id and user id are read from the "mmkv_user" store that was just
                // selected, along with the current role.
                RequestUtils.request.getOrderCount("3", MMKVUtils.getInt("mmkv_user_company_id"), MMKVUtils.getInt("mmkv_user_userid"), (activity as BaseActivity).getCurrentRole())
            },
            { response ->
                val data = response?.data
                if (data != null) {
                    showOrderCount(data)
                } else {
                    showOrderCount(OrderCountResponse(0, 0, 0, 0))
                }
            },
            { binding.layoutRefresh.isRefreshing = false }
        )
    }

    private fun showOrderCount(count: OrderCountResponse) {
        // Every path through the order count ends the pull-to-refresh spinner; a failed request
        // ends it in its own branch.
        binding.layoutRefresh.isRefreshing = false
        checkOrderCount(count.waitPayCnt, binding.tvPayWaitCount)
        checkOrderCount(count.waitSignCnt, binding.tvSignWaitCount)
        checkOrderCount(count.signedCnt, binding.tvSignedCount)
        checkOrderCount(count.inServiceCnt, binding.tvServicingCount)
        // Cancelled orders feed the badge on the "other" order button.
        checkOrderCount(count.cancelCnt, binding.tvOtherCount)
    }

    private fun checkOrderCount(count: Int, view: TextView) {
        // Text is set even when the badge is hidden. For example, 0 or -1 hides the view, while 3
        // shows "3".
        view.text = count.toString()
        if (count <= 0) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Fragments switched with show/hide get no onResume, so data is reloaded here when the
        // fragment becomes visible again.
        if (!hidden) {
            initData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads after returning from any screen opened here, for example UserInfoActivity or
        // settings.
        initData()
    }
}
