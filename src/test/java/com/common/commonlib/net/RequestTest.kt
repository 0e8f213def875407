/*
 * Exercises the network layer against a Loopback server. BaseObserve and WechatBaseObserve build
 * TestApi clients, the shared header interceptor supplies Authorization, and observe routes an Rx
 * source to a RequestCallBack. setUp points both host constants at the server and registers the
 * interceptor. tearDown removes the interceptor, restores HOST and stops the server, so global
 * state does not carry into the next test. The server records the method, path and Authorization
 * header of every request, then picks its reply from the path.
 */
package com.common.commonlib.net

import android.os.Looper
import com.common.commonlib.CommonApplication
import com.common.commonlib.Loopback
import com.common.commonlib.constant.NetConstant
import com.common.commonlib.net.callback.RequestCallBack
import com.common.commonlib.net.interceptor.RequestHeadInterceptor
import com.common.commonlib.net.manager.CommonInterceptorManager
import com.common.commonlib.reply
import com.common.commonlib.waitFor
import io.reactivex.rxjava3.core.Observable
import java.util.Collections
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Shape the server's JSON is read into; msg is nullable because most replies leave it out.
 */
data class Reply(val code: Int, val msg: String?)

interface TestApi {
    @POST("login")
    suspend fun login(@Body body: Map<String, String>): Response<Reply>

    @GET("status/{code}")
    fun status(@Path("code") code: Int): Observable<Reply>
}

/** J2, J3, J4, J6: the Retrofit clients, the auth header and the Rx observer's error texts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApplication::class)
class RequestTest {
    /**
     * Synchronized because the handler appends from server pool threads while the test thread
     * reads.
     */
    private val seen = Collections.synchronizedList(mutableListOf<String>())
    private val server = Loopback { ex ->
        seen += "${ex.requestMethod} ${ex.requestURI.path} ${ex.requestHeaders["Authorization"]}"
        val path = ex.requestURI.path
        when {
            path == "/login" -> ex.reply(200, """{"code":200,"msg":"ok"}""".toByteArray())
            // Answers 200 but with a code that is not a number, so reading a Reply fails; this
            // drives the parse-error text.
            path == "/status/299" -> ex.reply(200, """{"code":"abc"}""".toByteArray())
            // Any other status path uses its last segment as the HTTP code, e.g. /status/401
            // replies 401 with body {}.
            path.startsWith("/status/") -> ex.reply(path.substringAfterLast('/').toInt(), "{}".toByteArray())
            else -> ex.reply(404, ByteArray(0))
        }
    }
    private val header = RequestHeadInterceptor.Builder().build()

    @Before
    fun setUp() {
        NetConstant.HOST = server.url
        NetConstant.WECHAT_HOST = server.url
        // Registered before any test builds its client, so requests made through BaseObserve are
        // expected to carry its headers.
        CommonInterceptorManager.addInterceptorByType(header, true)
    }

    @After
    fun tearDown() {
        CommonInterceptorManager.removeInterceptorByType(header)
        NetConstant.HOST = NetConstant.BASE_HOST
        server.close()
    }

    @Test
    fun requestCarriesTheBearerTokenSetAfterLogin() {
        // The token is written straight into the interceptor's header map; the single recorded
        // line confirms POST /login carried it.
        header.mHeaderHashMap["Authorization"] = "Bearer t-1"
        val api = BaseObserve(TestApi::class.java).api
        val response = runBlocking { api.login(mapOf("account" to "a", "password" to "p")) }
        assertEquals(Reply(200, "ok"), response.body())
        assertEquals(listOf("POST /login [Bearer t-1]"), seen)
    }

    @Test
    fun wechatClientUsesTheWechatHost() {
        // Nothing listens on port 1, so a 200 reply can only have come through WECHAT_HOST.
        NetConstant.HOST = "http://127.0.0.1:1/"
        val response = runBlocking { WechatBaseObserve(TestApi::class.java).api.login(emptyMap()) }
        assertEquals(200, response.body()?.code)
    }

    @Test
    fun observeDeliversTheResultOnTheMainThread() {
        val observe = BaseObserve(TestApi::class.java)
        val got = mutableListOf<String>()
        observe.observe(observe.api.status(200), object : RequestCallBack<Reply> {
            override fun onResult(result: Reply) {
                // Records whether onResult ran on the main looper; waitFor drains that looper so a
                // result posted there is delivered.
                got += "result ${Looper.myLooper() == Looper.getMainLooper()}"
            }
            override fun onError(error: String?) { got += "error $error" }
            override fun onComplete() { got += "complete" }
        })
        waitFor { "complete" in got }
        assertEquals(listOf("result true", "complete"), got)
    }

    @Test
    fun failuresBecomeTheUsersText() {
        val observe = BaseObserve(TestApi::class.java)
        // Subscribes [source] and waits for an onError text; single() fails if more than one
        // arrived.
        fun errorOf(source: Observable<Reply>): String? {
            val errors = mutableListOf<String?>()
            observe.observe(source, object : RequestCallBack<Reply> {
                override fun onResult(result: Reply) {}
                override fun onError(error: String?) { errors += error }
                override fun onComplete() {}
            })
            waitFor { errors.isNotEmpty() }
            return errors.single()
        }
        assertEquals("登录验证过期", errorOf(observe.api.status(401)))
        assertEquals("无效的请求", errorOf(observe.api.status(403)))
        assertEquals("服务器错误", errorOf(observe.api.status(500)))
        assertEquals("数据解析错误", errorOf(observe.api.status(299)))
        // A failure that is neither HTTP nor parsing maps to the runtime text.
        assertEquals("运行时异常", errorOf(Observable.error(IllegalStateException("x"))))
        // With the server stopped the connection is refused, which the observer reports as the
        // network text.
        server.close()
        assertEquals("网络连接异常，请检查您的网络状态", errorOf(observe.api.status(200)))
    }
}
