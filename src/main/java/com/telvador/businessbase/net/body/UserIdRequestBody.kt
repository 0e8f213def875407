/*
 * Request body with one required user id, with equality and copy from the data class.
 */
package com.telvador.businessbase.net.body

data class UserIdRequestBody(
    var userId: Int
)
