/*
 * Mutable, paged query body for résumé lists, where filters start null except cityCode.
 */
package com.telvador.businessbase.net.body

/**
 * Résumé list query of the company home and search; null filters are left out.
 */
class PersonListRequestBody {
    var recommend: Int? = null
    /**
     * Pages start at 1 with 15 rows each unless the caller changes them.
     */
    var pageNum = 1
    var pageSize = 15
    var cityCode: String? = ""
    var searchKey: String? = null
    var professionId: Int? = null
    var age: Int? = null
    var sex: String? = null
    var salary: String? = null
    var experienceRequireList: MutableList<String>? = null
    var educationList: MutableList<String>? = null
    var jobSeekStatusList: MutableList<String>? = null
    var majorIds: MutableList<Int>? = null
}
