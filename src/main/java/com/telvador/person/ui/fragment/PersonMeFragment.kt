/*
 * Shows the signed-in user's profile tab: cached name, phone and avatar, interaction counters, a
 * points banner and order-status badges, with buttons that open the related screens. onCreateView
 * inflates the binding and calls initView once to wire listeners and size the points banner. Data
 * loading runs through initData, which is called from onResume, from onHiddenChanged when the tab
 * is shown, and from pull-to-refresh. initData first fills the header from the key-value store,
 * then issues the counter, order-count and points requests, whose callbacks write straight into
 * the binding. A settings result carrying "switchRole" asks the host activity to change role.
 */
package com.telvador.person.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.utils.DisplayUtils
import com.common.commonlib.utils.GlideUtils
import com.common.commonlib.utils.MMKVUtils
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.base.BaseFragment
import com.telvador.businessbase.base.BaseHomeActivity
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.response.OrderCountResponse
import com.telvador.businessbase.net.response.UserResponse
import com.telvador.businessbase.ui.SettingActivity
import com.telvador.businessbase.ui.user.PointActivity
import com.telvador.businessbase.ui.user.RestoreServiceActivity
import com.telvador.businessbase.ui.user.UserInfoActivity
import com.telvador.person.databinding.FragmentPersonMeBinding
import com.telvador.person.ui.activity.brief.BriefFileActivity
import com.telvador.person.ui.activity.brief.BriefOnlineActivity
import com.telvador.person.ui.activity.brief.ExpectListActivity
import com.telvador.person.ui.activity.job.JobInteractiveActivity
import com.telvador.person.ui.activity.order.PersonOrderActivity

class PersonMeFragment : BaseFragment() {

