/*
 * Handles a version-check response by showing its msg as a toast, but only when showNotice is
 * true; the response is otherwise ignored.
 */
package com.telvador.businessbase.base

import com.common.commonlib.ext.showToast
import com.telvador.businessbase.net.response.DataResponse
import com.telvador.businessbase.net.response.VersionResponse

internal class BaseActivityCheckVersionCallback(
    private val showNotice: Boolean,
    private val activity: BaseActivity
) : (DataResponse<VersionResponse>?) -> Unit {
    override fun invoke(resp: DataResponse<VersionResponse>?) {
            if (showNotice) {
                // A null response or a null msg falls back to the fixed text.
                activity.showToast(resp?.msg ?: "获取版本信息失败")
            }
    }
}
