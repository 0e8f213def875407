/*
 * Opens the service detail screen with the id in its "id" extra, and reloads the signed-in user
 * through RequestUtils, saving it and then passing it to an overridable hook.
 */
package com.telvador.businessbase.base

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.response.UserResponse
import com.telvador.businessbase.ui.ServiceDetailActivity

/**
 * Base of the home tabs' fragments: opening a service and refreshing the signed-in user.
 */
abstract class BaseFragment : Fragment() {

    fun goServiceDetail(serviceId: String) {
        // requireContext throws while the fragment is detached, so call this only when it is
        // attached.
        startActivity(Intent(requireContext(), ServiceDetailActivity::class.java).putExtra("id", serviceId))
    }

    fun getUpdateUserInfo() {
        RequestUtils.doRequestResult(lifecycleScope, { BaseActivityUpdateUserInfoRequest()() }, {
            it.user?.let { user -> saveUserInfo(user) }
            // The hook runs after saving and even when user is null, so overrides must handle
            // null.
            doElseAfterSaveUserInfo(it.user)
        }, BaseActivityUpdateUserInfoCallback)
    }

    open fun doElseAfterSaveUserInfo(data: UserResponse.UserData?) {}
}
