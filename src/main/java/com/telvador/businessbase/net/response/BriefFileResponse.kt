/*
 * Summary of one file; id and fileSize default to 0, every text field to empty.
 */
package com.telvador.businessbase.net.response

data class BriefFileResponse(
        var id: Int = 0,
        var fileSize: Int = 0,
        var fileSizeUnit: String? = "",
        var fileExtension: String? = "",
        var fileName: String? = "",
        var fileUrl: String? = "",
        var updateTime: String? = ""
)
