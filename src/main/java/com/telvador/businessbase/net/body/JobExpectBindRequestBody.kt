/*
 * Links an expectation id to a resume id; both default to 0.
 */
package com.telvador.businessbase.net.body

data class JobExpectBindRequestBody(
    var expectId: Int = 0,
    var resumeId: Int = 0,
)
