/*
 * Server form of a resume job expectation, adding area code, region name and job name to the
 * request body.
 */
package com.telvador.businessbase.net.response.brief

import com.telvador.businessbase.net.body.brief.BriefExpectRequestBody

class BriefExpectResponse: BriefExpectRequestBody() {
    var areaCode: String = ""

    /**
     * 期望地区
     */
    var provinceName:String = ""


    /**
     * 期望职位
     */
    var expectTypeName:String = ""
}
