/*
 * Adds a single data item, total count and row list to BaseResponse.
 */
package com.telvador.businessbase.net.response

class DataResponse<T> : BaseResponse() {
    var data: T? = null
    var total: Int = 0   // 总记录数
    var rows: MutableList<T> = ArrayList()
}
