/*
 * No-op file callback; the passed File is never read.
 */
package com.telvador.businessbase.base

import java.io.File

// 选择了文件之后的操作的默认实现
internal object BaseActivityDoAfterSelectFileAction : (File) -> Unit {
    override fun invoke(file: File) {}
}
