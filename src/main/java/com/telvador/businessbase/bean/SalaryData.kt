package com.telvador.businessbase.bean

/**
 * <薪资参数>
 */
data class SalaryData(
    var min: Int,
    var max: Int,
    var step: Int,
    var unit: String,
    var unitType: String ) {

    /**
     * 薪资范围
     */
    var salaryCount: String? = "0"

}
