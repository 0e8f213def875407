package com.telvador.businessbase.net.body.job

/**
 * Job action body; unset ids stay null and type defaults to an empty string.
 */
data class JobBehaviorRequestBody(
    var id: Int? = null,
    //职位id
    var postId:Int? = null,
    //简历id
    var resumeId:Int? = null,
    //用户类型  school 校招 part部分时间 sponsor赞助商 zhilian智联 social社会 cruit招聘会 whole全日制
    var type:String? = ""
)
