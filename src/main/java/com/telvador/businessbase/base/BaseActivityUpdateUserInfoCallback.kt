/*
 * No-op user-info callback; the response is ignored whether or not it is null.
 */
package com.telvador.businessbase.base

import com.telvador.businessbase.net.response.UserResponse

internal object BaseActivityUpdateUserInfoCallback : (UserResponse?) -> Unit {
    override fun invoke(response: UserResponse?) {

    }
}
