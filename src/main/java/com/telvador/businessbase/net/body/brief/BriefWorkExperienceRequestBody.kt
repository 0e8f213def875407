/*
 * Holds one work-experience entry as mutable fields with defaults: company, dates, profession and
 * industry ids and names, and work content. It is Parcelable so it can be passed between Android
 * components. The Parcel constructor and writeToParcel must handle the same sixteen fields in the
 * same order and with the same types. CREATOR rebuilds instances through that constructor.
 */
package com.telvador.businessbase.net.body.brief

import android.os.Parcel
import android.os.Parcelable

open class BriefWorkExperienceRequestBody() : Parcelable {
    //职业优势
    var careerAdvantages: String? =""
    //公司名字
    var companyName: String? =""
    //开始工作日期
    var startWorkDate: String? =""
    //结束工作时间
    var endWorkDate: String?=""
    //是否实习经验
    var isInternship: String?="0"
    //公司名信息要不要屏蔽
    var isShield: String?="1"
    //职位类型
    var professionTypeName: String? =""
    //职位id
    var professionId =0
    //职位类型id
    var professionTypeId =0
    var professionName: String?=""
    //用户ID
    var userId =0
    //工作内容
    var workContent: String? =""
    var industryTypeId =0
    var industryTypeName: String?=""
    var industryId =0
    var industryName: String? =""

    /**
     * Reads fields in the exact order writeToParcel writes them; swapping a String and Int pair,
     * or reordering them, shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        // readString can return null, so these nullable fields may come back null rather than
        // their empty-string defaults.
        careerAdvantages = parcel.readString()
        companyName = parcel.readString()
        startWorkDate = parcel.readString()
        endWorkDate = parcel.readString()
        isInternship = parcel.readString()
        isShield = parcel.readString()
        professionTypeName = parcel.readString()
        professionId = parcel.readInt()
        professionTypeId = parcel.readInt()
        professionName = parcel.readString()
        userId = parcel.readInt()
        workContent = parcel.readString()
        industryTypeId = parcel.readInt()
        industryTypeName = parcel.readString()
        industryId = parcel.readInt()
        industryName = parcel.readString()
    }

    /**
     * This order is the wire format; a new field must go at the same position here and in the
     * Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(careerAdvantages)
        parcel.writeString(companyName)
        parcel.writeString(startWorkDate)
        parcel.writeString(endWorkDate)
        parcel.writeString(isInternship)
        parcel.writeString(isShield)
        parcel.writeString(professionTypeName)
        parcel.writeInt(professionId)
        parcel.writeInt(professionTypeId)
        parcel.writeString(professionName)
        parcel.writeInt(userId)
        parcel.writeString(workContent)
        parcel.writeInt(industryTypeId)
        parcel.writeString(industryTypeName)
        parcel.writeInt(industryId)
        parcel.writeString(industryName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Always builds the base type, so an open subclass unparcelled through this creator loses its
     * own fields unless it supplies its own creator.
     */
    companion object CREATOR : Parcelable.Creator<BriefWorkExperienceRequestBody> {
        override fun createFromParcel(parcel: Parcel): BriefWorkExperienceRequestBody {
            return BriefWorkExperienceRequestBody(parcel)
        }

        override fun newArray(size: Int): Array<BriefWorkExperienceRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
