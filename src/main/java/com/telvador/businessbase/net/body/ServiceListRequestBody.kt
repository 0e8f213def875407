/*
 * Mutable data holder carrying a single required Int, parentTypeId.
 */
package com.telvador.businessbase.net.body

data class ServiceListRequestBody(
    var parentTypeId: Int
)
