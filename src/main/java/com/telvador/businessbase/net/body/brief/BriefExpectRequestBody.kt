/*
 * Holds a job expectation, covering location, industries, salary range and unit, and profession,
 * along with user, record and resume ids. It is parcelable so it can be passed through an Android
 * Parcel. The Parcel constructor and writeToParcel must handle the parceled fields in the same
 * sequence, and that sequence interleaves strings and ints.
 */
package com.telvador.businessbase.net.body.brief

import android.os.Parcel
import android.os.Parcelable

open class BriefExpectRequestBody() : Parcelable {

    var provinceCode: String? = ""
    var cityCode: String? = ""
    var cityName: String? = ""
    var expectType: String? = ""
    var industryIds: String? = ""
    var industryNames: String? = ""
    var maxSalary: Int = 0
    var minSalary: Int = 0
    var salaryUnit: String? = ""
    var salaryUnitName: String? = ""
    var salary: String? = ""
    var professionId: Int = 0
    var professionTypeId: Int = 0
    var professionName: String? = ""
    var userId: Int = 0
    var id: Int = 0
    var resumeId: Int = 0

    /**
     * The reads follow writeToParcel step by step. maxSalary is read before minSalary because it
     * is written first. Both are Int, so swapping those two lines would not fail. It would
     * silently exchange the values, turning 8000 to 5000 into 5000 to 8000.
     */
    constructor(parcel: Parcel) : this() {
        provinceCode = parcel.readString()
        cityCode = parcel.readString()
        cityName = parcel.readString()
        expectType = parcel.readString()
        industryIds = parcel.readString()
        industryNames = parcel.readString()
        maxSalary = parcel.readInt()
        minSalary = parcel.readInt()
        salaryUnit = parcel.readString()
        salary = parcel.readString()
        professionId = parcel.readInt()
        professionTypeId = parcel.readInt()
        professionName = parcel.readString()
        userId = parcel.readInt()
        id = parcel.readInt()
        resumeId = parcel.readInt()
    }

    /**
     * Ints and strings are encoded differently in the Parcel. If a writeInt and a writeString are
     * reordered here without the matching change in the constructor, the reads misalign and fail
     * or yield wrong values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(provinceCode)
        parcel.writeString(cityCode)
        parcel.writeString(cityName)
        parcel.writeString(expectType)
        parcel.writeString(industryIds)
        parcel.writeString(industryNames)
        parcel.writeInt(maxSalary)
        parcel.writeInt(minSalary)
        parcel.writeString(salaryUnit)
        parcel.writeString(salary)
        parcel.writeInt(professionId)
        parcel.writeInt(professionTypeId)
        parcel.writeString(professionName)
        parcel.writeInt(userId)
        parcel.writeInt(id)
        parcel.writeInt(resumeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the framework can rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BriefExpectRequestBody> {
        override fun createFromParcel(parcel: Parcel): BriefExpectRequestBody {
            return BriefExpectRequestBody(parcel)
        }

        override fun newArray(size: Int): Array<BriefExpectRequestBody?> {
            return arrayOfNulls(size)
        }
    }

}
