/*
 * Mirrors BaseObserve line for line, except that the service comes from
 * WechatRequestManager.create instead of RequestManager. Each instance builds its service object
 * once in the constructor, optionally with extra OkHttp interceptors. observe subscribes on the io
 * scheduler and hands every event to a RequestCallBack on the main thread. Failures are first
 * logged and then mapped to display text by dealError before they reach the callback.
 */
package com.common.commonlib.net

import android.net.ParseException
import android.util.Log
import com.common.commonlib.log.Logger
import com.common.commonlib.net.callback.RequestCallBack
import com.common.commonlib.net.manager.WechatRequestManager
import com.google.gson.JsonParseException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import okhttp3.Interceptor
import org.json.JSONException
import retrofit2.HttpException

open class WechatBaseObserve<T : Any>{
    companion object{
        const val TAG = "BaseLoader"

        const val REQUEST_TIMEOUT = 408//请求超时
        const val INTERNAL_SERVER_ERROR = 500//服务器内部错误
        const val SERVICE_UNAVAILABLE = 503//服务器宕机
        const val BAD_GATEWAY = 502//网关错误
        const val NOT_FOUND = 404//未找到请求的内容
        const val FORBIDDEN = 403//服务器拒绝请求
        const val GATEWAY_TIMEOUT = 504//网关超时
        const val UNAUTHORIZED = 401//没有执行该操作的权限
    }
    /**
     * Fixed at construction time; calling initService returns a separate service and leaves this
     * field untouched.
     */
    var api:T

    constructor(clazz:Class<T>){
        api = WechatRequestManager.create(clazz)
    }

    constructor(clazz: Class<T>,interceptors:List<Interceptor>){
        api = WechatRequestManager.create(clazz,interceptors)
    }

    fun getAPI():T = api

    /**
     * Creates a new service each call without caching, so repeated calls build repeated instances.
     */
    fun initService(clazz: Class<T>) = WechatRequestManager.create(clazz)

    fun initService(clazz: Class<T>,interceptors: List<Interceptor>) = WechatRequestManager.create(clazz,interceptors)

    /**
     * Returns early after logging when observable is null, so no callback method fires at all. The
     * error log reuses the "BaseObserve" tag.
     */
    fun <R : Any> observe(observable:Observable<R>?,callBack:RequestCallBack<R>?){
        if(observable == null){
            Logger.e("BaseObserve","observe observable is null")
            return
        }
        // Threading: the upstream request and its disposal run on io threads, and observeOn
        // switches onNext, onError and onComplete to the Android main thread.
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<R> {
                // The Disposable is not kept, so nothing in this class can cancel a request in
                // flight.
                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    // Logs the raw exception message under TAG and skips the log when the message
                    // is null.
                    e.message?.let { Log.e(TAG, it) }
                    callBack?.onError(dealError(e))
                }

                override fun onComplete() {
                    callBack?.onComplete()
                }

                override fun onNext(t: R) {
                    callBack?.onResult(t)
                }
            })
    }

    /**
     * HTTP failures are checked first by status code. For example, 401 gives "登录验证过期", and 408 or
     * 504 return HttpException.message(). The parse check must come before the RuntimeException
     * check, because Gson's JsonParseException and android.net.ParseException both extend
     * RuntimeException.
     */
    private fun dealError(e: Throwable):String?{
        return if (e is HttpException) {
            when(e.code()){
                UNAUTHORIZED -> "登录验证过期"
                FORBIDDEN,NOT_FOUND -> "无效的请求"
                REQUEST_TIMEOUT,GATEWAY_TIMEOUT -> e.message()
                INTERNAL_SERVER_ERROR -> "服务器错误"
                BAD_GATEWAY,SERVICE_UNAVAILABLE -> e.message()
                else -> e.message()//请求失败状态码
            }
        } else if (e is ConnectException) {
            //连接错误
            "网络连接异常，请检查您的网络状态"
        } else if (e is SocketTimeoutException) {
            //连接超时
            "网络连接超时，请检查您的网络状态，稍后重试"
        } else if (e is UnknownHostException) {
            //请求地址异常
            "网络异常，请检查您的网络状态"
        } else if (e is JsonParseException || e is JSONException || e is ParseException) {
            "数据解析错误"
        } else if (e is SSLHandshakeException) {
            "网络异常，请检查您的网络状态"
        } else if (e is RuntimeException) {
            "运行时异常"
        } else {
            // This fallback covers checked exceptions no branch matched and returns their message
            // unchanged, which may be null.
            e.message
        }
    }
}
