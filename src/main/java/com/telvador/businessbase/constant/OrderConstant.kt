/*
 * Holds order parameter names and the order status codes for the person and company sides, and
 * turns a status code into display text. The two code sets share values, e.g. "1" is awaiting
 * payment in both, but "4" means waiting to start for a person and signed for a company.
 * getPersonOrderState returns fixed Chinese text, getCompanyOrderState reads string resources
 * through the given Context, and getCompanySubOrderState has its own table. All three return an
 * empty string for an unknown code.
 */
package com.telvador.businessbase.constant

import android.content.Context
import com.telvador.businessbase.R

object OrderConstant {

    /**
     * 服务订单参数
     */
    const val ORDER_PARAM_ORDER_ID = "orderId"
    const val ORDER_PARAM_ORDER_ORDER_NO = "orderNo"
    const val ORDER_PARAM_ORDER_TIME = "time"
    const val ORDER_PARAM_ORDER_PAY_CHANNEL = "payChannel"
    const val ORDER_PARAM_ORDER_COUNT = "count"
    const val ORDER_PARAM_ORDER_FINAL_PRICE = "finalPrice"
    const val ORDER_PARAM_ORDER_STATE = "state"
    const val ORDER_PARAM_ORDER_NAME = "name"

    /**
     * The ALL value is the empty string, so getPersonOrderState("") falls to else and also gives
     * "".
     */
    const val ORDER_PERSON_ALL = ""
    const val ORDER_PERSON_PAY_WAIT = "1"
    const val ORDER_PERSON_SERVICE_WAIT = "4"
    const val ORDER_PERSON_SERVICING = "5"
    const val ORDER_PERSON_REFUNDING = "6"
    const val ORDER_PERSON_REFUND_COMPLETE = "8"
    const val ORDER_PERSON_COMPLETE = "7"
    const val ORDER_PERSON_CANCEL = "3"

    /**
     * "99" has no branch in either state function, so it maps to "".
     */
    const val ORDER_PERSON_OTHER = "99"

    const val ORDER_COMPANY_ALL = ""
    const val ORDER_COMPANY_PAY_WAIT = "1"
    const val ORDER_COMPANY_SIGN_WAIT = "2"
    const val ORDER_COMPANY_SIGNED = "4"
    const val ORDER_COMPANY_SERVICING = "5"
    const val ORDER_COMPANY_REFUNDING = "6"
    const val ORDER_COMPANY_REFUND_COMPLETE = "8"
    const val ORDER_COMPANY_COMPLETE = "7"
    const val ORDER_COMPANY_CANCEL = "3"

    const val ORDER_COMPANY_OTHER = "99"

    /**
     * Matches by string equality, e.g. "5" gives 进行中, while "2", "99" or "" give an empty string.
     */
    fun getPersonOrderState(orderState: String): String {
        return when (orderState) {
            ORDER_PERSON_PAY_WAIT -> {
                "待付款"
            }
            ORDER_PERSON_SERVICE_WAIT -> {
                "待开始"
            }
            ORDER_PERSON_SERVICING -> {
                "进行中"
            }
            ORDER_PERSON_REFUNDING -> {
                "退款中"
            }
            ORDER_PERSON_CANCEL -> {
                "已取消"
            }
            ORDER_PERSON_REFUND_COMPLETE -> {
                "已退款"
            }
            ORDER_PERSON_COMPLETE -> {
                "服务完成"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Labels come from R.string, so they follow the device locale wherever the resource has
     * translations.
     */
    fun getCompanyOrderState(context: Context, state: String): String {
        return when (state) {
            ORDER_COMPANY_PAY_WAIT -> {
                context.resources.getString(R.string.pay_wait)
            }
            ORDER_COMPANY_SIGN_WAIT -> {
                context.resources.getString(R.string.sign_wait)
            }
            ORDER_COMPANY_SIGNED -> {
                context.resources.getString(R.string.signed)
            }
            ORDER_COMPANY_SERVICING -> {
                context.resources.getString(R.string.servicing)
            }
            ORDER_COMPANY_REFUND_COMPLETE -> {
                context.resources.getString(R.string.fund_back)
            }
            ORDER_COMPANY_REFUNDING -> {
                context.resources.getString(R.string.refunding)
            }
            ORDER_COMPANY_CANCEL -> {
                context.resources.getString(R.string.canceled)
            }
            ORDER_COMPANY_COMPLETE -> {
                context.resources.getString(R.string.completed)
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Null skips the let block and reaches the final return "". This table differs from
     * ORDER_COMPANY_*: "6" here is 已取消, and both "0" and "4" give 未开始.
     */
    fun getCompanySubOrderState(state: String?): String {
        state?.let {
            return when (state) {
                "0" -> "未开始"
                "1" -> "待付款"
                "2" -> "待服务"
                "4" -> "未开始"
                "5" -> "服务中"
                "6" -> "已取消"
                "7" -> "已完成"
                "8" -> "已退款"
                else -> ""
            }
        }

        return ""
    }
}
