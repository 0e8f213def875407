/*
 * Interstitial screen that stores the chosen role, logs in through TIMUtils and opens the matching
 * home screen. With the "roleChange" function it shows its layout for 1500 ms and uses the
 * changeToCompany extra, defaulting to false. Otherwise it jumps at once, defaulting to the flag
 * saved in the "mmkv_user" store.
 */
package com.telvador.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.common.commonlib.utils.MMKVUtils
import com.telvador.businessbase.chat.TIMUtils

class RoleUpdateActivity : AppCompatActivity() {
     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.galrobex.xgt_app_android.R.layout.activity_role_change)
        if(intent.getStringExtra("function")=="roleChange"){
            window.decorView.postDelayed({
                doJump(intent.getBooleanExtra("changeToCompany",false))
            },1500L)
        }else {
            // Switching stores first means the default is read from "mmkv_user" and not from
            // whichever store was active.
            MMKVUtils.switch("mmkv_user")

            doJump(intent.getBooleanExtra("changeToCompany",MMKVUtils.getBoolean("mmkv_user_is_company")))
        }

    }

    private fun doJump(isRoleCompany:Boolean){
        // The role flag is persisted before login and navigation, and "userId" is read from the
        // same store.
        MMKVUtils.switch("mmkv_user")
        MMKVUtils.putBoolean("mmkv_user_is_company",isRoleCompany)
        TIMUtils.login()


        val jumpClass=if(isRoleCompany){
            CompanyHomeActivity::class.java
        }else {
            PersonHomeActivity::class.java
        }

        val intent=Intent(this,jumpClass)
        intent.putExtra("userId",MMKVUtils.getInt("mmkv_user_userid"))
        startActivity(intent)

      finish()
    }

    /**
     * The first onResume only clears this flag; any later resume finishes the screen, so it does
     * not stay open when brought back to the foreground.
     */
    private var firstLoad=true
    override fun onResume() {
        super.onResume()
        if(firstLoad){
            firstLoad=false
        }else {
            finish()
        }
    }

}
