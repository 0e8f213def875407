package com.telvador.businessbase.utils

import android.content.Context

/**
 *
 * 描述　:企业端跳转 默认实体
 */
data class CompanyDefaultJumpBean(
    val context: Context,
    var requestCode: Int = 9876
)
