/*
 * Holds one entry's name, drawable resource id and key, as displayed by MediaAdapter.
 */
package com.telvador.businessbase.chat.bean

data class MediaItem(var name: String,
                     var resId: Int,
                     var key: String)
