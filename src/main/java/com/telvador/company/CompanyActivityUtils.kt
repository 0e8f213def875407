/*
 * Registers four navigation handlers with BusinessActivityObservable under string keys, so callers
 * elsewhere can open company screens by key alone. Each handler casts its payload to one specific
 * jump bean, builds an Intent from the bean's context and starts the target activity. The handlers
 * exist only after init has run. A payload of the wrong bean type makes the cast throw
 * ClassCastException.
 */
package com.telvador.company

import android.app.Activity
import android.content.Intent
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.net.response.OrderResponse
import com.telvador.businessbase.utils.BusinessActivityObservable
import com.telvador.businessbase.utils.CompanyDefaultJumpBean
import com.telvador.businessbase.utils.CompanyIdJumpBean
import com.telvador.businessbase.utils.OrderDetailJumpBean
import com.telvador.company.ui.OrderTargetUtils
import com.telvador.company.ui.activity.CompanyManageAccountActivity
import com.telvador.company.ui.activity.job.PublishJobActivity
import com.telvador.company.ui.activity.order.PayWaitOrderActivity
import com.telvador.company.ui.activity.order.SignWaitOrderActivity

object CompanyActivityUtils {
    fun init(){
        BusinessActivityObservable.add("jump_after_pay") {
            val bean = it as OrderDetailJumpBean
            // Only an explicit true goes to the signing screen; false or null both lead to the
            // pay-wait screen.
            val intent = if (bean.payResult == true) {
                Intent(bean.context, SignWaitOrderActivity::class.java)
            } else {
                Intent(bean.context, PayWaitOrderActivity::class.java)
            }
            intent.putExtra("orderId", bean.orderId)
            // After the next screen is launched, the calling activity is finished, so its context
            // must be an Activity.
            bean.context?.startActivity(intent)
            (bean.context as Activity).finish()
        }
        BusinessActivityObservable.add("jump_company_order_detail") {
            val bean = it as OrderDetailJumpBean
            // OrderTargetUtils picks the detail screen from a minimal order holding only the id
            // and state.
            val intent = OrderTargetUtils.getTargetOrderDetail(
                bean.context,
                OrderResponse(orderId = bean.orderId, state = bean.state)
            )
            // A null intent means no screen matches, so nothing is started.
            intent?.let { bean.context?.startActivity(it) }
        }
        // The result comes back to the calling BaseActivity under bean.requestCode, so the context
        // must be a BaseActivity.
        BusinessActivityObservable.add("jump_company_manage_account") {
            val bean = it as CompanyDefaultJumpBean
            (bean.context as BaseActivity).startActivityForResult(Intent(bean.context, CompanyManageAccountActivity::class.java), bean.requestCode)
        }
        BusinessActivityObservable.add("jump_company_publish_job") {
            val bean = it as CompanyIdJumpBean
            val  context = bean.context
            val intent = Intent(bean.context, PublishJobActivity::class.java)
            intent.putExtra("id", bean.id)
            context.startActivity(intent)
        }
    }
}
