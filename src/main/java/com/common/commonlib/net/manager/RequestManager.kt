/*
 * Builds Retrofit services for NetConstant.HOST with RxJava3 call adapters and Gson conversion.
 * Each create call runs init, which assembles a new OkHttp client with 5 s connect and 10 s read
 * timeouts from the base-url interceptor, the preset common interceptors, any caller interceptors
 * and the shared logging interceptor. It stores the result in mRetrofit or mRetrofitWithIntercept,
 * depending on whether caller interceptors were given, and create then reads that field. The level
 * chosen through openFullLog, openBasicLog or openHeadLog is applied only when init runs.
 */
package com.common.commonlib.net.manager

import android.util.Log

import com.common.commonlib.constant.NetConstant
import com.common.commonlib.net.interceptor.BaseUrlInterceptor
import com.common.commonlib.net.interceptor.CommonInterceptor
import com.common.commonlib.utils.BaseUtils

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RequestManager {
    private const val TAG : String = "RequestManager"

    // Retrofit实例
    private var mRetrofit: Retrofit? = null
    /**
     * Holds the client built with caller interceptors and is replaced by every create call that
     * passes a non-empty list.
     */
    private var mRetrofitWithIntercept: Retrofit? = null

    // 日志拦截器
    private var logLevel : HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.NONE
    /**
     * One instance is added to every client built here, so setting its level in init changes
     * logging for all of them.
     */
    private val loggingInterceptor : HttpLoggingInterceptor = HttpLoggingInterceptor { message: String ->
        Log.d(TAG, message)
    }

    // 超时
    private const val defaultTimeOut : Long = 5 // 默认超时时间
    private const val defaultReadTimeOut : Long = 10 // 默认读取超时时间

    fun<T : Any> create(service: Class<T>) : T {
        init(null)
        return mRetrofit!!.create(service)
    }

    fun<T : Any> create(service: Class<T>, interceptors: List<Interceptor>) : T {
        init(interceptors)
        return mRetrofitWithIntercept!!.create(service)
    }

    /**
     * Interceptors run in the order added: base url, common, caller, then logging last, so the log
     * shows the request as the earlier ones left it.
     */
    private fun init(interceptors: List<Interceptor>?) {
        val builder = OkHttpClientFactory.getOkHttpClientBuilder()
        builder.connectTimeout(defaultTimeOut, TimeUnit.SECONDS) // 设置超时时间
        builder.readTimeout(defaultReadTimeOut, TimeUnit.SECONDS) // 设置读取超时时间
        builder.addInterceptor(BaseUrlInterceptor())

        val commonInterceptors : HashMap<Any, CommonInterceptor> = CommonInterceptorManager.getInterceptorsByRequiredTypeList()
        if (commonInterceptors.isNotEmpty()){
            for (interceptor in commonInterceptors.values) {
                builder.addInterceptor(interceptor)
            }
        }

        // A null or empty list takes the else branch, which sets mRetrofit, so create(service,
        // interceptors) needs a non-empty list for this call to build mRetrofitWithIntercept.
        if (!BaseUtils.isListEmpty(interceptors)) {
            for (interceptor in interceptors!!) {
                builder.addInterceptor(interceptor)
            }

            loggingInterceptor.level = logLevel
            builder.addInterceptor(loggingInterceptor)

            mRetrofitWithIntercept = Retrofit.Builder()
                .client(builder.build())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(NetConstant.HOST)
                .build()
        } else {
            loggingInterceptor.level = logLevel
            builder.addInterceptor(loggingInterceptor)

            mRetrofit = Retrofit.Builder()
                .client(builder.build())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(NetConstant.HOST)
                .build()
        }
    }

    fun openFullLog(){
        logLevel = HttpLoggingInterceptor.Level.BODY
    }

    fun openBasicLog(){
        logLevel = HttpLoggingInterceptor.Level.BASIC
    }

    fun openHeadLog(){
        logLevel = HttpLoggingInterceptor.Level.HEADERS
    }

}
