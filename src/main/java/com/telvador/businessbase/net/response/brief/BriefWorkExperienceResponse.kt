/*
 * Server form of a resume work entry, adding entry id, resume id and employment status to the
 * request body.
 */
package com.telvador.businessbase.net.response.brief

import com.telvador.businessbase.net.body.brief.BriefWorkExperienceRequestBody

class BriefWorkExperienceResponse: BriefWorkExperienceRequestBody() {
    var id = 0

    var resumeId = 0

    /**
     * 在职状态
     */
    var status = ""
}
