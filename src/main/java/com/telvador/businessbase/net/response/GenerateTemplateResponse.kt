package com.telvador.businessbase.net.response

/**
 * Link of the generated service contract template.
 */
class GenerateTemplateResponse {
    var url: String? = ""
}
