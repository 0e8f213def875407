/*
 * Bundles an activity, arbitrary data and a result callback that does nothing by default.
 */
package com.telvador.businessbase.utils

import com.telvador.businessbase.base.BaseActivity

class PersonDataJumpBean {
    var context: BaseActivity? = null
    var data: Any? = null
    var result: (Any) -> Unit = {

    }
}
