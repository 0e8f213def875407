/*
 * No-op photo callback; the photoPath argument is never used.
 */
package com.telvador.businessbase.base

// 拍照之后的操作的默认实现
internal object BaseActivityDoAfterTakePhotoAction : (String) -> Unit {
    override fun invoke(photoPath: String) {}
}
