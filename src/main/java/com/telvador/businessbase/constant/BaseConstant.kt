/*
 * Holds constants that the rest of the app reads: MMKV store and entry names, chat message codes
 * with their string tags, storage directories, role codes, home list item types, observer event
 * keys, service pricing tags, and the option lists that pickers show. Each option list pairs a
 * Chinese label with a string key. List order does not always follow key order, so callers should
 * match on the key. Several lists and the period map are mutable and sit on a single object, so
 * any change to them is seen by every caller in the process.
 */
package com.telvador.businessbase.constant

import com.telvador.businessbase.bean.SalaryData
import com.telvador.businessbase.bean.StringPickerItem

object BaseConstant {

    /**
     * Declared as val rather than const, so readers fetch 60 through the object at run time
     * instead of having it inlined.
     */
    val SMS_SECONDS = 60

    /** 用于MMKV **/
    const val MMKV_MODULE_USER = "mmkv_user"
    /**
     * These name whole MMKV stores, unlike the MMKV_* key constants further down, which name
     * entries.
     */
    const val MMKV_MODULE_RSA = "mmkv_module_rsa"
    const val MMKV_MODULE_SEARCH_PERSON = "mmkv_search_person"
    const val MMKV_MODULE_SEARCH_COMPANY = "mmkv_search_company"


    /**
     * Integer message kinds run from 1 to 7. Each one has a string tag below with the same suffix,
     * e.g. MESSAGE_IMG (0x02) pairs with MESSAGE_TYPE_IMG ("image").
     */
    const val MESSAGE_TEXT = 0x01
    const val MESSAGE_IMG = 0x02
    const val MESSAGE_FILE = 0x03
    const val MESSAGE_WORK = 0x04
    const val MESSAGE_SERVICE = 0x05
    const val MESSAGE_ORDER = 0x06
    const val MESSAGE_TIME = 0x07

    /**
     * Tags are compared as exact lowercase text, so "Image" would match none of them.
     */
    const val MESSAGE_TYPE_TEXT = "text"
    const val MESSAGE_TYPE_IMG = "image"
    const val MESSAGE_TYPE_FILE = "file"
    const val MESSAGE_TYPE_WORK = "work"
    const val MESSAGE_TYPE_SERVICE = "service"
    const val MESSAGE_TYPE_ORDER = "order"
    const val MESSAGE_TYPE_TIME = "time"

    /**
     * Evaluates to 21600, which is six hours when read as seconds.
     */
    const val MESSAGE_TIME_DIS = 60 * 60 * 6

    /**
     * Image size variants 1 to 3 form their own set; the numbers overlap the message codes above
     * but mean something else.
     */
    const val IMG_TYPE_ORIGINAL = 0x01
    const val IMG_TYPE_THUMB = 0x02
    const val IMG_TYPE_LARGE = 0x03

    /**
     * Both paths begin and end with a slash, so a file name can be appended directly, while
     * joining to a base that already ends in a slash would double it.
     */
    const val FILE_DIR = "/im/document/"

    const val FILE_DOWNLOAD_DIR = "/xgt/download/"

    /**
     * Prepending one of these to an id, e.g. 42, gives "company_42" or "customer_42", so the
     * prefix alone tells the two account kinds apart.
     */
    const val IM_COMPANY_PREFIX = "company_"
    const val IM_PERSON_PREFIX = "customer_"

    const val MEDIA_TYPE_CAMERA = "media_type_camera"
    const val MEDIA_TYPE_IMG = "media_type_img"
    const val MEDIA_TYPE_FILE = "media_type_file"

    /**
     * With a limit of 1, a single pick returns at most one image.
     */
    const val MAX_IMG_PICKER = 1


    const val MMKV_USER_USERID = "mmkv_user_userid"
    const val MMKV_USER_TOKEN = "mmkv_user_token"
    const val MMKV_USER_UUID = "mmkv_user_uuid"

