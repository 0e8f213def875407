/*
 * Carries education details as mutable properties and implements Parcelable so an instance can
 * travel inside an Android Parcel, such as an Intent or Bundle. writeToParcel writes the ten
 * fields in one fixed order, and the Parcel constructor reads them back in that same order. Any
 * added, removed or reordered field must be changed in both places together.
 */
package com.telvador.businessbase.net.body.brief

import android.os.Parcel
import android.os.Parcelable

open class BriefEducationRequestBody() : Parcelable {

    var education: String? = ""
    var maxStudyDate: String? = ""
    var minStudyDate: String? = ""
    var schoolExperience: String? = ""
    var schoolName: String? = ""
    var userId: Int = 0
    var majorTypeId: Int = 0
    var majorId: Int = 0
    var majorName: String? = ""
    var customMajorName: String? = ""

    /**
     * Each read must mirror the write order exactly. If one read is skipped, every later field
     * gets its neighbour's value. readString can yield null, which the nullable String properties
     * accept.
     */
    constructor(parcel: Parcel) : this() {
        education = parcel.readString()
        maxStudyDate = parcel.readString()
        minStudyDate = parcel.readString()
        schoolExperience = parcel.readString()
        schoolName = parcel.readString()
        userId = parcel.readInt()
        majorTypeId = parcel.readInt()
        majorId = parcel.readInt()
        majorName = parcel.readString()
        customMajorName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(education)
        parcel.writeString(maxStudyDate)
        parcel.writeString(minStudyDate)
        parcel.writeString(schoolExperience)
        parcel.writeString(schoolName)
        parcel.writeInt(userId)
        parcel.writeInt(majorTypeId)
        parcel.writeInt(majorId)
        parcel.writeString(majorName)
        parcel.writeString(customMajorName)
    }

    /**
     * Zero means no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework looks up this companion by the name CREATOR when rebuilding instances.
     * newArray returns null-filled arrays, as the Parcelable contract allows.
     */
    companion object CREATOR : Parcelable.Creator<BriefEducationRequestBody> {
        override fun createFromParcel(parcel: Parcel): BriefEducationRequestBody {
            return BriefEducationRequestBody(parcel)
        }

        override fun newArray(size: Int): Array<BriefEducationRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
