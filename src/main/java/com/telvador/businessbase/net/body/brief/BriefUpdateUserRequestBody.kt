package com.telvador.businessbase.net.body.brief

/**
 * Personal part of the online résumé.
 */
class BriefUpdateUserRequestBody {
    var id: Int = 0
    var userId: Int = 0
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
}
