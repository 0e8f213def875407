package com.telvador.businessbase.net.response.brief

/**
 * The online résumé with its expectations, work and education entries.
 */
class BriefOnlineResponse {
    var id: Int = 0
    var userId: Int = 0
    var headImg: String? = ""
    var name: String? = ""
    var sex: String? = ""
    var birthDate: String? = ""
    var jobDate: String? = ""
    var highEducation: String? = ""
    var jobSeekStatus: String? = ""
    var experienceRequire: String? = ""
    var provinceCode: String? = ""
    var provinceName: String? = ""
    var cityCode: String? = ""
    var cityName: String? = ""
    var areaCode: String? = ""
    var areaName: String? = ""
    var address: String? = ""
    var phone: String? = ""
    var wx: String? = ""
    var email: String? = ""
    var advantage: String? = ""
    var certificate: String? = ""
    var resumeExpectList: List<BriefExpectResponse>? = null
    var resumeWorkList: List<BriefWorkExperienceResponse>? = null
    var resumeEducationList: List<BriefEducationResponse>? = null
}