    const val MMKV_USER_REAL_NAME = "mmkv_user_real_name"

    const val MMKV_JOB_KEYWORD = "mmkv_job_keyword"
    const val MMKV_USER_NAME = "mmkv_user_name"
    const val MMKV_CITY_NAME = "mmkv_city_name"
    const val MMKV_CITY_CODE = "mmkv_city_code"
    const val MMKV_USER_TYPE = "mmkv_user_type"


    /**
     * 简历相关缓存
     */
    const val MMKV_WECHAT = "mmkv_wechat"
    const val MMKV_USER_PASSWORD = "mmkv_user_password"
    const val MMKV_BRIEF_PHONE = "brief_phone"
    const val MMKV_BRIEF_WX = "brief_wx"
    const val MMKV_BRIEF_EMAIL = "brief_email"
    const val MMKV_BRIEF_USERINFO = "brief_userinfo"
    const val MMKV_BRIEF_EDU_EXP = "brief_edu_exp"
    const val MMKV_BRIEF_WORK_EXP = "brief_work_exp"
    const val MMKV_BRIEF_ADVANTAGE = "brief_advantage"

    const val MMKV_USER_IS_COMPANY = "mmkv_user_is_company"

    const val MMKV_USER_PHONE = "mmkv_user_phone"
    const val MMKV_USER_HEADIMG = "mmkv_user_headimg"

    const val MMKV_FIRST_INSTALL = "mmkv_first_install"
    const val MMKV_IS_MASTER = "mmkv_is_master"


    const val MMKV_USER_COMPANY_ID = "mmkv_user_company_id"
    const val MMKV_USER_COMPANY_NAME = "mmkv_user_company_name"
    const val MMKV_USER_COMPANY_LINKER = "mmkv_user_company_linker"
    const val MMKV_USER_COMPANY_LINK_PHONE = "mmkv_user_company_link_phone"
    const val MMKV_USER_COMPANY_ADDRESS = "mmkv_user_company_address"

    /**
     * 缓存 搜索历史
     */
    const val MMKV_SEARCH_HISTORY = "mmkv_search_history"

    /**
     * 用户协议
     */
    const val USER_SERVICE = "薪岗通用户服务协议"
    const val PRIVACY = "薪岗通隐私政策"
    const val CONTACT = "联系我们"
    const val ACCOUNT_SERVICE = "账户服务与隐私协议"

    const val MMKV_USER_ACCOUNT = "mmkv_user_account"

    /**
     * 招聘规范
     */
    const val PUBLISH_RULE = "招聘行为管理规范"


    /**
     * Entry names for the public and private halves of an RSA key pair.
     */
    const val MMKV_RSA_PUBLIC = "mmkv_rsa_public"
    const val MMKV_RSA_PRIVATE = "mmkv_rsa_private"

    /**
     * 用户类型
     */
    const val ROLE_PERSON = "02"
    /**
     * Role codes are two-character strings with a leading zero, so the string "3" does not equal
     * ROLE_COMPANY.
     */
    const val ROLE_COMPANY = "03"

    const val HOME_LABEL_EMPTY = "home_label_empty"
    const val HOME_LABEL_HOME = "home_label_home"
    const val HOME_LABEL_SERVICE = "home_label_service"
    const val HOME_LABEL_MESSAGE = "home_label_message"
    const val HOME_LABEL_ME = "home_label_me"


    /**
     * View-type codes 0 to 7 are consecutive and unique, so they can act as adapter item types
     * without clashing.
     */
    const val HOME_ITEM_SEARCH = 0
    const val HOME_ITEM_BANNER = 1
    const val HOME_ITEM_SERVICE = 2
    const val HOME_ITEM_LABEL = 3
    const val HOME_ITEM_FILTER = 4
    const val HOME_ITEM_WORK = 5
    const val HOME_ITEM_PERSON = 6
    const val HOME_ITEM_COMPANY = 7

