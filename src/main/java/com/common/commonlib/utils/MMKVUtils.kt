/*
 * Sends key-value reads and writes to one MMKV store at a time, chosen by switch, and caches named
 * stores in a map so each name is opened only once. Each put and get acts on the store selected
 * last, so callers must switch before use and switch back with a blank name to return to the
 * default store. A simple list format stores entries as search:value:end segments joined into one
 * string.
 */
package com.common.commonlib.utils

import com.tencent.mmkv.MMKV

object MMKVUtils {

    private val MMKVMap = mutableMapOf<String, MMKV>()

    private var currentMMKV = MMKV.defaultMMKV()

    private var currentModule = ""

    /**
     * This only drops the cached store instances: their saved data stays, and the current store is
     * not affected.
     */
    fun clear() {
        MMKVMap.clear()
    }

    fun clearCurrent() {
        currentMMKV.clear()
    }

    fun clear(key: String) {
        MMKVMap[key]?.clear()
    }

    fun clearAll() {
        // This reaches only stores opened through switch since the last clear(); the default store
        // is never put in the map.
        MMKVMap.keys.forEach { MMKVMap[it]?.clear() }
    }

    fun clearAllWithout(vararg keys: String) {
        MMKVMap.keys.forEach {
            if (!keys.contains(it)) {
                MMKVMap[it]?.clear()
            }
        }
    }

    /**
     * 指定MMKV开始工作
     * @param name:
     *  "" -> 回到默认状态
     *  "test" -> test
     */
    fun switch(name: String) {
        if (name.isBlank()) {
            currentMMKV = MMKV.defaultMMKV()
            currentModule = ""
        } else {
            // Switching to the name already in use returns early and keeps the current instance.
            if (name == currentModule) return
            currentModule = name
            currentMMKV = MMKVMap[name] ?: MMKV.mmkvWithID(name).also { MMKVMap[name] = it }
        }

    }

    fun switch_(name: String) = switch(name)

    fun putInt(key: String, value: Int) {
        currentMMKV.encode(key, value)
    }

    fun getInt(key: String): Int {
        return currentMMKV.decodeInt(key, -1)
    }

    fun putString(key: String, value: String?) {
        if (value != null) {
            currentMMKV.encode(key, value)
        } else {
            currentMMKV.encode(key, "")
        }
    }

    fun getString(key: String): String {
        return currentMMKV.decodeString(key, "") ?: ""
    }

    fun putBoolean(key: String, value: Boolean?) {
        if (value != null) {
            currentMMKV.encode(key, value)
        } else {
            currentMMKV.encode(key, false)
        }
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return currentMMKV.decodeBool(key, defaultValue)
    }

    fun clearList(key: String) {
        putString(key, "")
    }

    /**
     * @param key
     * @param value 添加的项
     * @param max 整个list能储存的项数 <= 0则无上限
     */
    fun addIntoList(key: String, value: String, max: Int = -1) {
        // A value already in the list is moved to the end, and when the list already holds max
        // entries the first segment is removed. For example, with max 2 and a then b stored,
        // adding c leaves b then c.
        val old = currentMMKV.decodeString(key)
        val newList = if (old==null) {
            "search:$value:end"
        } else if (old.isBlank()) {
            "search:$value:end"
        } else if (old.contains("search:$value:end")) {
            old.replace("search:$value:end", "") + "search:$value:end"
        } else if (max > 0 && old.split(":end").size - 1 >= max) {
            old.replace(old.split(":end")[0] + ":end", "") + "search:$value:end"
        } else {
            "$old" + "search:$value:end"
        }
        putString(key, newList)
    }

    fun getList(key: String): List<String> {
        val old = getString(key)
        return if (old.isBlank()) {
            mutableListOf()
        } else {
            // Splitting on ":end" leaves an empty last piece, which the filter drops.
            old.split(":end")
                .filter { it.contains("search:") }
                .map { it.replace("search:", "") }
                .toMutableList()
        }
    }

    fun removeListItem(key: String, value: String) {
        val old = currentMMKV.decodeString(key)?.replace("search:$value:end","")
        currentMMKV.putString(key, old)
    }

}
