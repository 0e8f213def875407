/*
 * Person-role home screen on top of BaseHomeActivity, supplying layout, container, menu, labels
 * and fragments. It builds four tabs whose keys match four fragments one to one, and it has no
 * click-only action label. The status bar coloring is inverted from the company screen: only the
 * home tab gets white, and every other tab gets the fixed color. changeRole hands off to
 * RoleUpdateActivity and finishes, exactly as on the company side.
 */
package com.telvador.ui

import android.content.Intent
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.telvador.businessbase.base.BaseHomeActivity
import com.telvador.businessbase.widget.HomeMenu
import com.telvador.person.databinding.ActivityPersonMainBinding
import com.telvador.person.ui.fragment.PersonHomeFragment
import com.telvador.person.ui.fragment.PersonMeFragment
import com.telvador.person.ui.fragment.PersonMessageParentFragment
import com.telvador.person.ui.fragment.PersonServiceFragment

class PersonHomeActivity: BaseHomeActivity() {
    /**
     * Lazily bound from containerView, so the first access to getMenuLayout must come after the
     * base class has prepared that view.
     */
    private val binding by lazy {
        ActivityPersonMainBinding.bind(this.containerView)
    }

    override fun activityContentId() = com.telvador.person.R.layout.activity_person_main

    override fun fragmentContainerId() = com.telvador.person.R.id.fragment_container

    override fun showTitle()=""

    /**
     * Passing "roleChange" triggers RoleUpdateActivity's delayed path. finish keeps this screen
     * out of the back stack once the role switch starts.
     */
    override fun changeRole(changeToCompany: Boolean) {
        val intent=Intent(baseContext,RoleUpdateActivity::class.java)
        intent.putExtra("function","roleChange")
        intent.putExtra("changeToCompany",changeToCompany)
        startActivity(intent)
        finish()
    }

    override fun getMenuLayout() = binding.menuLayout

    /**
     * The list order sets the menu order, and every key here must have a fragment under the same
     * key in initFragments.
     */
    override fun initLabels(): MutableList<HomeMenu> {
        val labels = mutableListOf<HomeMenu>()
        labels.add(
            HomeMenu(
                "home_label_home",
                com.telvador.businessbase.R.string.home,
                com.telvador.company.R.drawable.label_home_check,
                com.telvador.company.R.drawable.label_home_uncheck
            )
        )
        labels.add(
            HomeMenu(
                "home_label_service",
                com.telvador.businessbase.R.string.service,
                com.telvador.company.R.drawable.label_service_check,
                com.telvador.company.R.drawable.label_service_uncheck
            )
        )
        labels.add(
            HomeMenu(
                "home_label_message",
                com.telvador.businessbase.R.string.message,
                com.telvador.company.R.drawable.label_message_check,
                com.telvador.company.R.drawable.label_message_uncheck,
                showCount = true
            )
        )
        labels.add(
            HomeMenu(
                "home_label_me",
                com.telvador.businessbase.R.string.me,
                com.telvador.company.R.drawable.label_me_check,
                com.telvador.company.R.drawable.label_me_uncheck
            )
        )

        return labels
    }

    /**
     * The insertion order follows the label order, and each key must appear in initLabels for its
     * fragment to be reachable.
     */
    override fun initFragments(): LinkedHashMap<String, Fragment> {
        val fragments = linkedMapOf<String, Fragment>()
        fragments["home_label_home"] = PersonHomeFragment()
        fragments["home_label_service"] = PersonServiceFragment()
        fragments["home_label_message"] = PersonMessageParentFragment()
        fragments["home_label_me"] = PersonMeFragment()
        return fragments
    }

    /**
     * For example, "home_label_service" gets the fixed color here, while the company screen gives
     * the same key white.
     */
    override fun doLabelCheck(key: String) {
        super.doLabelCheck(key)

        if (key== "home_label_home") {
           window.statusBarColor= ContextCompat.getColor(baseContext,com.telvador.businessbase.R.color.white)
        }else {
            window.statusBarColor=Color.parseColor("#DCFFED")
        }

    }

    override fun showToolbar(): Boolean {
        return false
    }
}
