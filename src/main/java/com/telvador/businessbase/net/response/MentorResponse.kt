/*
 * Describes one mentor offering, with its labels, prices and number of people served, as a
 * Parcelable that can move between Android components.
 */
package com.telvador.businessbase.net.response

import android.os.Parcel
import android.os.Parcelable

data class MentorResponse(
        var tutorId :Int = -1,
        var tutorName:String? = "",
        var tutorIntroduction:String? = "",
        var carouselImageUrls:String? = "",
        //一级标签
        var parentLabelName:String? = "",
        //二级标签
        var labelName:String? = "",
        var price:Double = 0.0,
        var presentPrice:Double = 0.0,
        var servePeople: Int = 0
): Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or reordering a
     * field in only one of the two shifts every later value into the wrong property.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(tutorId)
        parcel.writeString(tutorName)
        parcel.writeString(tutorIntroduction)
        parcel.writeString(carouselImageUrls)
        parcel.writeString(parentLabelName)
        parcel.writeString(labelName)
        parcel.writeDouble(price)
        parcel.writeDouble(presentPrice)
        parcel.writeInt(servePeople)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable framework looks up a static field named CREATOR to rebuild instances,
     * and the companion is named to supply it.
     */
    companion object CREATOR : Parcelable.Creator<MentorResponse> {
        override fun createFromParcel(parcel: Parcel): MentorResponse {
            return MentorResponse(parcel)
        }

        override fun newArray(size: Int): Array<MentorResponse?> {
            return arrayOfNulls(size)
        }
    }

}
