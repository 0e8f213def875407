package com.telvador.businessbase.net.body.job

/**
 * Fields shared by every publish-job body; subclasses add only the extras for their job type.
 */
open class PublishJobBaseRequestBody {
    //公司福利
    var benefit: String? = ""
    //最低学历
    var minEducation: Int = 0
    //职业关键词(tag格式)
    var postKey: String? = ""
    //基础薪资（不一定是月薪）
    var minSalary: Int = 0
    //标准薪资（不一定是月薪）
    var maxSalary: Int = 0
    //职位描述 格式：分段 空行 无序列表（苹果） 有序列表
    var postDescribe: String? = ""
    //省份
    var provinceCode: String? = ""
    //市
    var cityCode: String? = ""
    //县
    var areaCode: String? = ""
    //详细地址
    var address: String? = ""
    //职位经验要求
    var experienceRequire: String? = ""
    //薪资单位
    var salaryUnit: String? = ""
    //职位类型
    var postType: String? = ""
    //职业一级分类
    var professionId: Int = 0
    //职业二级分类
    var professionTypeId: Int = 0
    // 所属行业分类
    var industryId: Int = 0
    //所属行业二级分类
    var industryTypeId: Int = 0
    //加密薪资月数
    var salaryMonth: Int = 0
}
