/*
 * One points record; strings default to empty and userIntegral to 0, so it can be built without
 * arguments.
 */
package com.telvador.businessbase.net.response

data class PointResponse(
        var content: String? = "",
        var createTime: String? = "",
        var typeName: String? = "",
        var isIncrease: String? = "",
        var userIntegral: Int = 0
) {
}
