/*
 * Adds a nullable list of RegionData to the fields BaseResponse supplies.
 */
package com.telvador.businessbase.net.response

import com.common.commonlib.bean.RegionData

class RegionResponse : BaseResponse() {
    var data: List<RegionData>? = null
}
