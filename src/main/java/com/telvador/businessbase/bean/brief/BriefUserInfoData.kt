/*
 * Carries a short user profile of nine nullable properties (eight strings and one nested
 * ProvinceData) across Android Parcel boundaries. writeToParcel writes the fields in declaration
 * order, and the Parcel-reading constructor reads them back in that same order. The two must
 * therefore change together whenever a field is added, removed or reordered. The CREATOR companion
 * is what the platform calls to rebuild instances and arrays.
 */
package com.telvador.businessbase.bean.brief

import android.os.Parcel
import android.os.Parcelable

import com.telvador.businessbase.bean.ProvinceData

data class BriefUserInfoData(
  var img: String? = "",
  var name: String? = "",
  var sex: String? = "",
  var startWork: String? = "",
  var major: String? = "",
  var born: String? = "",
  var provinceData: ProvinceData? = ProvinceData(),
  var jobSeekStatus: String? = "",
  var experienceRequire: String? = ""
) : Parcelable {
  /**
   * No special contents such as file descriptors are flagged, so 0 is returned.
   */
  override fun describeContents(): Int {
    return 0
  }
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(img)
    parcel.writeString(name)
    parcel.writeString(sex)
    parcel.writeString(startWork)
    parcel.writeString(major)
    parcel.writeString(born)
    // The province goes in as a nested Parcelable with the same flags. It is written with its
    // class name, so the reading side has to supply a class loader that can find ProvinceData.
    parcel.writeParcelable(provinceData, flags)
    parcel.writeString(jobSeekStatus)
    parcel.writeString(experienceRequire)
  }
  companion object CREATOR : Parcelable.Creator<BriefUserInfoData> {
    override fun createFromParcel(parcel: Parcel): BriefUserInfoData {
      return BriefUserInfoData(parcel)
    }

    override fun newArray(size: Int): Array<BriefUserInfoData?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * readString gives back null for a string written as null, so a null field survives the round
   * trip rather than falling back to the empty-string default.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readParcelable(ProvinceData::class.java.classLoader),
    parcel.readString(),
    parcel.readString()
  )
}
