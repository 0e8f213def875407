/*
 * Does nothing when the activity has no upgrade dialog; otherwise it asks the dialog to start
 * downloading.
 */
package com.telvador.businessbase.base

/**
 * <pre>
 *     desc   : 升级app点击“取消”后，直接下载
 * </pre>
 */
class UpgradeNegativeAction(val activity: BaseActivity): ()->Unit {


    override fun invoke() {
        activity.upgradeDialog?.startDownload()

    }
}
