/*
 * Adds a contract link and contract flag to the base order request fields.
 */
package com.telvador.businessbase.net.body

class OrderSignRequestBody : OrderBaseRequestBody() {
    var contractUrl = ""
    var contract = "1"
}
