/*
 * Sends debug text to Logcat under one fixed tag for the chat code.
 */
package com.telvador.businessbase.chat

import android.util.Log

object ChatLogUtils {
  private const val TAG = "ChatLogUtils"
  fun d(msg: String) {
    Log.d(TAG, msg)
  }
}
