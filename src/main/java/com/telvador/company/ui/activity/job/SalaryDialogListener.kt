/*
 * Stores a picked salary on the activity and shows it, formatted differently for part-time and
 * full-time jobs.
 */
package com.telvador.company.ui.activity.job

import com.common.commonlib.utils.StringUtils
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.bean.SalaryData

/**
 * @description 选择工资的回调
 */
internal class SalaryDialogListener(private val activity: PublishJobActivity) : OnDialogListener<SalaryData> {
    override fun onPositive(value: SalaryData) {
        activity.salaryData = value
        // Part-time shows the raw "min-max" plus unit; otherwise StringUtils formats the range and
        // "x{salaryCount}薪" is appended.
        if (activity.isPartTime()) {
            activity.binding.tvSalary.text = "${value.min}-${value.max}${value.unit}"
        } else activity.binding.tvSalary.text =
                StringUtils.salaryFormat(value.min, value.max, value.unit) + "x${value.salaryCount}薪"

    }

    override fun onNegative() {
    }
}
