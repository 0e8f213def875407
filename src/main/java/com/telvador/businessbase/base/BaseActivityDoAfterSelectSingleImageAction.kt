/*
 * No-op image callback; the imagePath argument is never used.
 */
package com.telvador.businessbase.base

// 选择单张图片后的操作的默认实现
internal object BaseActivityDoAfterSelectSingleImageAction : (String) -> Unit {
    override fun invoke(imagePath: String) {}
}
