/*
 * Industry record exposed through I_Industry; null ids read as 0, identity rests on id.
 */
package com.telvador.businessbase.net.response

import com.telvador.businessbase.bean.I_Industry

class IndustryData : I_Industry {
    
    var createTime: String = ""
    var id: Int? = 0
    var text: String = ""
    var typeId: Int? = 0

    override val selfText get() = text

    override fun getSelfId() = id ?: 0

    /**
     * typeId serves as the parent id; null becomes 0.
     */
    override fun getParentId() = typeId ?: 0

    override fun equals(other: Any?): Boolean {
        // Compares id only, so entries differing just in text, typeId or createTime are still
        // equal.
        return other is IndustryData && id == other.id
    }

    override fun hashCode(): Int {
        // A null id counts as 0 here, the same as in the getter.
        var result = 1
        result = 79 * result + (id ?: 0)
        return result
    }

    override fun toString(): String {
        return "IndustryData(createTime='$createTime', id=$id, text='$text', typeId=$typeId)"
    }

}
