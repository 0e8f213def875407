package com.telvador.businessbase.net

/**
 * Retrofit service for the WeChat open API host (WechatBaseObserve); no endpoint is called yet.
 */
interface WxApiService
