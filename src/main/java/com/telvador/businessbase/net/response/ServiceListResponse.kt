/*
 * One category node in a tree: its id and name, its services, and child categories of the same
 * shape.
 */
package com.telvador.businessbase.net.response

/**
 * @Description 服务列表
 */
class ServiceListResponse {
    /**
     * Stays -1 when the response gives no id.
     */
    var typeId:Int = -1
    var typeName:String? = ""
    var serveDtos:List<ServiceItem>? = ArrayList()
    var childrenQryServeTreeRspDtos : List<ServiceListResponse>? = ArrayList()
}
