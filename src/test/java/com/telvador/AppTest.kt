/** Base of the app's job tests: App as the application and a fresh backend stand-in per test. */
package com.telvador

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import com.common.commonlib.constant.NetConstant
import com.telvador.backend.Backend
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.utils.ProvinceUtils
import com.telvador.businessbase.base.saveUserInfo
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.body.CompanyAuthorRequestBody
import com.telvador.businessbase.net.body.LoginRequestBody
import com.telvador.businessbase.net.body.RegisterRequestBody2
import com.telvador.businessbase.net.body.UpdateNicknameRequestBody
import com.telvador.businessbase.utils.LoginManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Subclasses inherit the runner and the setup and teardown run around each test. NetConstant.HOST,
 * the MMKV modules and the ProvinceUtils lists are shared across tests, so startBackend resets
 * each of them before the test body runs.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * Set in startBackend, so tests can call backend.approveCompany and read its url.
     */
    lateinit var backend: Backend

    @Before
    fun startBackend() {
        backend = Backend.start()
        NetConstant.HOST = backend.url()
        // Comes after the HOST change, so RequestUtils.request, which signIn uses, is restarted
        // for this test's backend.
        RequestUtils.restartRequest()
        MMKVUtils.clear()
        MMKVUtils.switch("")
        // A new process starts without the region lists that an earlier test loaded.
        listOf(ProvinceUtils.provinces, ProvinceUtils.cities, ProvinceUtils.cityCodes, ProvinceUtils.areas, ProvinceUtils.areaCodes).forEach { it.clear() }
        // Each test has new app folders, while FileProvider keeps the first ones it met in a static cache.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** The screens a test launched; closed after it, so their late answers and image loads don't reach the next test. */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun stopBackend() {
        // Screens close before the backend stops.
        screens.forEach { it.close() }
        backend.stop()
    }

    /** Leaves the app signed in as a freshly registered user of that role (an approved company's master for company). */
    fun signIn(phone: String = "13800000001", company: Boolean = false) = runBlocking {
        RequestUtils.request.register2(RegisterRequestBody2("11010519491231002X", realName = "测试", username = phone, password = "123456"))
        // The result of register2 is not checked. Logging in with the same phone and password
        // gives the token, and body()!! fails the test if the login gives no body.
        val token = RequestUtils.request.login(LoginRequestBody(phone, "123456", channel = "3")).body()!!.token
        // The token is set before the company request, which is sent as the signed-in user.
        LoginManager.initToken(token)
        if (company) {
            RequestUtils.request.author(CompanyAuthorRequestBody(companyName = "测试公司$phone", linker = "测试", linkPhone = phone))
            // The backend approves the company directly, so the user is a company master without
            // any review step.
            backend.approveCompany(phone)
        }
        // Stores what the app keeps on login: the token and role in mmkv_user, then the user from
        // getUserInfo.
        MMKVUtils.switch("mmkv_user")
        MMKVUtils.putString("mmkv_user_token", token)
        MMKVUtils.putBoolean("mmkv_user_is_company", company)
        saveUserInfo(RequestUtils.request.getUserInfo().body()!!.user!!)
    }

    /** Leaves the app signed in as a freshly registered job seeker with this nick name; answers the user's IM id. */
    fun seeker(phone: String, nickname: String): String {
        signIn(phone)
        runBlocking { RequestUtils.request.updateNickname(UpdateNicknameRequestBody(nickname)) }
        MMKVUtils.switch("mmkv_user")
        // The IM id is built from the stored user id. If no id had been stored, the default -1
        // would give customer_-1.
        return "customer_" + MMKVUtils.getInt("mmkv_user_userid")
    }

    /** Starts a screen the way the app does, with the intent its caller builds. */
    fun <A : Activity> launch(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()

    /**
     * Reified form, so a test writes launch<LoginActivity>(intent) without passing the class.
     */
    inline fun <reified A : Activity> launch(intent: Intent? = null): A = launch(A::class.java, intent)
}

/** Fails unless each view is shown to the user: visible, with a size, and inside its window once scrolled to. */
fun assertShown(vararg views: View) = views.forEach { view ->
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    // requestRectangleOnScreen asks scrolling parents to bring the view into view, and idling lets
    // that scroll run before the bounds are read.
    shadowOf(Looper.getMainLooper()).idle()
    val seen = Rect()
    val root = view.rootView
    // The visible rectangle must lie inside the root view. A view scrolled half off the bottom has
    // seen.bottom greater than the root's height and fails.
    assertTrue("${view.resources.getResourceEntryName(view.id)} is not shown",
        view.isShown && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(seen) &&
            seen.top >= 0 && seen.bottom <= root.height && seen.right <= root.width)
}
