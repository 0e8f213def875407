/*
 * Holds three nullable strings, each defaulting to empty, so it can be built with no arguments.
 */
package com.telvador.businessbase.net.body

data class ServiceBehaviorRequestBody(
    var serveId: String? = "",
    var type: String? = "",
    var userType: String? = ""
)
