package com.telvador.businessbase.net.body.job

/**
 * Part-time fields; week days and time slots are single strings joined with "|".
 */
class EditJobPartTimeRequestBody : EditJobBaseRequestBody() {
    //每周天数(字符串)  分隔符：|
    var partWeekDay: String? = ""
    //每天时段(字符串)  分隔符：|
    var partTimeSlot: String? = ""
    //支付方式
    var payMethod: String? = ""
    //投递截止时间
    var postDeadlineDate: String? = ""
    //工作日期
    var partDate: String? = ""
}
