/*
 * Holds seven named callbacks, each starting as a no-op. Other code replaces them with add and
 * fires them with observe, passing any value. An unknown key passed to observe does nothing.
 */
package com.telvador.businessbase.utils

/**
 *
 * 描述　:Activity 跳转的观察者
 */
object BusinessActivityObservable {


    private val actions = mutableMapOf<String, (Any) -> Unit>(
        "jump_after_pay" to {},
        "jump_company_order_detail" to {},
        "jump_company_manage_account" to {},
        "jump_company_publish_job" to {},
        "show_brief_window" to {},
        "jump_to_person_mentor_list" to {},
        "jump_to_person_order_detail" to {}
    )

    fun getACTION(): Map<String, (Any) -> Unit> {
        return actions
    }

    /**
     * Only a preset key can be replaced. Any other key throws, so the key set never grows.
     */
    fun add(key: String, value: (Any) -> Unit) {
        if (actions.containsKey(key)) {
            actions.put(key, value)
        } else {
            throw IllegalArgumentException("key: $key not found")
        }
    }

    fun observe(key: String, value: Any) {
        (actions[key])?.invoke(value)
    }
}
