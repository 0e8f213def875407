/*
 * Holds a province, city and area with their codes plus a detailed address, and can be written to
 * and rebuilt from a Parcel. The parts also join into display text, either the region only or the
 * region followed by the address.
 */
package com.telvador.businessbase.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * <地址对象>
 */
data class ProvinceData(
    var province: String? = "",
    var provinceCode: String? = "",
    var city: String? = "",
    var cityCode: String? = "",
    var area: String? = "",
    var areaCode: String? = "",
    var address: String? = ""
) : Parcelable {

    /**
     * Reads the seven strings in the order writeToParcel writes them; if one side is reordered and
     * the other is not, values land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(province)
        parcel.writeString(provinceCode)
        parcel.writeString(city)
        parcel.writeString(cityCode)
        parcel.writeString(area)
        parcel.writeString(areaCode)
        parcel.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProvinceData> {
        override fun createFromParcel(parcel: Parcel): ProvinceData {
            return ProvinceData(parcel)
        }

        override fun newArray(size: Int): Array<ProvinceData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Parts are joined with no separator; a null part appears as the text "null", while empty
     * parts add nothing.
     */
    fun getTotalArea(): String {
        return "$province$city$area"
    }

    fun getAllData(): String {
        return "${getTotalArea()}${address}"
    }

}
