/*
 * Holds one title and content pair shown as a list row.
 */
package com.telvador.company.bean

data class LawAndFinanceData(
    var title: String?,
    var content: String?
)
