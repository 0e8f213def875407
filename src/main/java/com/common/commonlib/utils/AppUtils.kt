/*
 * Reads the app's own version name and code from PackageManager and checks whether the WeChat and
 * Alipay packages are installed. Each method looks the package up and treats NameNotFoundException
 * as its fallback: an empty name, version code 1, or not installed.
 */
package com.common.commonlib.utils

import android.content.Context
import android.content.pm.PackageManager

object AppUtils {
    // 使用支付宝沙盒环境
    const val ALI_PAY_SANDBOX = false

    /**
     * 功能描述: 获取应用程序版本名称信息
     *
     * @return 当前应用的版本名称
     */
    fun getAppVersion(context: Context): String {
        // Returned unchanged, as an empty string, when the package lookup fails.
        var version = ""
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            version = packageInfo.versionName!!
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return version
    }

    /**
     * 功能描述: 获取应用程序版本号
     *
     */
    fun getAppVersionCode(context: Context): Int {
        // Falls back to 1 when the lookup fails.
        var version = 1
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            version = packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return version
    }

    /**
     * 是否安装微信
     *
     * @param context context
     * @return true 已安装微信
     */
    fun isWeChatInstalled(context: Context): Boolean {
        return try {
            // Only whether the lookup succeeds matters; the returned PackageInfo is ignored, so
            // any NameNotFoundException means not installed.
            context.packageManager.getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * 是否安装支付宝
     *
     * @param context context
     * @return true 已安装支付宝
     */
    fun isAlipayInstalled(context: Context): Boolean {
        // Same check as isWeChatInstalled, using the Alipay package name.
        return try {
            context.packageManager.getPackageInfo(
                "com.eg.android.AlipayGphone",
                PackageManager.GET_ACTIVITIES
            )
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
