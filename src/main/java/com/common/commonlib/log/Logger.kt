/*
 * Sends log calls to android.util.Log using a default tag and masking flag that this singleton
 * stores and shares. The one- and two-argument overloads fill in the stored tag, the stored flag,
 * or both, and then delegate to the three-argument w, d, i and e methods. Only those
 * three-argument methods write to Log. When masking is on, they pass the message through
 * LogSecureHelper.cast2Star first. Call init or the setters before logging; otherwise the tag is
 * empty and masking is off.
 */
package com.common.commonlib.log

import android.util.Log

object Logger{
    private var commonTag:String = ""
    private var needSecurity:Boolean = false

    fun getCommonTag(): String = commonTag

    fun setCommonTag(tag:String){
        this@Logger.commonTag = tag
    }
    fun getNeedSecurity(): Boolean = needSecurity

    fun setNeedSecurity(secure:Boolean){
        this.needSecurity = secure
    }

    fun init(tag:String,security:Boolean){
        this.commonTag = tag
        this.needSecurity = security
    }

    /**
     * A null msg becomes the text "null" through Kotlin's nullable toString, so it is logged
     * rather than throwing.
     */
    fun w(msg:Any?){
        w(commonTag,msg.toString(),needSecurity)
    }

    fun d(msg:Any?){
        d(commonTag,msg.toString(),needSecurity)
    }

    fun i(msg:Any?){
        i(commonTag,msg.toString(),needSecurity)
    }

    fun e(msg:Any?){
        e(commonTag,msg.toString(),needSecurity)
    }
    /**
     * The needSecurity parameter shadows the field, so the flag applies to this call only and the
     * stored default is left unchanged.
     */
    fun w(msg:Any?,needSecurity: Boolean){
        w(commonTag,msg.toString(),needSecurity)
    }

    fun d(msg:Any?,needSecurity: Boolean){
        d(commonTag,msg.toString(),needSecurity)
    }

    fun i(msg:Any?,needSecurity: Boolean){
        i(commonTag,msg.toString(),needSecurity)
    }

    fun e(msg:Any?,needSecurity: Boolean){
        e(commonTag,msg.toString(),needSecurity)
    }

    fun w(tag:String,msg:Any?){
        w(tag,msg.toString(),needSecurity)
    }

    fun d(tag:String,msg:Any?){
        d(tag,msg.toString(),needSecurity)
    }

    fun i(tag:String,msg:Any?){
        i(tag,msg.toString(),needSecurity)
    }

    fun e(tag:String,msg:Any?){
        e(tag,msg.toString(),needSecurity)
    }
    /**
     * Masking changes only the message text; the tag is always written as given.
     */
    fun w(tag:String,msg:Any?,needSecurity: Boolean){
        Log.w(tag,if(needSecurity) LogSecureHelper.cast2Star(msg.toString()) else msg.toString())
    }

    fun d(tag:String,msg:Any?,needSecurity: Boolean){
        Log.d(tag,if(needSecurity) LogSecureHelper.cast2Star(msg.toString()) else msg.toString())
    }

    fun i(tag:String,msg:Any?,needSecurity: Boolean){
        Log.i(tag,if(needSecurity) LogSecureHelper.cast2Star(msg.toString()) else msg.toString())
    }

    fun e(tag:String,msg:Any?,needSecurity: Boolean){
        Log.e(tag,if(needSecurity) LogSecureHelper.cast2Star(msg.toString()) else msg.toString())
    }

}
