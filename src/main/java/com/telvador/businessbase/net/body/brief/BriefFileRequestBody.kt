/*
 * Holds uploaded-file metadata: extension, name, size with a separate unit string, URL and creator
 * id.
 */
package com.telvador.businessbase.net.body.brief

data class BriefFileRequestBody(
    var fileExtension: String? = "",
    var fileName: String? = "",
    var fileSize: Int = 0,
    var fileSizeUnit: String? = "",
    var fileUrl: String? = "",
    var creatorId: Int = 0
)
