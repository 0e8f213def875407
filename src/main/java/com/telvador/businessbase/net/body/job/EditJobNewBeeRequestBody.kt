/*
 * NewBee edit request adding the minimum months and days in school.
 */
package com.telvador.businessbase.net.body.job

class EditJobNewBeeRequestBody : EditJobBaseRequestBody() {
    //最少在校月份
    var minMonth: Int = 0
    //最少在校天数
    var minDay: Int = 0
}
