package com.telvador.businessbase.home.item

data class HomeSearchItem(var hint: String = "") : IHomeItem {
    /**
     * View type 0; hint defaults to an empty string, never null.
     */
    override val itemType: Int get() {
        return 0
    }
}
