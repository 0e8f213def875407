/*
 * Holds one industry entry with an id, text, type id and checked flag, and lets Android pass it
 * between components as a Parcelable that writes and reads the four fields in one fixed order.
 */
package com.telvador.businessbase.net.response

import android.os.Parcel
import android.os.Parcelable

class IndustryLeafData() : Parcelable {
    var id: Int = 0
    var text:String? = ""
    var typeId: Int = 0
    var check: Boolean = false

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        text = parcel.readString()
        typeId = parcel.readInt()
        // The flag travels as a byte, and any nonzero byte reads back as true.
        check = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(text)
        parcel.writeInt(typeId)
        parcel.writeByte(if (check) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IndustryLeafData> {
        override fun createFromParcel(parcel: Parcel): IndustryLeafData {
            return IndustryLeafData(parcel)
        }

        override fun newArray(size: Int): Array<IndustryLeafData?> {
            return arrayOfNulls(size)
        }
    }
}
