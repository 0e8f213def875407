/*
 * Mutable data class that bundles a company's address, region codes, document image URLs, contact
 * and profile details into one request body.
 */
package com.telvador.businessbase.net.body

/**
 * Every field has a default, so the class can be built with no arguments; only the last five
 * fields are nullable.
 */
data class CompanyAuthorRequestBody(
    var address: String = "",
    var provinceCode: String = "",
    var cityCode: String = "",
    var areaCode: String = "",
    var businessLicenseUrl: String = "",
    var empowerUrl: String = "",
    var companyName: String = "",
    var linker: String = "",
    var linkPhone: String = "",
    var companySize: String? = "",
    var jobName: String? = "",
    var industryTypeId: Int? = -1,
    var industryId: Int? = -1,
    var introduction: String? = "",
)
