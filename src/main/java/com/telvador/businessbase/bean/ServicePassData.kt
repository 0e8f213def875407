/*
 * Carries a service's display and pricing fields between Android components as a Parcelable, and
 * turns them into a two-string price pair for display. The parcel constructor reads fields in the
 * same order and types that writeToParcel writes them, so adding or moving a field means changing
 * both together. getPriceArray picks the pair by priceType, using getPeriodUnit for periodic
 * pricing.
 */
package com.telvador.businessbase.bean

import android.os.Parcel
import android.os.Parcelable
import com.telvador.businessbase.constant.BaseConstant

data class ServicePassData(
        var id: String? = "",
        var cover: String? = "",
        var name: String? = "",
        var originalPrice: Double = 0.0,
        var presentPrice: Double = 0.0,
        var priceType: String? = "",
        var count: Int = 1,
        var attrId: String? = "",
        var payType: String? = "",
        var payPeriod: String? = "",
        var chargePerPerson: String? = "",
        var servePeriodUnit: String? = ""
) : Parcelable {

        /**
         * Each read must match the write at the same position in writeToParcel; one mismatch
         * shifts every later field.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(cover)
                parcel.writeString(name)
                parcel.writeDouble(originalPrice)
                parcel.writeDouble(presentPrice)
                parcel.writeString(priceType)
                parcel.writeInt(count)
                parcel.writeString(attrId)
                parcel.writeString(payType)
                parcel.writeString(payPeriod)
                parcel.writeString(chargePerPerson)
                parcel.writeString(servePeriodUnit)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Android uses this CREATOR to rebuild instances and arrays from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<ServicePassData> {
                override fun createFromParcel(parcel: Parcel): ServicePassData {
                        return ServicePassData(parcel)
                }

                override fun newArray(size: Int): Array<ServicePassData?> {
                        return arrayOfNulls(size)
                }
        }

        /**
         * Builds the unit text as "元", then "/人" unless chargePerPerson is "0", then "/" and the
         * SERVICE_PERIOD entry looked up by servePeriodUnit.
         */
        private fun getPeriodUnit(): String {
                return "元" + (if ("0" == chargePerPerson) "" else "/人") + "/" + BaseConstant.SERVICE_PERIOD[servePeriodUnit].toString()
        }

        /**
         * For "fix" with 100.0 and 80.0 this gives ["100.0", "80.0"]; for "periodic" the first
         * slot is the unit text instead of a price; unknown or null types give two empty strings.
         */
        fun getPriceArray(): Array<String> {
                return when (priceType) {
                        "fix" -> arrayOf(originalPrice.toString(), presentPrice.toString())
                        "periodic" -> arrayOf(getPeriodUnit(), presentPrice.toString())
                        "unfix" -> arrayOf("咨询客服改价", "? ?")
                        else -> arrayOf("", "")
                }
        }
}
