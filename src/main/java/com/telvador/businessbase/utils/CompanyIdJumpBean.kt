package com.telvador.businessbase.utils

import android.content.Context

/**
 *
 * 描述　:企业端跳转 实体列表
 */
data class CompanyIdJumpBean(val context: Context, var id: Int)
