package com.telvador.businessbase.net.response

/**
 * 服务属性
 */
data class ServiceAttr(
        // 属性id
        var attrId: String,
        // 属性名称
        var attrName: String,
        // 属性对应的现在价格
        var presentPrice: Double,
        // 属性对应的原来的价格
        var price: Double
)
