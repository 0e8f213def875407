/*
 * Order card payload that an OrderMessage carries and that can cross Android component boundaries
 * through a Parcel. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them, or values shift into the wrong fields.
 */
package com.telvador.businessbase.chat.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 订单卡片 Bean
 */
class OrderData() : Parcelable {

    var id = 0 //ID
    var service:ServiceData? = null  //服务
    var state: String? = ""  //状态
    /**
     * Starts at -1 until it is set or read from a Parcel.
     */
    var count = -1 //数量
    var remark: String? = "" //备注
    var isSubOrder = false //是否是子订单

    //Parcelable
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        service = parcel.readParcelable(ServiceData::class.java.classLoader)
        state = parcel.readString()
        count = parcel.readInt()
        remark = parcel.readString()
        // The Boolean is stored as one byte, 1 for true and 0 for false, matching writeToParcel.
        isSubOrder = parcel.readByte() != 0.toByte()
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeParcelable(service, flags)
        parcel.writeString(state)
        parcel.writeInt(count)
        parcel.writeString(remark)
        parcel.writeByte(if (isSubOrder) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<OrderData> {
        override fun createFromParcel(parcel: Parcel): OrderData {
            return OrderData(parcel)
        }

        override fun newArray(size: Int): Array<OrderData?> {
            return arrayOfNulls(size)
        }
    }

}
