/** Service detail (J16) with the buy confirmation (J33), favourite, contact and the verification notice. */
package com.telvador.businessbase.ui

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.waitFor
import com.telvador.AppTest
import com.telvador.businessbase.base.BaseActivity
import androidx.recyclerview.widget.RecyclerView
import com.telvador.businessbase.R
import com.telvador.businessbase.bean.ServicePassData
import com.telvador.businessbase.ui.user.CompanyIdentifyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * Opens ServiceDetailActivity by service id and checks loading, favourites, contact, the buy
 * window and the error dialogs.
 */
class ServiceDetailTest : AppTest() {

    /**
     * With from left null, a null string extra is still put into the intent.
     */
    private fun open(id: String, from: String? = null) =
        launch<ServiceDetailActivity>(Intent().putExtra("id", id).putExtra("from", from))

    private fun ServiceDetailActivity.text(id: Int) = containerView.findViewById<TextView>(id).text.toString()

    /**
     * Counts the type "4" serveAction rows, which the favourite button adds and removes.
     */
    private fun favourites() = backend.rows("serveAction").count { it.get("type").asString == "4" }

    @Test
    fun verifiedCompanySeesServiceFavouritesContactsAndBuysThroughConfirm() {
        signIn(company = true)
        val a = open("S1002")
        waitFor { a.text(R.id.tv_title) == "招聘流程外包" }
        // Only digits and dots are kept, so currency signs and units do not affect the comparison.
        assertEquals("1999.0", a.text(R.id.tv_price).filter { it.isDigit() || it == '.' })
        // Opening the detail is expected to record a type "2" serveAction row.
        waitFor { backend.rows("serveAction").any { it.get("type").asString == "2" } }

        a.findViewById<View>(R.id.btn_restore).performClick()
        // The favourite icon switches to R.drawable.restore once the favourite is saved.
        waitFor { shadowOf(a.findViewById<android.widget.ImageView>(R.id.img_restore).drawable).createdFromResId == R.drawable.restore }
        assertEquals(1, favourites())
        a.findViewById<View>(R.id.btn_restore).performClick()
        waitFor { favourites() == 0 }

        a.findViewById<View>(R.id.btn_servant).performClick()
        waitFor { shadowOf(a).peekNextStartedActivity() != null }
        val chat = shadowOf(a).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        assertEquals("人事服务顾问", chat.getStringExtra("name"))
        assertEquals("service", chat.getStringExtra("area"))

        a.findViewById<View>(R.id.tv_buy).performClick()
        val window = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // Selects the second attribute and presses plus once. The PayActivity intent must then
        // carry attrId S1002-2, count 2 and presentPrice 4999.0.
        window.findViewById<android.view.ViewGroup>(R.id.layout_attr_container).getChildAt(1).performClick()
        window.findViewById<View>(R.id.btn_plus).performClick()
        window.findViewById<View>(R.id.btn_buy).performClick()
        val pay = shadowOf(a).nextStartedActivity
        assertEquals(PayActivity::class.java.name, pay.component?.className)
        val service = pay.getParcelableExtra<ServicePassData>("service")!!
        assertEquals("S1002-2", service.attrId)
        assertEquals(2, service.count)
        assertEquals(4999.0, service.presentPrice, 0.0)
    }

    @Test
    fun companyWithoutVerificationGetsTheNoticeThatLeadsToVerification() {
        signIn()
        // Writes the company flag straight into MMKV after a personal sign-in, so the screen
        // treats the user as a company without verification.
        MMKVUtils.switch("mmkv_user")
        MMKVUtils.putBoolean("mmkv_user_is_company", true)
        val a = open("S1002")
        waitFor { a.text(R.id.tv_title) == "招聘流程外包" }
        a.findViewById<View>(R.id.tv_buy).performClick()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertEquals("您还未认证企业，是否去认证？", dialog.findViewById<TextView>(R.id.tv_content).text.toString())
        // Agreeing in the dialog opens CompanyIdentifyActivity instead of the buy window.
        dialog.findViewById<View>(R.id.tv_agree).performClick()
        assertEquals(CompanyIdentifyActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
    }

    @Test
    fun personalServiceLoadsFromThePersonalCatalogueAndAGoneOneOffersToDropTheFavourite() {
        signIn()
        val a = open("S2002")
        waitFor { a.text(R.id.tv_title) == "简历优化" }
        // S9999 matches no service. With from=restore, a failed load offers to drop the favourite,
        // and agreeing finishes the screen.
        val gone = open("S9999", from = "restore")
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("服务异常或已失效，是否取消收藏", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content).text.toString())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_agree).performClick()
        waitFor { gone.isFinishing }
        // The first detail screen still shows its payer count after the second screen has
        // finished.
        assertTrue(a.text(R.id.tv_pay_count).endsWith("人付款"))
    }
}
