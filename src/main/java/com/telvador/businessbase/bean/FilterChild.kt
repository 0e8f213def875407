/*
 * Holds one filter option paired with its checked flag.
 */
package com.telvador.businessbase.bean

data class FilterChild(
    var text: StringPickerItem,
    var check: Boolean
) {
    /**
     * Starts the option unchecked.
     */
    constructor(text: StringPickerItem) : this(text, false)
}
