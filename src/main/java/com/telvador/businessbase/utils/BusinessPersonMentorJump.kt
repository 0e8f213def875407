package com.telvador.businessbase.utils

import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.bean.ServicePassData

/**
 *
 * 描述　:业务封装模块 个人端 直通车跳转实体对象
 */
data class BusinessPersonMentorJump(
    val activity: BaseActivity,
    var service: ServicePassData
)
