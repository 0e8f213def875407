/*
 * Holds the url, name and size of a media attachment, with size kept as text.
 */
package com.telvador.businessbase.chat.bean

data class MediaData(var url: String,
                     var name: String,
                     var size: String)
