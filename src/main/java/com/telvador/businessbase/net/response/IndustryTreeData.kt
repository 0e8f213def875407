package com.telvador.businessbase.net.response

/**
 * Industry group with its leaf industries.
 */
class IndustryTreeData {
    var text: String? = ""
    var industryDtos: MutableList<IndustryLeafData>? = null
}