    /**
     * 本地缓存的首页岗位聚焦
     */
    const val MMKV_HOME_FILER_JOBS = "mmkv_home_filter_jobs"

    /**
     * 本地缓存的邀请码
     */
    const val MMKV_INVITE_CODE = "mmkv_invite_code"


    /**
     * Publisher and subscriber must use the same string, and the values do not always mirror the
     * names, e.g. OBSERVER_KEY_JUMP_TO_PUBLISH_JOB is "jump_company_publish_job".
     */
    const val OBSERVER_KEY_SHOW_BRIEF_WINDOW = "show_brief_window"
    const val OBSERVER_KEY_JUMP_TO_PUBLISH_JOB = "jump_company_publish_job"
    const val OBSERVER_KEY_JUMP_TO_MANAGE_ACCOUNT = "jump_company_manage_account"
    const val OBSERVER_KEY_JUMP_TO_PERSON_MENTOR_LIST = "jump_to_person_mentor_list"
    const val OBSERVER_KEY_JUMP_TO_PERSON_ORDER_DETAIL = "jump_to_person_order_detail"
    const val OBSERVER_KEY_JUMP_TO_COMPANY_ORDER_DETAIL = "jump_company_order_detail"
    const val OBSERVER_KEY_JUMP_AFTER_PAY = "jump_after_pay"


    /**
     * The stored strings do not follow the constant names: SERVICE_PRICE_TYPE_MENTOR is "tutor",
     * and SERVICE_PAY_MENTOR below is "sel_tutor".
     */
    const val SERVICE_PRICE_TYPE_FIX = "fix"
    const val SERVICE_PRICE_TYPE_UNFIX = "unfix"
    const val SERVICE_PRICE_TYPE_PERIODIC = "periodic"
    const val SERVICE_PRICE_TYPE_MENTOR = "tutor"

    /**
     * SERVICE_PAY_PERIOD is "cycle" while the periodic price type is "periodic", so values from
     * the two groups never compare equal.
     */
    const val SERVICE_PAY_NOW = "now"
    const val SERVICE_PAY_CONNECT = "connect"
    const val SERVICE_PAY_PERIOD = "cycle"
    const val SERVICE_PAY_MENTOR = "sel_tutor"

    /**
     * Maps period codes to Chinese labels, e.g. "quarter" to 季度, and a lookup of an unknown code
     * gives null. Both the map and the var holding it can be changed at run time.
     */
    var SERVICE_PERIOD = mutableMapOf(
            "month" to "月", "quarter" to "季度",
            "half_year" to "半年", "year" to "年"
    )

    const val TIM_APP_ID = 0

    const val TIM_APP_SECRET = "YOUR_TIM_APP_SECRET"

    /**
     * Extensions are lowercase and have no dot, so a name ending ".PDF" matches only after the dot
     * is dropped and the text is lowered.
     */
    val VALID_FILE_EXTENSION_ONLY_PDF = arrayListOf("pdf")

    val VALID_FILE_EXTENSION = arrayListOf("doc", "docx", "pdf")

    /**
     *  -------------------- 简历模块 -----------------
     */

    val CURRENT_JOB_STATE = mutableListOf(
            StringPickerItem(tittle = "离职-随时到岗", key = "1"),
            StringPickerItem(tittle = "在职-暂不考虑", key = "4"),
            StringPickerItem(tittle = "在职-考虑机会", key = "3"),
            StringPickerItem(tittle = "在职-月内到岗", key = "2")
    )

    /**
     * Keys are not in list order: 中专/中技 has key "7" but sits second, so a choice must be saved and
     * looked up by key, not by index.
     */
    val MAJOR = mutableListOf(
            StringPickerItem(tittle = "初中", key = "1"),
            StringPickerItem(tittle = "中专/中技", key = "7"),
            StringPickerItem(tittle = "高中", key = "2"),
            StringPickerItem(tittle = "大专", key = "3"),
            StringPickerItem(tittle = "本科", key = "4"),
            StringPickerItem(tittle = "硕士", key = "5"),
            StringPickerItem(tittle = "博士", key = "6")
    )


