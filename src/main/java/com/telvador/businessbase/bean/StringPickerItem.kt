/*
 * A picker entry that shows content and carries an optional flag and parent item; equals and
 * hashCode use only content and flag, so two items that differ only in parent are treated as
 * equal.
 */
package com.telvador.businessbase.bean

class StringPickerItem constructor( var content: String?, var flag:String? = "",var parent:StringPickerItem?=null) : BasePickerItem{
    constructor(tittle: String?, key: String?) : this(tittle, key, null)

    override fun getString(): String {
        return content ?: ""
    }

    override fun equals(other: Any?): Boolean {
        return other is StringPickerItem && other.flag == flag&&other.content == content
    }

    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + (flag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StringPickerItem(content=$content, flag=$flag)"
    }
}
