package com.telvador.utils

/**
 * Named callbacks that can be triggered by key; only keys registered here can be replaced via [add].
 */
object AppActivityObservable {

    val ACTION =
        mutableMapOf<String, (value: Any) -> Unit>().apply {
            put("jump_login_when_wx") {
            }
            put("back_to_login_page_and_login_success") {
            }
        }


    /**
     * Replaces the callback only for a key already present; unknown keys throw instead of being
     * added.
     */
    fun add(key: String, value: (value: Any) -> Unit) {
        if (ACTION.containsKey(key)) {
            ACTION[key] = value
        } else {
            throw IllegalArgumentException("key: $key not found")
        }
    }

    fun observe(key: String, value: Any) {
        ACTION[key]?.invoke(value)
    }


    /**
     * Removing a key is permanent for this object: later add calls for it throw, and observe for
     * it does nothing.
     */
    fun remove(key: String) {
        ACTION.remove(key)
    }
}
