/*
 * Holds one SharedPreferences file and its editor for typed reads and writes. init must run first,
 * because every other call dereferences the fields with !! and throws NullPointerException before
 * it.
 */
package com.common.commonlib.utils

import android.content.Context
import android.content.SharedPreferences

object SpManager {
    private var sp: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    const val HAS_INIT = "has_init"
    fun init(context: Context, name: String, mod: Int) {
        sp = context.getSharedPreferences(name, mod)
        // One editor is reused. Each put stages a value, and apply commits it in memory at once
        // and writes it to disk in the background.
        editor = sp!!.edit()
    }

    //存入
    fun putBoolean(key: String, value: Boolean) {
        editor!!.putBoolean(key, value)
        editor!!.apply()
    } //取出

    /**
     * Missing keys read as false here, as -1 for ints and longs, and as an empty string for
     * strings.
     */
    fun getBoolean(key: String): Boolean {
        return sp!!.getBoolean(key, false)
    }

    fun putInt(key: String, value: Int) {
        editor!!.putInt(key, value)
        editor!!.apply()
    }

    fun getInt(key: String): Int {
        return sp!!.getInt(key, -1)
    }

    fun putString(key: String, value: String) {
        editor!!.putString(key, value)
        editor!!.apply()
    }

    fun getString(key: String): String? {
        return sp!!.getString(key, "")
    }

    fun putLong(key: String, value: Long) {
        editor!!.putLong(key, value)
        editor!!.apply()
    }

    fun getLong(key: String): Long {
        return sp!!.getLong(key, -1)
    }
}
