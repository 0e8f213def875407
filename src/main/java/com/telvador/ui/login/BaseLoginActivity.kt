/*
 * Drives the shared login flow for the screens that extend this class, covering WeChat
 * authorization, SMS code sending with a resend countdown, registration hand-off and account
 * recovery. Login results from WeChat arrive through AppActivityObservable callbacks registered in
 * init and wechatLogin. Any token, from either path, goes through onOnlyLoginSuccess, which stores
 * it in LoginManager and fetches the user profile before saving it. After the user data is saved,
 * the doElseAfterSaveUserInfo hook calls doLoginElse, which by default opens
 * SelectUserTypeActivity and closes this screen. Subclasses can change the flow by overriding
 * onOnlyLoginSuccess, doLoginElse or onSmsCodeSendSuccess.
 */
package com.telvador.ui.login

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.AppUtils
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.utils.RxTimer
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.telvador.App
import com.telvador.bean.WxLoginJumpData
import com.telvador.businessbase.R
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.chat.ChatLogUtils
import com.telvador.businessbase.constant.BaseConstant
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.response.UserResponse
import com.telvador.businessbase.utils.LoginManager
import com.telvador.businessbase.widget.CustomClickSpan
import com.telvador.utils.AppActivityObservable

abstract class BaseLoginActivity : BaseActivity() {

    /**
     * Resolved from App.wxApi on first access, which is the sendReq call in wechatLogin.
     */
    val api: IWXAPI by lazy {
        App.wxApi
    }

    override fun init() {
        // The payload is cast to WxLoginJumpData without a check, so any other type posted under
        // this key throws. A null loginToken on "login_success" is ignored.
        AppActivityObservable.add("jump_login_when_wx"){
            val data = it as WxLoginJumpData
            when(data.target){
                "login_success" -> {
                    runOnUiThread(){
                        data.loginToken?.let { it1 -> onOnlyLoginSuccess(it1) }
                    }
                }
                "login_bind_account" -> {
                    // The bind case passes the WeChat identity to the SMS screen under the same
                    // keys that doRegister later reads back from this.intent.
                    val intent = Intent(this, LoginSmsActivity::class.java)
                    intent.putExtra("openId", data.openId)
                    intent.putExtra("unionId", data.unionId)
                    intent.putExtra("nickName", data.nickName)
                    intent.putExtra("headImg", data.headImg)
                    startActivity(intent)
                }
                else -> ChatLogUtils.d("no target")
            }
        }
    }

