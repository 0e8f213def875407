/*
 * Nullable string fields for one finance tip and its creation time.
 */
package com.telvador.businessbase.net.response

data class FinanceResponse(
        var fncTipTitle: String? = "",
        var fncTipContent: String? = "",
        var createTime: String? = ""
)
