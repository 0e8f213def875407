/*
 * A job card that can be passed as a Parcelable: the fields are written and read back in one fixed
 * order, and readString can return null, so every string is nullable.
 */
package com.telvador.businessbase.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 岗位卡片 Bean
 */
class JobData() : Parcelable {

    var id: Int = 0
    var name: String? = ""
    var company: String? = ""
    var salary: String? = ""
    var keywords: String? = "" //逗号分隔
    var city: String? = ""
    var companySize: String? = ""

    /**
     * Reads in exactly the order writeToParcel writes; changing one order without the other shifts
     * every field.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        name = parcel.readString()
        company = parcel.readString()
        salary = parcel.readString()
        keywords = parcel.readString()
        city = parcel.readString()
        companySize = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(company)
        parcel.writeString(salary)
        parcel.writeString(keywords)
        parcel.writeString(city)
        parcel.writeString(companySize)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR, which naming the companion provides.
     */
    companion object CREATOR : Parcelable.Creator<JobData> {
        override fun createFromParcel(parcel: Parcel): JobData {
            return JobData(parcel)
        }

        override fun newArray(size: Int): Array<JobData?> {
            return arrayOfNulls(size)
        }
    }
}
