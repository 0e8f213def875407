/*
 * Turns numeric-string dictionary codes into display labels for education, job type, salary unit,
 * sex, job-seeking state, company size, experience and part-time terms. It also flattens an online
 * résumé response into the local résumé model. Each formatter is a plain lookup. A listed code
 * returns its label, and any other input returns an empty string, so the result can be shown
 * without checks. That includes null, an empty string and an unlisted code.
 */
package com.telvador.businessbase.utils

import com.telvador.businessbase.bean.ProvinceData
import com.telvador.businessbase.bean.brief.BriefUserInfoData
import com.telvador.businessbase.net.response.brief.BriefOnlineResponse

/**
 *
 * 描述　:数据处理工具类
 */
object DataUtils {

    /**
     * 根据字典 专业要求 内容 转换本地
     */
    fun formatMajorToLocal(content: String?): String {

        // Codes are not in level order. "7" (中专/中技) comes after the doctorate at "6", so sorting
        // by code does not sort by education level.
        return when (content) {
            "1" -> {
                "初中"
            }

            "2" -> {
                "高中"
            }

            "3" -> {
                "大专"
            }

            "4" -> {
                "本科"
            }

            "5" -> {
                "硕士"
            }

            "6" -> {
                "博士"
            }

            "7" -> {
                "中专/中技"
            }


            else -> {
                ""
            }
        }
    }

    /**
     * 职位类型
     */
    fun formatJobTypeToLocal(content: String?): String {
        // For example, "3" gives "实习生招聘" and "5" gives an empty string.
        return when (content) {
            "1" -> {
                "社招全职"
            }

            "2" -> {
                "应届校园招聘"
            }

            "3" -> {
                "实习生招聘"
            }

            "4" -> {
                "兼职招聘"
            }


            else -> {
                ""
            }
        }
    }

    /**
     * 薪资单位 类型
     */
    fun formatSalaryUnitTypeToLocal(content: String?): String {
        // Returns only the unit, with no amount. For example, "4" gives "元/月".
        return when (content) {
            "1" -> {
                "元/时"
            }

            "2" -> {
                "元/天"
            }

            "3" -> {
                "元/周"
            }

            "4" -> {
                "元/月"
            }

            else -> {
                ""
            }
        }
    }

    /**
     * 性别
     */
    fun formatSexTypeToLocal(content: String?): String {
        // Unlike the other tables, this one starts at "0": "0" gives "男" and "1" gives "女".
        // Anything else, including "2", gives an empty string.
        return if (content == "0") {
            "男"
        } else if (content == "1") {
            "女"
        } else {
            ""
        }
    }

    /**
     * 求职状态
     */
    fun formatSeekStateToLocal(content: String?): String {
        // Only "1" is a left-job state. Codes "2" to "4" are all employed.
        return when (content) {
            "1" -> {
                "离职-随时到岗"
            }

            "2" -> {
                "在职-月内到岗"
            }

            "3" -> {
                "在职-考虑机会"
            }

            "4" -> {
                "在职-暂不考虑"
            }


            else -> {
                "";
            }
        }
    }

    /**
     * 公司规模（单位：人）
     */
    fun formatCompanySizeToLocal(sizeType: String?): String {
        // Each code maps to a head-count range label. For example, "3" gives "100-499人", and "6"
        // is open-ended.
        return when (sizeType) {
            "1" -> {
                "0-20人"
            }

            "2" -> {
                "20-99人"
            }

            "3" -> {
                "100-499人"
            }

            "4" -> {
                "500-999人"
            }

            "5" -> {
                "1000-9999人"
            }

            "6" -> {
                "10000人以上"
            }

            else -> {
                ""
            }
        }
    }

    /**
     * 经验要求
     */
    fun formatWorkExperienceToLocal(expType: String?): String {
        // Code "8" means no requirement. It is a real value, distinct from an unknown code, which
        // yields an empty string.
        return when (expType) {
            "1" ->
                "在校/应届";

            "2" -> {
                "近期毕业"
            }

            "3" -> {
                "1年以内"
            }

            "4" -> {
                "1-3年"
            }

            "5" -> {
                "3-5年"
            }

            "6" -> {
                "5-10年"
            }

            "7" -> {
                "10年以上"
            }

            "8" -> {
                "不限"
            }

            else -> {
                ""
            }
        }
    }

    /**
     * 日期要求(兼职专用)
     */
    fun formatPartTimeDate(dateType: String?): String {
        // Codes are not month counts. "4" means 6 months, "5" means 12 months, and "6" is
        // long-term with no length.
        return when (dateType) {
            "1" -> {
                "1个月"
            }

            "2" -> {
                "2个月"
            }

            "3" -> {
                "3个月"
            }

            "4" -> {
                "6个月"
            }

            "5" -> {
                "12个月"
            }

            "6" -> {
                "长期兼职"
            }

            else -> {
                ""
            }
        }
    }

    /**
     * 时段要求(兼职专用)
     */
    fun formatPartTimeSlot(slotType: String?): String {
        // Code "5" means no time restriction, while an unlisted code gives an empty string.
        return when (slotType) {
            "1" -> {
                "工作日"
            }

            "2" -> {
                "周末节假日"
            }

            "3" -> {
                "全周轮班"
            }

            "4" -> {
                "按单安排时间"
            }

            "5" -> {
                "不限时间"
            }

            else -> {
                ""
            }
        }
    }

    /**
     * 每周要求(兼职专用)
     */
    fun formatPartTimeWeek(weekType: String?): String {
        return when (weekType) {
            "1" -> {
                "5天及以上"
            }

            "2" -> {
                "3-4天"
            }

            "3" -> {
                "2-3天"
            }

            "4" -> {
                "1-2天"
            }

            "5" -> {
                "无要求"
            }

            else -> {
                ""
            }
        }
    }

    /**
     * 转换计算周期
     */
    fun formatPeriod(period: String?): String {
        // Unlike the other formatters, this keys on words, not digits. Matching is case-sensitive,
        // so "Year" gives an empty string.
        return when (period) {
            "half_year" -> {
                "半年"
            }

            "year" -> {
                "年"
            }

            "month" -> {
                "月"
            }

            "quarter" -> {
                "季度"
            }

            else -> {
                ""
            }
        }
    }

    /**
     * 转换在线简历
     */
    fun formatBriefUserInfoToLocal(item: BriefOnlineResponse): BriefUserInfoData {
        // Copies fields one to one into a new BriefUserInfoData. Codes such as sex and education
        // stay raw and are not run through the formatters above. Some names differ: jobDate fills
        // startWork, highEducation fills major, and birthDate fills born.
        return BriefUserInfoData().apply {
            img = item.headImg
            name = item.name
            sex = item.sex
            startWork = item.jobDate
            major = item.highEducation
            born = item.birthDate
            jobSeekStatus = item.jobSeekStatus
            experienceRequire = item.experienceRequire
            // The response holds location fields flat. Here they are grouped into a fresh
            // ProvinceData, with codes and names side by side.
            provinceData = ProvinceData().apply {
                provinceCode = item.provinceCode
                province = item.provinceName
                cityCode = item.cityCode
                city = item.cityName
                areaCode = item.areaCode
                area = item.areaName
                address = item.address
            }
        }
    }


}
