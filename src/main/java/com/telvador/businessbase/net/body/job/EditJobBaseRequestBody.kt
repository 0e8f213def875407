package com.telvador.businessbase.net.body.job

/**
 * The publish-job fields plus the id of the job being edited.
 */
open class EditJobBaseRequestBody : PublishJobBaseRequestBody() {
    var id: Int = 0
}
