/*
 * Download callbacks for integer progress, the finished file path, or a nullable failure
 * description.
 */
package com.telvador.businessbase.interfaces

interface DownloadProgressListener {
    fun onProgress(progress : Int)

    fun onComplete(path: String)

    fun onFail(description : String?)
}
