/*
 * Holds order counts by status, each counter defaulting to 0.
 */
package com.telvador.businessbase.net.response

data class OrderCountResponse (

    var inServiceCnt:Int =0,
    var signedCnt:Int =0,
    var waitPayCnt:Int =0,//待付款
    var waitSignCnt:Int =0,//待验收
    var cancelCnt:Int =0//已取消
)
