/*
 * Mutable job-list query that holds paging and optional filters; each filter list starts empty
 * rather than null.
 */
package com.telvador.businessbase.net.body

class JobListRequestBody {
    /**
     * This is the only field that defaults to null.
     */
    var isRecommend: Int? = null
    /**
     * Paging starts at page 1 with 15 items per page.
     */
    var pageNum = 1
    var pageSize = 15
    var cityCode: String? = ""
    var companySizeList: List<String>? = arrayListOf()
    var educationList: List<String>? = arrayListOf()
    var experienceRequires: List<String>? = arrayListOf()
    var industryTypeIds: List<Int>? = arrayListOf()
    var industryId: Int? = 0
    var professionIdList: List<Int>? = arrayListOf()
    var salary: String? = ""
}
