/*
 * Pairs a job id with a status string, both required and without defaults.
 */
package com.telvador.businessbase.net.body

data class CloseJobRequestBody(
    var id: Int,
    var status: String
)
