/*
 * Serves as a base for screens that request SMS codes. sendSmsCode calls the API and, only on
 * success, disables the given TextView and starts a once-per-second countdown on its text.
 * Failures show the server message when one is returned. The RxTimer countdown is cancelled when
 * it reaches zero and again in onDestroy.
 */
package com.telvador.businessbase.ui.user

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.RxTimer
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.constant.BaseConstant
import com.telvador.businessbase.net.RequestUtils

abstract class BaseSmsActivity: BaseActivity() {
    fun sendSmsCode(view: TextView, phone: String, type:String) {
        RequestUtils.doRequestResult(lifecycleScope, { RequestUtils.request.sendSmsCode(type, phone) }, {
            startTimer(view)
        }, {
            if (it != null) showToast(it.msg)
        })
    }

    private fun startTimer(view: TextView) {
        view.apply {
            isEnabled = false
            text = "${BaseConstant.SMS_SECONDS}s后可重发"
            RxTimer.interval(1000, object : RxTimer.IRxNext {
                override fun doNext(number: Long) {
                    // The remaining seconds are SMS_SECONDS minus the tick number. At zero the
                    // view is re-enabled and the timer stops.
                    val count = BaseConstant.SMS_SECONDS - number.toInt()
                    if (count == 0) {
                        isEnabled = true
                        text = "发送验证码"
                        RxTimer.cancel()
                    } else {
                        text = "${count}s后可重发"
                    }
                }
            })
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        RxTimer.cancel()
    }
}
