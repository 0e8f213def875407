/*
 * Pairs a base URL with a map of string parameters that starts as null.
 */
package com.common.commonlib.net.bean

data class RequestParam(var baseUrl: String) {
    var params: Map<String, String>? = null
}
