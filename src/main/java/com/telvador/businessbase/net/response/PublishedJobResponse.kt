package com.telvador.businessbase.net.response

/**
 * 已发布的岗位
 */
class PublishedJobResponse {
    /**
     * status is compared as a string code, so "1", "2" and "3" must match the server's text
     * exactly; a null status makes every check below return false.
     */
    var id: Int = 0
    var status: String? = "" //发布状态 0-待发布 1-招聘中 2-审核失败 3-已关闭 (JobConstant)
    var companyId: Int = 0
    var companyName: String? = ""
    var postType: String? = "" //岗位类型 1-全职 2兼职 3实习 4学生工 5暑期工
    var postTypeName: String? = ""
    var professionTypeId: Int = 0
    var professionTypeName: String? = ""
    var professionId: Int = 0 //岗位职能id
    var professionName: String? = ""
    var industryTypeId: Int = 0
    var industryId: Int = 0 //行业id
    var industryName: String? = ""
    var postDescribe: String? = ""
    /**
     * postKey holds a JSON array as text, so callers must deserialize it before use; an empty
     * string is not a valid array.
     */
    var postKey: String? = "" //岗位关键词 Json数组格式 ["JAVA","PHP"] postKeys反序列化
    var experienceRequire: String? = "" //经验要求 0-无经验要求 1-1年以内 2-3年以内 3-3-5年 4-5-10年 5-10年以上 6-其他
    var experienceRequireName: String? = ""
    var minEducation: String? = "" //最低学历 1-高中 2-中专 3-大专（及以上）4-其他
    var minEducationName: String? = ""
    var graduationStartTime: Int = 0 //毕业生(开始)时间
    var graduationEndTime: Int = 0 //毕业生(结束)时间
    var postDeadlineDate: String? = ""
    var minMonth: Int = 0 //实习周期(最小月数)
    var minDay: Int = 0 //暑期工(最小天数)

    /**
     * 薪资方式, 1-固定, 2-面议
     */
    var payMethod: String? = ""
    var payMethodName: String? = ""
    var salaryUnit: String? = "" //薪资单位 1-日 2-月 3-年
    var salaryUnitName: String? = ""
    var minSalary: Int = 0 //薪资(最小月薪)
    var maxSalary: Int = 0 //薪资(最大月薪)
    /**
     * salaryMonth scales the pay to a yearly figure, e.g. 12 for monthly pay and 30 for daily or
     * weekly pay.
     */
    var salaryMonth: Int = 0 //薪资(月数 年薪12个月，月薪1个月，天薪/周薪 30个月)
    var salary: String? = "" //工资(月薪:2000~2400，1-10天(米/天)，一段时间(元/月))
    //----------------------------兼职代聘专混加的字段----------------------------
    var partDate: String? = "" //工作类型  1：按次 2 按天 3 按周 4按月
    var partTimeSlot: String? = "" //时间段: 早上 中午 下午 晚上
    var partWeekDay: String? = "" //周几 (周一 周二 周三)
    //----------------------------↑兼职代聘专混加的字段↑----------------------------

    /**
     * 工作城市（多个城市，存最后一级城市，逗号隔开）
     * 例如选择番禺、重庆、南宁，存"440113,500000,450000"
     */
    var provinceCode: String = ""
    var provinceName: String? = ""
    var cityCode: String? = ""
    var cityName: String? = ""
    var areaCode: String? = ""
    var areaName: String? = ""
    var address: String? = ""

    //----------------------------临时添加的字段----------------------------
    var viewCnt: Int = 0
    var resumeCnt: Int = 0
    var chatCnt: Int = 0
    var checkFailReason: String? = ""
    var isStoreUp: Boolean? = false
    var creatorId: Int = 0
    var creator: String? = ""
    var nickName: String? = ""
    var creatorPostName: String? = ""
    var headImg: String? = ""
    var companySizeName: String? = ""
    //----------------------------岗位类型增加的字段----------------------------
    var introduction: String? = ""
    var benefit: String? = ""

    /**
     * 是否上架中
     */
    val isReleasing: Boolean get() = if (status != null) status == "1" else false

    /**
     * 是否检定未通过
     */
    val isCheckFail: Boolean get() = if (status != null) status == "2" else false

    /**
     * 是否需要蒙版状态(审核未通过 或 已下架)
     */
    fun needCover(): Boolean = status != null && (status == "2" || status == "3")
}
