/*
 * Holds one message record with string-coded fields; its checks compare type, actionType and
 * isRead to fixed codes, so a null or empty field fails every check.
 */
package com.telvador.businessbase.net.response

data class MessageResponse(
    var content: String? = "",
    var id: Int = 0,
    var isRead :String? ="",
    var orderNo : String? ="",//如果是服务订单相关消息，跳转详情
    var relatedId : String? ="",//如果是招聘相关type 3,这个字段表示订单ID
    var showTime: String? = "",
    var title: String? = "",
    var type: String? = "",
    //actionType  1发布者查看被申请者页面消息  2发布者查看个人中心  3被投递者查看主页消息  4被投递者查看个人中心  5发布者查看招聘消息  6发布者查看个人中心
    //7收顾主，待上工  8接单师傅，订单取消 9服务-圈内公告   10 频道活动信息
    var actionType :String? ="",
    var typeName :String? ="",
    var orderStatus :String? =""
) {
    /**
     * True only for the exact string "1", so the default "" or null counts as unread.
     */
    fun hasRead():Boolean{
        return isRead == "1"
    }

    val isOrder: Boolean get() {
        return type == "2"
    }

    /**
     * isAd and isService both need type "3", so actionType alone separates them.
     */
    val isAd: Boolean get() {
        return type =="3" && actionType == "10" // 10 表示快站频道活动
    }

    val isService: Boolean get() {
        return type =="3" && actionType == "9" // 9 表示快站的的服务-圈内公告
    }

    val isSystem: Boolean get() {
        return type == "1"//1快站系统
    }
}
