/*
 * Reads the three payment-result keys from the map; a missing key gives null.
 */
package com.common.commonlib.pay.alipay

/** Result of PayTask.payV2: resultStatus, result and memo from its map. */
class PayResult(rawResult: Map<String?, String?>) {
    val resultStatus: String? = rawResult["resultStatus"]
    val result: String? = rawResult["result"]
    val memo: String? = rawResult["memo"]
}
