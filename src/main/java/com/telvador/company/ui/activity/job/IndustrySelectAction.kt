/*
 * Lambda-style action that calls the activity's goSelectIndustry when invoked.
 */
package com.telvador.company.ui.activity.job

/*
跳转到选择行业类别
 */
internal class IndustrySelectAction(private val activity: PublishJobActivity) : () -> Unit {

    override fun invoke() {
        activity.goSelectIndustry()
    }
}
