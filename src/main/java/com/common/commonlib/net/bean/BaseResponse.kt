/*
 * Carries an error code and message that response types can share, and moves them through an
 * Android Parcel. The Parcel constructor and writeToParcel must keep the same field order, int
 * then string.
 */
package com.common.commonlib.net.bean

import android.os.Parcel
import android.os.Parcelable

open class BaseResponse() : Parcelable {

    var errorCode: Int = 0
    var errorMessage: String? = ""

    /**
     * Reads the fields in the order writeToParcel wrote them; swapping the two reads would misread
     * the parcel.
     */
    constructor(parcel: Parcel) : this() {
        errorCode= parcel.readInt()
        errorMessage= parcel.readString()
    }

    fun getMErrorCode(): Int {
        return this.errorCode
    }

    fun getMErrorMessage(): String? {
        return this.errorMessage
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(errorCode)
        parcel.writeString(errorMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseResponse> {
        override fun createFromParcel(parcel: Parcel): BaseResponse {
            return BaseResponse(parcel)
        }

        override fun newArray(size: Int): Array<BaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
