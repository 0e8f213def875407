/*
 * Pairs a resume id, default 0, with a nullable type string that defaults to empty.
 */
package com.telvador.businessbase.net.body

data class BriefBehaviorRequestBody(
    var resumeId: Int = 0,
    var type: String?=""
)
