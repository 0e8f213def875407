/*
 * Marker for home rows, each of which reports an itemType through MultiItemEntity.
 */
package com.telvador.businessbase.home.item

import com.chad.library.adapter.base.entity.MultiItemEntity

interface IHomeItem : MultiItemEntity