    /**
     * Set in onCreateView before initView runs; every listener and request callback reaches the
     * views through it, so none may run before the view exists.
     */
    private lateinit var binding: FragmentPersonMeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPersonMeBinding.inflate(inflater, container, false)
        // Only listeners and layout are set up here; the first data load comes from onResume, not
        // from view creation.
        initView()
        return binding.root
    }

    private fun initView() {
        MMKVUtils.switch_("mmkv_user")
        binding.layoutRefresh.run {
            // A pull reruns the whole initData; the spinner is cleared only by the order-count
            // callbacks.
            setOnRefreshListener { initData() }
            setColorSchemeColors(resources.getColor(com.telvador.businessbase.R.color.theme))
        }
        binding.tvTitle.text = "我的"
        // This cast, like those in the request lambdas, requires the host to be a BaseActivity and
        // throws otherwise.
        binding.btnServant.setOnClickListener {
            (activity as BaseActivity).getCommonServantInfo()
        }
        binding.btnSetting.setOnClickListener {
            // Request code 1234 is the one onActivityResult checks before reading the "function"
            // extra.
            val intent = Intent(requireContext(), SettingActivity::class.java)
            @Suppress("DEPRECATION")
            startActivityForResult(intent,1234)
        }
        // The four job-interaction buttons pass positions 0 to 3 as the "position" extra.
        binding.btnCommunicate.setOnClickListener { goJobList(0) }
        binding.btnSeen.setOnClickListener { goJobList(1) }
        binding.btnSend.setOnClickListener { goJobList(2) }
        binding.btnRestore.setOnClickListener { goJobList(3) }
        binding.btnServiceRestore.setOnClickListener {
            startActivity(Intent(requireContext(), RestoreServiceActivity::class.java))
        }
        binding.btnBriefOnline.setOnClickListener {
            startActivity(Intent(requireContext(), BriefOnlineActivity::class.java))
        }
        binding.btnBriefFile.setOnClickListener {
            startActivity(Intent(requireContext(), BriefFileActivity::class.java))
        }
        binding.btnJobLike.setOnClickListener {
            Intent(requireContext(), ExpectListActivity::class.java).run {
                putExtra("from","user")
                startActivity(this)
            }
        }
        // Each order button passes a fixed state string to goOrderList; btnAll passes an empty
        // one.
        binding.btnAll.setOnClickListener { goOrderList("") }
        binding.btnPay.setOnClickListener { goOrderList("1") }
        binding.btnServiceWait.setOnClickListener { goOrderList("4") }
        binding.btnServicing.setOnClickListener { goOrderList("5") }
        binding.btnCanceled.setOnClickListener { goOrderList("3") }
        binding.btnOther.setOnClickListener { goOrderList("99") }
        //积分
        val fullWidth = DisplayUtils.getScreenWidth(requireContext()).toFloat()-
                resources.getDimension(com.common.commonlib.R.dimen.font_40dp)
        // The banner fills the screen width minus 40dp and keeps a 710:96 ratio; e.g. a 1080px
        // screen at density 3 gives width 960 and height 960 / 710 * 96 = 129.8, truncated to 129.
        // The two 20dp margins add up to the subtracted 40dp.
        binding.layoutPoint.run {
            layoutParams = LinearLayout.LayoutParams(
                fullWidth.toInt(),
                (fullWidth / 710F * 96F).toInt()
            ).apply {
                marginStart = resources.getDimension(com.common.commonlib.R.dimen.font_20dp).toInt()
                marginEnd = resources.getDimension(com.common.commonlib.R.dimen.font_20dp).toInt()
            }
        }
        // Only the start margin is set, pushing the points text 74dp in from the banner edge.
        binding.layoutPointContainer.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            marginStart = resources.getDimension(com.common.commonlib.R.dimen.font_74dp).toInt()
        }
        binding.layoutPoint.setOnClickListener {
            startActivity(Intent(requireContext(), PointActivity::class.java))
        }
        //跳转用户信息
        binding.layoutUserInfo.setOnClickListener { startActivity(Intent(requireContext(), UserInfoActivity::class.java)) }
    }

    private fun initData() {
        MMKVUtils.switch("mmkv_user")
        GlideUtils.show(requireContext(),MMKVUtils.getString("mmkv_user_headimg"),
            binding.userImg)
        binding.tvUserName.text =
            MMKVUtils.getString("mmkv_user_name").let { if (it.isBlank()) MMKVUtils.getString(
                "mmkv_user_real_name") else it }
        binding.tvUserPhone.text = MMKVUtils.getString("mmkv_user_account")
        // The header is filled from the store first, so it shows cached values even if the
        // requests below fail.
        getData()
        getUpdateUserInfo()
    }

    /**
     * The data argument is ignored; name, avatar and phone are re-read from the store with the
     * same fallback as initData.
     */
    override fun doElseAfterSaveUserInfo(data: UserResponse.UserData?) {
        super.doElseAfterSaveUserInfo(data)
        MMKVUtils.switch_("mmkv_user")
        val name = MMKVUtils.getString("mmkv_user_name").let {
            if (it.isBlank()) MMKVUtils.getString("mmkv_user_real_name") else it
        }
        val headImg = MMKVUtils.getString("mmkv_user_headimg")
        GlideUtils.show(requireContext(), headImg, binding.userImg)
        binding.tvUserName.text = name
        binding.tvUserPhone.text = MMKVUtils.getString("mmkv_user_account")
    }

    private fun getTotalPoint() {
        RequestUtils.doRequestResult(lifecycleScope,
            { RequestUtils.request.myCount((activity as BaseActivity).getCurrentRole()) },
            {
                // A null response or data sets the text to null, which leaves the points field
                // empty rather than showing 0.
                binding.tvPoint.text = it?.data?.totalIntegral?.toString()
            }, {
                // Only a failed request shows 0.
                binding.tvPoint.text = 0.toString()
            })
    }

    private fun goJobList(position: Int) {
        Intent(requireContext(),JobInteractiveActivity::class.java).run {
            putExtra("position",position)
            startActivity(this)
        }
    }

    private fun goOrderList(state: String) {
        Intent(requireContext(), PersonOrderActivity::class.java).run {
            putExtra("state",state)
            startActivity(this)
        }
    }

    private fun getData() {
        RequestUtils.doRequestResult(lifecycleScope,
            { RequestUtils.request.myCount((activity as BaseActivity).getCurrentRole()) },
            {
                // Null data leaves the four counters at their previous values, and the empty
                // failure callback does the same.
                it?.data?.let { count->
                    binding.tvCommunicate.text = count.chatCnt.toString()
                    binding.tvSeenMe.text = count.lookMeCnt.toString()
                    binding.tvHaveSend.text = count.sendResumeCnt.toString()
                    binding.tvJobRestore.text = count.storeUpPostCnt.toString()
                }
            }, {})
        // Both follow-up requests are started here without depending on the counter result.
        getOrderCount()
        getTotalPoint()
    }

    private fun getOrderCount() {
        RequestUtils.doRequestResult(lifecycleScope, {
                        MMKVUtils.switch_("mmkv_user")
            // The ids are read as ints from the user store after switching to it; the literal "3"
            // is passed through unchanged.
            RequestUtils.request.getOrderCount(
                "3", MMKVUtils.getInt("mmkv_user_company_id"), MMKVUtils.getInt("mmkv_user_userid"),
                (activity as BaseActivity).getCurrentRole()
            )
        }, {
            // Null data is shown as an all-zero response, which hides every badge and still stops
            // the spinner.
            it?.data?.let { count ->
                showOrderCount(count)
            } ?: showOrderCount(
                OrderCountResponse(0, 0, 0, 0)
            )
        }, {
            // On failure the badges keep their old values; only the spinner is stopped.
            binding.layoutRefresh.isRefreshing = false
        })
    }

    private fun showOrderCount(count: OrderCountResponse) {
        // The refresh spinner is stopped here when the order-count request succeeds, and by its
        // failure callback when it fails; the other requests do not stop it.
        binding.layoutRefresh.isRefreshing = false
        checkOrderCount(count.waitPayCnt, binding.tvPayWaitCount)
        checkOrderCount(count.signedCnt, binding.tvServiceWaitCount)
        checkOrderCount(count.inServiceCnt, binding.tvServicingCount)
        // The other count has no field in the response, so its badge stays hidden.
        checkOrderCount(count.cancelCnt, binding.tvCanceledCount)
        checkOrderCount(0, binding.tvOtherCount)
    }

    /**
     * Zero or negative counts hide the badge, e.g. 0 gives GONE and 3 shows "3".
     */
    private fun checkOrderCount(count: Int, view: TextView) {
        view.text = count.toString()
        view.visibility = if (count <= 0) View.GONE else View.VISIBLE
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three checks must pass: the settings request code, RESULT_OK and a non-null intent.
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK && data != null) {
            val function = data.getStringExtra("function")
            // Any other "function" value is ignored; the host must be a BaseHomeActivity for this
            // cast to succeed.
            if (function == "switchRole") {
                (activity as BaseHomeActivity).changeRole(true)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloading on show keeps the tab current when the host switches between fragments without
        // resuming them.
        if (!hidden) {
            initData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume, including the return from any screen opened here, reissues all three
        // requests.
        initData()
    }
}
