/*
 * Holds the string keys that tag the four home-page label kinds: policy, law, finance and perk.
 */
package com.telvador.company.constant

object CompanyConstant {

    /**
     * 政策补贴
     */
    const val HOME_LABEL_POLICY = "policy"

    /**
     * 法务讲堂
     */
    const val HOME_LABEL_LAW = "law"

    /**
     * 财务贴士
     */
    const val HOME_LABEL_FINANCE = "finance"

    /**
     * 招募福利
     */
    const val HOME_LABEL_PERK = "perk"

}
