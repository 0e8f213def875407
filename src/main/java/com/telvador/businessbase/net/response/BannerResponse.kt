/*
 * Nullable string fields for one carousel image and its link, defaulting to empty.
 */
package com.telvador.businessbase.net.response

data class BannerResponse(
        var crslImgId: String? = "",
        var imageUrl: String? = "",
        var linkId: String? = "",
        var linkType: String? = "", // 类型: 1内部链接；2外部链接
        var carouselType: String? = ""
)
