/*
 * Invoking it has no effect, so no follow-up work runs.
 */
package com.telvador.businessbase.base

// 权限申请成功后的操作的默认实现
internal object BaseActivityDoAfterPermissionAction : () -> Unit {
    override fun invoke() {}
}
