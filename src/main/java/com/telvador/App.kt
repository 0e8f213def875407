/*
 * Runs once per process to prepare shared services. It makes sure an RSA key pair is stored, then
 * creates and registers the WeChat API. It also starts crash reporting, module routing and Glide's
 * client. The WeChat API sits in a companion lateinit field so WXEntryActivity and WxApiProvider
 * can reach it.
 */
package com.telvador

import android.content.Context
import androidx.multidex.MultiDex
import com.common.commonlib.log.Logger
import com.common.commonlib.pay.alipay.PayLib
import com.common.commonlib.utils.GlideUtils
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.utils.RSAUtils
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.telvador.businessbase.base.BusinessApplication
import com.telvador.company.CompanyActivityUtils
import com.telvador.person.utils.PersonActivityUtils
import java.util.Base64

class App : BusinessApplication() {

    companion object {
        lateinit var wxApi: IWXAPI
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Installed in attachBaseContext so secondary dex classes are loadable before onCreate.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        //app启动生成公钥和私钥,基于自定义mmkv实现
        MMKVUtils.switch("mmkv_module_rsa")
        // A blank value for either key regenerates both, so the two stored keys always come from
        // one pair.
        if(MMKVUtils.getString("mmkv_rsa_public").isBlank()
            || MMKVUtils.getString("mmkv_rsa_private").isBlank()){
            try {
                val keyPair = RSAUtils.generateKeyPair()
                // Keys are stored as Base64 text of their encoded bytes.
                MMKVUtils.putString("mmkv_rsa_public",Base64.getEncoder().encodeToString(keyPair.public.encoded))
                MMKVUtils.putString("mmkv_rsa_private",Base64.getEncoder().encodeToString(keyPair.private.encoded))
            }catch (_: Exception){
                Logger.d("xgt","生成公钥和私钥失败")
            }
        }

        // Assigned before PayLib gets WxApiProvider, which reads this field.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID",true)
        wxApi.registerApp("YOUR_WX_APP_ID")
        PayLib.setWxApiProvider(WxApiProvider)
        //bugly 日志
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
        //组件化
        CompanyActivityUtils.init()
        PersonActivityUtils.init()
        //glide 使用自定义的okhttpclient
        GlideUtils.applyCustomClientToGlide(this)
    }
}
