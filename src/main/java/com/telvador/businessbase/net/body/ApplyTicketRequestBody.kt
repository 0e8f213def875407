/*
 * Ten required request fields, plus a no-argument constructor for callers that set the fields
 * afterwards.
 */
package com.telvador.businessbase.net.body

data class ApplyTicketRequestBody(
    var bankAccount: String,
    var depositBank: String,
    var type: String,
    var headerName: String,
    var taxNumber: String,
    var orderId: Int,
    var orderNo: String,
    var email: String,
    var registeredAddress: String,
    var registeredPhone: String
) {
    /**
     * Every string starts empty and orderId starts at -1 until it is assigned.
     */
    constructor() : this("", "","", "", "", -1, "", "", "", "")
}
