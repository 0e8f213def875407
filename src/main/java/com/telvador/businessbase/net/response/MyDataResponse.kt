package com.telvador.businessbase.net.response

/**
 * Every count defaults to 0, so an absent value reads as zero rather than null.
 */
data class MyDataResponse (

    var chatCnt:Int =0,//消息
    var lookMeCnt:Int =0,//看过我
    var sendResumeCnt:Int =0,//发送简历
    var storeUpPostCnt:Int =0,//收工帖
    var storeUpServeCnt:Int =0,//收藏服务
    var totalIntegral:Int =0,

    //下面为雇主相关
    var myPostCnt:Int =0//我发的招工帖
)
