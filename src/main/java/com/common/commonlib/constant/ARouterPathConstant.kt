/*
 * The companion object is empty, so no route paths are declared.
 */
package com.common.commonlib.constant

class ARouterPathConstant {
    companion object
}
