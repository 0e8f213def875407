/*
 * Groups PolicyItem entries under one policy type named by typeName and typeId.
 */
package com.telvador.businessbase.net.response

class PolicyResponse {
    var typeName: String?=""
    var typeId: Int=0
    /**
     * Starts as an empty list but is nullable, so readers must still handle null.
     */
    var policyDtos: MutableList<PolicyItem>? = mutableListOf()

    data class PolicyItem(var plcContent: String? = "", var plcId: String? = "",
                          var plcIntroduction: String? = "", var plcLink: String? = "",
                          var plcTitle: String? = "", var plcTypeId: String? = "",
                          var updateTime: String? = "", var createTime: String? = "")
}
