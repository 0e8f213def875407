package com.telvador.businessbase.net.response

/**
 * Major, or a major group with its children (treeList).
 */
class MajorDataResponse {
    var id: Int = 0
    var majorName: String? = ""
    var children: MutableList<MajorDataResponse>? = null
}
