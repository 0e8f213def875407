/*
 * Carries optional job-related extras for messages and conversations, and can travel through a
 * Parcel via the CREATOR companion.
 */
package com.telvador.businessbase.chat.bean

import android.os.Parcel
import android.os.Parcelable

data class ExpandData(var job_name: String? = "",
                      var job_id: String? = "",
                      var company_extra: String? = "") : Parcelable {
    /**
     * Reads the three strings in the same order that writeToParcel writes them. Reordering either
     * side would swap fields on the round trip, and readString may yield null, so the fields are
     * nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(job_name)
        parcel.writeString(job_id)
        parcel.writeString(company_extra)
    }

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExpandData> {
        override fun createFromParcel(parcel: Parcel): ExpandData {
            return ExpandData(parcel)
        }

        override fun newArray(size: Int): Array<ExpandData?> {
            return arrayOfNulls(size)
        }
    }
}
