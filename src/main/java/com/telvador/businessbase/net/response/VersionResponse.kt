/*
 * Version record for the app, with every field, including the force-update flag and version
 * number, held as a non-null string.
 */
package com.telvador.businessbase.net.response

class VersionResponse {
    var createTime:String = ""
    var isForceUpdate:String = ""
    var url:String = ""
    var versionName:String = ""
    var versionNo:String = ""
    var versionDescribe:String = ""

    /**
     * versionDescribe is left out of this text.
     */
    override fun toString(): String {
        return "VersionResponse(createTime='$createTime', isForceUpdate='$isForceUpdate', url='$url', versionName='$versionName', versionNo='$versionNo')"
    }

}
