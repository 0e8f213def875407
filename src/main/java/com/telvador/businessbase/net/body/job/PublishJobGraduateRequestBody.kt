/*
 * Graduate publish request adding a graduation start and end window and an application deadline to
 * the base fields.
 */
package com.telvador.businessbase.net.body.job

class PublishJobGraduateRequestBody : PublishJobBaseRequestBody() {
    //起始时间
    var graduationStartTime: Int = 0
    //结束时间
    var graduationEndTime: Int = 0
    //投递截止时间
    var postDeadlineDate: String? = ""
}
