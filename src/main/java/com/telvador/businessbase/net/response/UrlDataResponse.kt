package com.telvador.businessbase.net.response

class UrlDataResponse {
    var url: String = ""
}
