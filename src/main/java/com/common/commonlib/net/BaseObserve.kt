/*
 * Holds a service object built by RequestManager.create and runs RxJava Observables. The work runs
 * on the io scheduler, and results reach a RequestCallBack on the Android main thread. The
 * constructor creates the service, optionally adding OkHttp interceptors. observe then subscribes
 * and forwards onNext, onComplete and onError to the callback. Before the callback sees an error,
 * the error is logged and turned into display text by dealError. dealError checks HTTP status
 * codes first, then specific network and parsing exception types.
 */
package com.common.commonlib.net

import android.net.ParseException
import android.util.Log
import com.common.commonlib.log.Logger
import com.common.commonlib.net.callback.RequestCallBack
import com.common.commonlib.net.manager.RequestManager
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

open class BaseObserve<T : Any>{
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
     * Assigned once by whichever constructor runs; initService never reassigns it.
     */
    var api:T

    constructor(clazz:Class<T>){
        api = RequestManager.create(clazz)
    }

    constructor(clazz: Class<T>,interceptors:List<Interceptor>){
        api = RequestManager.create(clazz,interceptors)
    }

    fun getAPI():T = api

    /**
     * Builds and returns a new service without storing it in api, so the caller must keep the
     * result.
     */
    fun initService(clazz: Class<T>) = RequestManager.create(clazz)

    fun initService(clazz: Class<T>,interceptors: List<Interceptor>) = RequestManager.create(clazz,interceptors)

    /**
     * A null observable is only logged, and the callback is never invoked. A null callBack still
     * subscribes, so the request runs and its results are dropped.
     */
    fun <R : Any> observe(observable:Observable<R>?,callBack:RequestCallBack<R>?){
        if(observable == null){
            Logger.e("BaseObserve","observe observable is null")
            return
        }
        // subscribeOn and unsubscribeOn put the request and its disposal on io threads. observeOn
        // moves every callback to the main thread, so callBack methods may touch views.
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<R> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    // Throwables whose message is null are not logged, but the callback still gets
                    // dealError's text.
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
     * Branch order matters. Gson's JsonParseException and android.net.ParseException are
     * RuntimeExceptions, so the parse test must come before the RuntimeException test, or parse
     * failures would read as "运行时异常". For example, a 404 HttpException yields "无效的请求", while a 502
     * falls through to the response's own status message.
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
            // Exceptions matched by no branch above pass on their own message, which can be null,
            // so onError may receive null.
            e.message
        }
    }
}
