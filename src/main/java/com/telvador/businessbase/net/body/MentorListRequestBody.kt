/*
 * Holds mentor list query filters and paging, defaulting to page one of 100.
 */
package com.telvador.businessbase.net.body

data class MentorListRequestBody(
    //服务ID
    var serveId: String? = "",
    //导师姓名
    var tutorName: String = "",
    var pageNum: Int = 1,
    var pageSize: Int = 100,
)
