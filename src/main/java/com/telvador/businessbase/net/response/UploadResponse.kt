/*
 * Result of a file upload, adding the stored file's url and name to BaseResponse.
 */
package com.telvador.businessbase.net.response

class UploadResponse:BaseResponse() {
    var url:String = ""
    var fileName:String = ""
}
