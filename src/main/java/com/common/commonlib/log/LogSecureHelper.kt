/*
 * Masks log text by starring every even-indexed character, turning "abcd" into "*b*d".
 */
package com.common.commonlib.log

object LogSecureHelper{
    fun cast2Star(source:String):String{
        val cs = source.toCharArray()
        for((index,_) in cs.withIndex()){
            if(index%2==0) cs[index] = '*'
        }
        return String(cs)
    }
}
