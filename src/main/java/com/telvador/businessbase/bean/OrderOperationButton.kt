/*
 * Describes an order action button with its label, background and text color ints, and the action
 * to run.
 */
package com.telvador.businessbase.bean

data class OrderOperationButton (
    var text: String,
    var background: Int,
    var textColor: Int,
    var function: () -> Unit
)
