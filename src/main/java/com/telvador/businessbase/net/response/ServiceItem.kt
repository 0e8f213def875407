/*
 * One service entry: id, name, carousel image string, plus optional price type and icon.
 */
package com.telvador.businessbase.net.response

data class ServiceItem(var serveId: String, var serveName: String , var carouselImageUrls: String ){

    var priceType:String? = ""
    var iconUrl:String? = ""
}
