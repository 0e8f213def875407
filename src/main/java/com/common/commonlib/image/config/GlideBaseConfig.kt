/*
 * Groups the options passed to the image loader: MemoryType wraps Glide's MemoryCategory, and
 * LoadMode picks the caching behaviour that ConfigHelper.loadWithMod applies.
 */
package com.common.commonlib.image.config

import com.bumptech.glide.MemoryCategory

object GlideBaseConfig {
    //内存分配，自定义
    enum class MemoryType(var memoryCategory: MemoryCategory) {
        LOW(MemoryCategory.LOW),
        NORMAL(MemoryCategory.NORMAL),
        HIGH(MemoryCategory.HIGH)
    }

    //加载模式，用于设置缓存模式
    enum class LoadMode {
        DEFAULT,
        ALL,
        SKIP_DISK,
        SKIP_MEM,
        SKIP_CACHE,  //跳过所有缓存
        SKIP_NET
    }
}
