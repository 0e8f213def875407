/*
 * Shows a picked region in tvProvince as province, city and area joined with no separator.
 */
package com.telvador.company.ui.activity.job

import com.telvador.businessbase.bean.ProvinceData

// 选择省市区时
internal class ProvinceSelectedListener(private val activity: PublishJobActivity) : Function1<ProvinceData, Unit> {
    override fun invoke(province: ProvinceData) {
        activity.binding.tvProvince.text = province.province + province.city + province.area
    }
}
