/*
 * Nullable strings for one home service: image URL, id and name.
 */
package com.telvador.businessbase.net.response

data class HomeServiceResponse(
        var imageUrl: String? = "",
        var serveId: String? = "",
        var serveName: String? = ""
)
