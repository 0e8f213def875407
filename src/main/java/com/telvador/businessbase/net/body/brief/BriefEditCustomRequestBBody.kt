/*
 * Plain mutable holder for an id, certificate string and user id, without data-class equality.
 */
package com.telvador.businessbase.net.body.brief

class BriefEditCustomRequestBBody {
    var id: Int = 0
    var certificate: String? = ""
    var userId: Int = 0
}
