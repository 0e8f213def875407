package com.telvador.businessbase.net.body.brief

/**
 * New online résumé: personal data, contact, advantage, one education, one work entry and the
 * chosen expectation.
 */
class OnlineBriefRequestBody {
    var name: String? = ""
    var sex: String? = ""
    var birthDate: String? = ""
    var headImg: String? = ""
    var address: String? = ""
    var provinceCode: String? = ""
    var cityCode: String? = ""
    var areaCode: String? = ""
    var highEducation: String? = ""
    var jobDate: String? = ""
    var jobSeekStatus: String? = ""
    var experienceRequire: String? = ""
    var email: String? = ""
    var phone: String? = ""
    var wx: String? = ""
    var certificate: String? = ""
    var advantage: String? = ""
    var expectId: Int = 0
    var resumeEducationReqDto: BriefEducationRequestBody? = null
    var resumeWorkReqDto: BriefWorkExperienceRequestBody? = null
}
