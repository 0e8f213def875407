/*
 * Graduate edit request adding a graduation time window and an application deadline.
 */
package com.telvador.businessbase.net.body.job

class EditJobGraduateRequestBody : EditJobBaseRequestBody() {
    var graduationStartTime: Int = 0
    var graduationEndTime: Int = 0
    var postDeadlineDate: String? = ""
}
