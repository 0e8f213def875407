/*
 * Server form of a resume education entry: the request body fields plus entry id, resume id,
 * education name and study status.
 */
package com.telvador.businessbase.net.response.brief

import com.telvador.businessbase.net.body.brief.BriefEducationRequestBody

class BriefEducationResponse: BriefEducationRequestBody() {

    /**
     * 简历-教育经历id
     */
    var id = 0

    /**
     * 简历id
     */
    var resumeId = 0

    /**
     * 学历名称
     */
    var educationName = ""

    /**
     * 在读状态
     */
    var status = ""
}
