package com.telvador.businessbase.net.body.brief

class BriefUpdateSeekStateRequestBody {
    var id: Int = 0
    var userId: Int = 0
    var jobSeekStatus: String? = ""
}
