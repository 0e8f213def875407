/*
 * Receives the WeChat SDK's reply to an authorization request and turns it into a login outcome.
 * onCreate passes the launching intent to App.wxApi, which calls back onResp. On success, the auth
 * code goes to the server's wxLogin request. The result is published under "jump_login_when_wx"
 * after the activity finishes. Cancel and denial show a toast and close.
 */
package com.galrobex.xgt_app_android.wxapi

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.telvador.App
import com.telvador.bean.WxLoginJumpData
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.WxLoginRequestBody
import com.telvador.utils.AppActivityObservable

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // App.wxApi must already be assigned in App.onCreate, since reading an unset lateinit
        // property throws.
        App.wxApi.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq?) {
    }

    override fun onResp(baseResp: BaseResp?) {
        Log.d("lizard", "baseReq----")
        // A null response returns without finishing the activity.
        baseResp ?: return
        when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // Only auth replies are expected here; the cast exposes the one-time code.
                baseResp as SendAuth.Resp
                val code = baseResp.code
                openSuccess(code)
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                cancel()
            }

            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                error()
            }
        }
    }

    private fun openSuccess(code: String) {
        RequestUtils.doRequestResult(lifecycleScope, {
            RequestUtils.request.wxLogin(WxLoginRequestBody(code))
        }, {
            // The token travels in a payload whose target is "login_success".
            doLoginOptions(WxLoginJumpData("login_success").apply {
                loginToken = it?.token
            })
        }, errorBlock = {
            it ?: run {
                error()
                return@doRequestResult
            }

            // 10001: the WeChat account still has to be bound to an account
            if (it.code == 10001) {
                doLoginOptions(WxLoginJumpData("login_bind_account").apply {
                    openId = it.data?.openId
                    unionId = it.data?.unionId
                    headImg = it.data?.headImg
                    nickName = it.data?.nickName
                })
            } else {
                error()
            }
        })
    }

    private fun cancel() {
        showToast("取消登录")
        finish()
    }

    private fun error() {
        showToast("登录失败")
        finish()
    }

    /**
     * Finishes this short-lived screen first, then hands the payload to whoever observes
     * "jump_login_when_wx".
     */
    private fun doLoginOptions(target: WxLoginJumpData) {
        finish()
        AppActivityObservable.observe("jump_login_when_wx", target)
    }

}
