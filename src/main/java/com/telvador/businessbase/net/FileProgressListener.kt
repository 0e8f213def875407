/*
 * File transfer callbacks for progress, completion with a URL or path, and a failure code with its
 * reason.
 */
package com.telvador.businessbase.net

interface FileProgressListener {
    fun onProgress(progress: Int)
    fun onComplete(urlOrPath: String)
    fun onFail(code: Int, reason: String)
}
