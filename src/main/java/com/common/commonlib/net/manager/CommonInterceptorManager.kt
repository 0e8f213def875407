/*
 * Keeps a shared registry of CommonInterceptor objects, grouped first by type string and then by
 * key, plus the list of types that the request managers attach to every client they build.
 * addInterceptorByType fills both the registry and that list. The managers read them back through
 * getInterceptorsByRequiredTypeList on each create call.
 */
package com.common.commonlib.net.manager

import com.common.commonlib.net.interceptor.CommonInterceptor

import java.util.ArrayList
import java.util.HashMap

/**
 * 每个公用拦截器类型可能有若干个拦截器
 */
object CommonInterceptorManager {

    const val TAG : String = "CommonInterceptorManager"

    // 公用拦截器列表，key是类型
    private val mInterceptors : HashMap<String, HashMap<Any, CommonInterceptor>> = HashMap()

    // 表示需要预设在发起请求时起效的公用拦截器类型有哪些
    val presetRequireTypes : ArrayList<String> = ArrayList()

    /*
     *   获取某一种拦截器列表
     */

    fun getInterceptorsByType(type : String) : Map<Any, CommonInterceptor>?{
        return mInterceptors[type]
    }

    fun getInterceptorsByType(type: String, key : String) : CommonInterceptor?{
        return mInterceptors[type]?.get(key)
    }

    /**
     * Types that are absent or empty are skipped. Because putAll overwrites, if types "a" and "b"
     * both hold key "k", the one from "b" wins.
     */
    fun getInterceptorsByTypeList(typeList: ArrayList<String>) : HashMap<Any, CommonInterceptor>{
        val result : HashMap<Any, CommonInterceptor> = HashMap()

        for (type in typeList){
            val temp : Map<Any, CommonInterceptor>? = getInterceptorsByType(type)
            if (temp != null && temp.isNotEmpty()){
                result.putAll(getInterceptorsByType(type)!!)
            }
        }
        return result
    }

    /*
     *   管理公用拦截器的增删
     */

    fun getInterceptorsByRequiredTypeList() : HashMap<Any, CommonInterceptor>{
        return getInterceptorsByTypeList(presetRequireTypes)
    }

    fun addInterceptorByType(interceptor: CommonInterceptor, presetRequired: Boolean){
        val type : String = interceptor.getType()
        val key : Any = interceptor.getKey()

        var temp : HashMap<Any, CommonInterceptor>? = mInterceptors[type]
        // An absent or empty inner map is replaced by a fresh one.
        if (temp == null || temp.isEmpty()){
            temp = HashMap()
            mInterceptors[type] = temp
        }
        temp[key] = interceptor

        // Each type enters the preset list at most once, and no remove method takes it out again.
        if (presetRequired){
            if (!presetRequireTypes.contains(type)){
                presetRequireTypes.add(type)
            }
        }
    }

    fun removeInterceptorByType(type: String, key: String){
        val temp : HashMap<Any, CommonInterceptor>? = mInterceptors[type]
        if (temp == null || temp.isEmpty()){
            return
        }
        temp.remove(key)
    }

    /**
     * Drops every interceptor of this type at once; presetRequireTypes is left unchanged.
     */
    fun removeInterceptorByType(type: String){
        mInterceptors.remove(type)
    }

    fun removeInterceptorByType(interceptor: CommonInterceptor){
        val type : String = interceptor.getType()
        val key : String = interceptor.getKey()
        removeInterceptorByType(type, key)
    }

}
