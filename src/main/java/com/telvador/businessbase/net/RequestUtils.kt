/*
 * Runs Retrofit service calls inside a lifecycle coroutine, doing the network call on the IO
 * dispatcher and delivering success or failure callbacks on the main dispatcher. The WeChat
 * service is built once, while the general request service can be rebuilt at runtime. The business
 * variant also reads the response code: 200 counts as success and 401 triggers a logout.
 */
package com.telvador.businessbase.net

import androidx.lifecycle.LifecycleCoroutineScope
import com.common.commonlib.net.BaseObserve
import com.common.commonlib.net.WechatBaseObserve
import com.telvador.businessbase.net.response.BaseResponse
import com.telvador.businessbase.utils.LoginManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import kotlin.system.exitProcess

object RequestUtils {

	val wxRequest: WxApiService =
		WechatBaseObserve<WxApiService>(WxApiService::class.java).api

	@get:JvmName("request")
	var request: ApiService =
		BaseObserve<ApiService>(ApiService::class.java).api

	fun getRequest() = request

	/**
	 * Later reads of request or getRequest return the new service, but references captured before
	 * this call keep the old instance.
	 */
	fun restartRequest() {
		request = BaseObserve<ApiService>(ApiService::class.java).api
	}

	fun<T> doWxRequestResult(
		lifecycleScope: LifecycleCoroutineScope,
		block: suspend () -> Response<T>,
		success: (T) -> Unit,
		fail: (String) -> Unit
	) {
		lifecycleScope.launch {
			withContext(Dispatchers.IO) {
				val body = try {
					block()
				} catch (e: Exception) {
					e.printStackTrace()
					withContext(Dispatchers.Main) {
						fail("请求失败")
					}
					// This returns only from the IO block, so once the call throws, the
					// main-thread handling below is skipped and fail runs just once.
					return@withContext
				}
				withContext(Dispatchers.Main) {
					if (body.isSuccessful) {
						val response = body.body()
						if (response == null) {
							fail("请求失败")
						} else {
							success(response)
						}
					} else {
						fail("请求失败")
					}
				}
			}
		}
	}

	/**
	 * Extension form, so a scope can call it directly and pass itself as lifecycleScope.
	 */
	fun<T : BaseResponse> LifecycleCoroutineScope.doRequestResult(
		block: suspend () -> Response<T>, response: (T) -> Unit, fail: (T?) -> Unit
	) = doRequestResult(this, block, response, fail)

	/**
	 * 处理请求结果; the other parameter names are the ones the screens call it with.
	 */
	fun<T : BaseResponse> doRequestResult(
		lifecycleScope: LifecycleCoroutineScope? = null,
		block: (suspend () -> Response<T>)? = null,
		response: ((T) -> Unit)? = null,
		fail: ((T?) -> Unit)? = null,
		scope: LifecycleCoroutineScope? = null,
		request: (suspend () -> Response<T>)? = null, requestBlock: (suspend () -> Response<T>)? = null,
		flow: (suspend () -> Response<T>)? = null, job: (suspend () -> Response<T>)? = null,
		success: ((T) -> Unit)? = null, onSuccess: ((T) -> Unit)? = null, successBlock: ((T) -> Unit)? = null,
		error: ((T?) -> Unit)? = null, failed: ((T?) -> Unit)? = null, failedBlock: ((T?) -> Unit)? = null,
		onError: ((T?) -> Unit)? = null, errorBlock: ((T?) -> Unit)? = null, onFail: ((T?) -> Unit)? = null,
		wrong: ((T?) -> Unit)? = null
	) {
		// The first non-null alias wins. If every request alias is null, the !! throws before
		// anything is launched, and missing callbacks default to no-ops.
		val block = block ?: request ?: requestBlock ?: flow ?: job!!
		val response = response ?: success ?: onSuccess ?: successBlock ?: {}
		val fail = fail ?: error ?: failed ?: failedBlock ?: onError ?: errorBlock ?: onFail ?: wrong ?: {}
		(lifecycleScope ?: scope!!).launch {
			// Stays null when block throws, which the main-thread check reports as fail(null).
			var body:Response<T>? = null
			withContext(Dispatchers.IO) {
				try {
					body = block()
				} catch (e: Exception) {
					e.printStackTrace()
				}
				withContext(Dispatchers.Main) {
					if (body == null) {
						fail(null)
						return@withContext
					}
					val okResult = body!!
					if (okResult.isSuccessful) {
						// A successful HTTP status with an empty body also ends in fail(null).
						okResult.body()?.let {
							when (it.code) {
								200 -> response(it)
								401 -> {
									// With no current activity, the process exits instead of
									// logging out.
									LoginManager.currentActivity?.get()?.apply { logoutBase() } ?: exitProcess(0)
								}
								else -> fail(it)
							}
						} ?: fail(null)
					} else {
						fail(null)
					}
				}
			}
		}
	}

}
