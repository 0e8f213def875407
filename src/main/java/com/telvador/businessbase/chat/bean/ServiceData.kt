/*
 * Service card payload carried by ServiceMessage and by OrderData, parcelled field by field in a
 * fixed order, with two computed strings for display. priceType decides how the original and
 * present price texts are built, and an unrecognised or null priceType yields empty strings for
 * both.
 */
package com.telvador.businessbase.chat.bean

import android.os.Parcel
import android.os.Parcelable
import com.common.commonlib.utils.MathUtils
import com.telvador.businessbase.constant.BaseConstant

/**
 * 服务卡片 Bean
 */
class ServiceData() : Parcelable {

    var id: String? = ""
    var cover: String? = ""
    var name: String? = ""
    var price: String? = ""
    var actPrice: String? = ""
    var priceType: String? = "" //fix  unfix  periodic  tutor
    var chargePerPerson: String? = "" //周期服务计费
    var servePeriodUnit: String? = "" //服务周期单位
    var serviceType: String? = ""


    //Parcelable
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        cover = parcel.readString()
        name = parcel.readString()
        price = parcel.readString()
        actPrice = parcel.readString()
        priceType = parcel.readString()
        chargePerPerson = parcel.readString()
        servePeriodUnit = parcel.readString()
        serviceType = parcel.readString()
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(cover)
        parcel.writeString(name)
        parcel.writeString(price)
        parcel.writeString(actPrice)
        parcel.writeString(priceType)
        parcel.writeString(chargePerPerson)
        parcel.writeString(servePeriodUnit)
        
        
        // Written last, to match the last read in the Parcel constructor.
        parcel.writeString(serviceType)
    }

    private fun getCycleUnit(): String {
        // Builds the per-period unit suffix. With chargePerPerson "0" it yields "元/" plus the
        // BaseConstant.SERVICE_PERIOD entry for servePeriodUnit; otherwise it yields "元/人/" plus
        // that entry, so per-person charging adds the "/人" segment.
        return "元" + (if ("0" == chargePerPerson) "" else "/人") + "/" + BaseConstant.SERVICE_PERIOD[servePeriodUnit]
    }

    /**
     * For periodic services this returns the unit suffix rather than a price. For unfix it returns
     * the prompt text only when MathUtils.isZero(actPrice) is true, and empty otherwise.
     */
    val priceOriginalString: String get() {
        return when (priceType) {
            "fix" -> {
                price.toString()
            }
            "unfix" -> {
                if (MathUtils.isZero(actPrice)) "咨询客服改价" else ""
            }
            "periodic" -> {
                getCycleUnit()
            }
            "tutor"-> {
                price.toString()
            }
            else -> ""
        }
    }

    val pricePresentString: String get() {
        return when (priceType) {
            "fix" -> {
                actPrice.toString()
            }
            "unfix" -> {
                // When actPrice counts as zero, the present text becomes the placeholder "? ?",
                // which pairs with the prompt from priceOriginalString.
                if (MathUtils.isZero(actPrice)) "? ?" else actPrice.toString()
            }
            "periodic" -> {
                actPrice.toString()
            }
            "tutor" -> {
                actPrice.toString()
            }
            else -> ""
        }
    }


    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ServiceData> {
        override fun createFromParcel(parcel: Parcel): ServiceData {
            return ServiceData(parcel)
        }

        override fun newArray(size: Int): Array<ServiceData?> {
            return arrayOfNulls(size)
        }
    }


}