    /**
     * This is a var holding a mutable list, so both the reference and its items can be replaced,
     * and every picker that reads it sees the change.
     */
    var COMPANY_SIZE = mutableListOf(
            StringPickerItem(tittle = "0-20人", key = "1"),
            StringPickerItem(tittle = "20-99人", key = "2"),
            StringPickerItem(tittle = "100-499人", key = "3"),
            StringPickerItem(tittle = "500-999人", key = "4"),
            StringPickerItem(tittle = "1000-9999人", key = "5"),
            StringPickerItem(tittle = "10000人以上", key = "6")
    )

    /**
     * Keys "1" to "4" are the same strings as JobConstant.JOB_TYPE_SOCIAL, JOB_TYPE_GRADUATE,
     * JOB_TYPE_NEW_BEE and JOB_TYPE_PART_TIME, in that order.
     */
    var JOB_TYPE = mutableListOf(
            StringPickerItem(tittle = "全职", key = "1"),
            StringPickerItem(tittle = "应届生", key = "2"),
            StringPickerItem(tittle = "实习生", key = "3"),
            StringPickerItem(tittle = "兼职", key = "4")
    )


    var PART_TIME_PAY_TYPE = mutableListOf(
            StringPickerItem(tittle = "日结", key = "1"),
            StringPickerItem(tittle = "周结", key = "2"),
            StringPickerItem(tittle = "月结", key = "3"),
            StringPickerItem(tittle = "完工结", key = "4")
    )

    /**
     * Keys here start at "0", unlike most lists above, which start at "1"; AGE below does the
     * same.
     */
    var SEX = mutableListOf(
            StringPickerItem(tittle = "男", key = "0"),
            StringPickerItem(tittle = "女", key = "1")
    )

    var AGE = mutableListOf(
            StringPickerItem(tittle = "35以下", key = "0"),
            StringPickerItem(tittle = "35以上", key = "1")
    )

    /**
     * Each range divides evenly by its step: hourly (200-10)/10 = 19 steps, daily 900/50 = 18,
     * weekly 4300/100 = 43, monthly 48000/1000 = 48. unitType "1" to "4" follows list order.
     */
    val SALARY_BOUNDARY = mutableListOf(
            SalaryData(min = 10, max = 200, step = 10, unit = "元/时", unitType = "1"),
            SalaryData(min = 100, max = 1000, step = 50, unit = "元/日", unitType = "2"),
            SalaryData(min = 700, max = 5000, step = 100, unit = "元/周", unitType = "3"),
            SalaryData(min = 2000, max = 50000, step = 1000, unit = "元/月", unitType = "4")
    )

    /**
     * Keys "1" to "7" run in list order, from in-school up to over ten years.
     */
    val WORK_EXPERIENCE = mutableListOf(
            StringPickerItem(tittle = "在校/应届", key = "1"),
            StringPickerItem(tittle = "近期毕业", key = "2"),
            StringPickerItem(tittle = "1年以内", key = "3"),
            StringPickerItem(tittle = "1-3年", key = "4"),
            StringPickerItem(tittle = "3-5年", key = "5"),
            StringPickerItem(tittle = "5-10年", key = "6"),
            StringPickerItem(tittle = "10年以上", key = "7")
    )

    /**
     * Keys "1" to "6" follow list order.
     */
    val SALARY = mutableListOf(
            StringPickerItem(tittle = "3K以下", key = "1"),
            StringPickerItem(tittle = "3-5K", key = "2"),
            StringPickerItem(tittle = "3-10K", key = "3"),
            StringPickerItem(tittle = "10-20K", key = "4"),
            StringPickerItem(tittle = "20-50K", key = "5"),
            StringPickerItem(tittle = "50K以上", key = "6")

    )


}