    /**
     * Forwards the phone number and the WeChat identity extras from this activity's launching
     * intent. When there was no WeChat login, those extras are null.
     */
    fun doRegister(phone: String){
        val intent = Intent()
        intent.setClass(this, Register2Activity::class.java)
        intent.putExtra("phone", phone)

        intent.putExtra("openId", this.intent.getStringExtra("openId"))
        intent.putExtra("unionId", this.intent.getStringExtra("unionId"))
        intent.putExtra("nickName", this.intent.getStringExtra("nickName"))
        intent.putExtra("headImg", this.intent.getStringExtra("headImg"))
        startActivityForResult(intent, 1234)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply to request 1234 opens RegisterSuccessActivity. A cancelled
        // registration leaves this screen unchanged.
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK){
            val intent = Intent()
            intent.setClass(this, RegisterSuccessActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * An override that skips super bypasses both the token setup and the profile fetch.
     */
    open fun onOnlyLoginSuccess(token: String) {
        LoginManager.initToken(token)
        getUserInfo(token)
    }
    private fun getUserInfo(token: String){
        RequestUtils.doRequestResult(lifecycleScope, {
            RequestUtils.request.getUserInfo()
        }, success = {
            val user = it?.user
            if (user != null) {
                // The store is switched before the write, so the token lands in the "mmkv_user"
                // store and not the one that was active before.
                MMKVUtils.switch_("mmkv_user")
                MMKVUtils.putString("mmkv_user_token", token)
                updateUserInfo(user)
            }else{
                // A successful response that has no user is treated as a failed login.
                showToast(this, it?.msg ?: "登录失败")
            }
        }, failed = {
            showToast(this, it?.msg ?: "登录失败")
        })
    }

    /**
     * Hook from BaseActivity, routed to doLoginElse so that subclasses can replace the navigation.
     */
    override fun doElseAfterSaveUserInfo(userData: UserResponse.UserData) {
        doLoginElse()
    }

    private fun toHomePage() {
        startActivity(Intent(this, SelectUserTypeActivity::class.java))
        // Finishing removes the login screen from the back stack.
        finish()
    }

    open fun doLoginElse(){
        toHomePage()
    }

    /**
     * 显示用户协议和隐私协议
     */
    fun showAgreement(tv: TextView) {
        val p = resources.getString(R.string.protocol)
        val pp = resources.getString(R.string.private_policy)
        // The text is "同意" (2 chars) + p + "和" (1 char) + pp. For example, with p of length 4, the
        // first span covers 2 to 6, "和" sits at 6, and the second span runs from 7 to the end.
        val agreePro = SpannableString("同意$p" + "和" + pp)
        val pS: ClickableSpan = object : CustomClickSpan(resources.getColor(R.color.theme)) {
            override fun onClick(widget: View) {
                showPrivacy("账户服务与隐私协议")
            }
        }
        val ppS: ClickableSpan = object : CustomClickSpan(resources.getColor(R.color.theme)) {
            override fun onClick(widget: View) {
                showPrivacy("薪岗通隐私政策")
            }
        }
        agreePro.setSpan(pS, 2, p.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        agreePro.setSpan(
            ppS,
            p.length + 3,
            agreePro.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv.text = agreePro
        // Without LinkMovementMethod the ClickableSpans do not receive taps. The transparent
        // highlight hides the press background.
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.highlightColor = Color.TRANSPARENT
    }

    /**
     * 开始计时
     */
    private fun startTimer(tv: TextView) {
        setButtonEnable(false, tv)
        tv.text = "${BaseConstant.SMS_SECONDS}s后可重发"
        // The countdown is stopped through RxTimer.cancel() with no handle, both here and in
        // onDestroy.
        RxTimer.interval(1000, object : RxTimer.IRxNext {
            override fun doNext(number: Long) {
                // number counts ticks from 0, so with 60 seconds the first tick shows "59s", and
                // the tick where number reaches 59 restores the button.
                val surplusSeconds = (BaseConstant.SMS_SECONDS - number - 1).toInt()
                if (surplusSeconds == 0) {
                    setButtonEnable(true, tv)
                    tv.text = "发送验证码"
                    RxTimer.cancel()
                } else {
                    tv.text = "${surplusSeconds}s后可重发"
                }
            }
        })
    }

    /**
     * 发送验证码
     */
    fun sendSmsCode(tv: TextView, phone: String) {
        // When the failure carries no error object, no toast is shown.
        RequestUtils.doRequestResult(lifecycleScope, {
            RequestUtils.request.sendSmsCode("1", phone)
        }, success = {
            onSmsCodeSendSuccess(tv)
        }, failed = {
            if (it != null) {
                showToast(this, it.msg ?: "发送失败")
            }
        })
    }

    /**
     * Open hook that by default starts the resend countdown. An override that skips super leaves
     * the button enabled.
     */
    open fun onSmsCodeSendSuccess(tv: TextView){
        startTimer(tv)
    }

    /**
     * 微信登录
     */
    fun wechatLogin() {
        // The listener is registered before the request is sent, so it is in place when the login
        // result is posted.
        AppActivityObservable.add("back_to_login_page_and_login_success"){
            (it as WxLoginJumpData).loginToken?.let { it1 ->
                onOnlyLoginSuccess(it1) }
        }
        if (AppUtils.isWeChatInstalled(this)){
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "xgt login"
            // The state string travels with the authorization request. The reply is not handled in
            // this method.
            api.sendReq(req)
        }else{
            showToast(this, "您还未安装微信")
        }
    }

    fun findBack(){
        val intent = Intent()
        intent.setClass(this, AccountFindBackActivity::class.java)
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so that ticks no longer update the TextView of a destroyed activity.
        RxTimer.cancel()
    }
}
