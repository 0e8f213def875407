/*
 * Reports picker clicks, with position and button flag, and deletions.
 */
package com.telvador.businessbase.utils

interface MultiImagePickerListener {
    fun onClick(position: Int, isButton: Boolean)
    fun onDelete(position: Int)
}
