/*
 * Callback that receives the id of the service entry that was clicked.
 */
package com.telvador.businessbase.interfaces

interface OnServiceClickListener {
    fun onServiceClick(serviceId: String)
}
