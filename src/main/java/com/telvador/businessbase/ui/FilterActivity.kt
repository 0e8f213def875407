/*
 * Builds a filter screen whose option groups depend on a stored company-account flag. Company
 * users get age, sex, experience, education, salary, job-status and major groups; other users get
 * education, salary, experience, industry and company-size groups. Group data is loaded over the
 * network in init, and getParentItem turns each option list into a group with a leading "全部"
 * child, preselecting the option whose flag matches a value passed in the launch intent. The major
 * group (index 6) and industry group (index 3) each show at most 14 options, and the tv_more child
 * can add one picked from a popup or from another screen. Confirm gathers the checked flags into a
 * comma-joined string and returns it as the result, together with a count and the chosen names.
 */
package com.telvador.businessbase.ui

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.R
import com.telvador.businessbase.adapter.FilterAdapter
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.bean.FilterChild
import com.telvador.businessbase.bean.FilterParent
import com.telvador.businessbase.bean.StringPickerItem
import com.telvador.businessbase.constant.BaseConstant
import com.telvador.businessbase.databinding.ActivityFilterBinding
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.response.IndustryLeafData
import com.telvador.businessbase.net.response.MajorDataResponse
import com.telvador.businessbase.ui.dialog.WindowMajor

class FilterActivity:BaseActivity() {

    /**
     * Number of checked children that are not "all"; getSelectData recomputes it, and clearing
     * sets it to zero.
     */
    private var count = 0
    private val binding:ActivityFilterBinding by lazy {
        ActivityFilterBinding.bind(containerView)
    }
    /**
     * Parsed from the parent flag of a checked industry child in getSelectData; 0 after clearing.
     */
    private var industryTypeId = 0

    override fun showTitle(): String = ""

    override fun showToolbar(): Boolean = false


    override fun activityContentId(): Int {
        return R.layout.activity_filter
    }

    override fun getStatusBarColor(): Int {
        return resources.getColor(R.color.color_DCFFED)
    }

    /**
     * Lets onActivityResult recognise the result coming back from SelectIndustryActivity.
     */
    private val REQUEST_SELECT_INDUSTRY = 2345

    private val adapter by lazy {
        val activity = this@FilterActivity
        FilterAdapter().also { adapter->
            adapter.addChildClickViewIds(R.id.tv_more)
            // The listener ignores which group's tv_more was tapped; the branch taken depends only
            // on the stored account flag.
            adapter.setOnItemChildClickListener { _, _, _ ->
                MMKVUtils.switch_("mmkv_user")
                if(MMKVUtils.getBoolean("mmkv_user_is_company")){
                    RequestUtils.doRequestResult(activity.lifecycleScope,{
                        RequestUtils.request.majorList()
                    },{
                        // A null body becomes an empty list, so the popup still opens.
                        val data = it?.data?:ArrayList()
                        showMajorWindow(data)
                    },{
                        showToast(it?.msg ?: "获取数据失败")
                    })
                }else{
                    val intent = Intent(activity,SelectIndustryActivity::class.java)
                    intent.putExtra("single",true)
                    startActivityForResult(intent,REQUEST_SELECT_INDUSTRY)
                }
            }
        }
    }

    /**
     * On a positive pick, a major that is not yet shown is appended and group 6 is rebuilt with it
     * as the default so it becomes checked. A major that is already listed is selected in place
     * instead.
     */
    private fun showMajorWindow(data: List<MajorDataResponse>) {
        WindowMajor(this,data).apply {
            setListener(object : OnDialogListener<MajorDataResponse>{
                override fun onPositive(value: MajorDataResponse) {
                    val item = StringPickerItem(value.majorName,""+value.id)
                    if(!majorShowList.contains(item)){
                        // At 14 entries the last one is dropped before appending, so the list
                        // never grows past 14 and the new pick takes the final slot.
                        if(majorShowList.size >= 14){
                            majorShowList.removeLast()
                        }
                        majorShowList.add(item)
                        // Index 6 is the major group, given the order getCompanyFilterData adds
                        // groups: age, sex, experience, education, salary, status, major.
                        this@FilterActivity.adapter.data[6] = this@FilterActivity.getParentItem("专业",majorShowList,""+value.id)
                        this@FilterActivity.adapter.notifyItemChanged(6)
                    }else{
                        // Stays 0 if no flag matches; if several match, the last one wins. For
                        // example, a match at index 2 selects child 3.
                        var position = 0
                        majorShowList.forEachIndexed { index, majorItem ->
                            if(majorItem.flag == value.id.toString()){
                                position = index
                            }
                        }
                        // the first child of every group is the "全部" entry
                        this@FilterActivity.adapter.data[6].adapter.updateSelect(position+1)
                    }
                }

                override fun onNegative() {

                }

            })
            // The window is shown dimmed to 0.5 alpha, and the dismiss listener restores full
            // alpha.
            val activity = this@FilterActivity
            setOnDismissListener {
                activity.setBackgroundAlpha(1.0f)
            }
            setBackgroundAlpha(0.5f)
            show(window.decorView)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returns on a non-OK industry result or on any null intent, so the extras read below are
        // only taken from a successful pick.
        if ((requestCode == REQUEST_SELECT_INDUSTRY && resultCode != RESULT_OK) || data ==null){
            return
        }
        when(requestCode){
            REQUEST_SELECT_INDUSTRY->{
               // A missing "data" extra ends handling through the elvis return.
               val list = data.getParcelableArrayListExtra<IndustryLeafData>("data")?.toMutableList()
                updateSelectIndustry(list ?: return)
            }
        }
    }

    /**
     * Mirrors the major branch of showMajorWindow but only uses the first picked leaf. Group 3 is
     * the industry group in the order getPersonFilterData builds.
     */
    private fun updateSelectIndustry(list: MutableList<IndustryLeafData>) {
        if(list.isEmpty()){
            return
        }
        val data = list[0]
        var item = StringPickerItem(data.text,data.id.toString())
        // The parent item carries typeId as its flag, which getSelectData later reads back into
        // industryTypeId.
        item.parent = StringPickerItem("",data.typeId.toString())
        if(!industryShowList.contains(item)){
            if(industryShowList.size >= 14){
                industryShowList.removeLast()
            }
            industryShowList.add(item)
            adapter.data[3] = getParentItem("行业分类",industryShowList,data.id.toString())
            adapter.notifyItemChanged(3)
        }else{
            var position = 0
            industryShowList.forEachIndexed { index, industryItem ->
                if(industryItem.flag == data.id.toString()){
                    position = index
                }
            }
            adapter.data[3].adapter.updateSelect(position+1)
        }
    }

    override fun init() {
        binding.btnBack.setOnClickListener {
            toolbarBack()
        }
        binding.rv.adapter = adapter
        // Clearing resets both the adapter's selection and the cached names and ids, so a confirm
        // made afterwards reports nothing stale.
        binding.btnClear.setOnClickListener {
            adapter.clearSelect()
            majorName = ""
            industryTypeId = 0
            industryName = ""
            count = 0
            showToast("清除成功")
        }
        binding.btnConfirm.setOnClickListener {
            val intent = Intent()
            // getSelectData runs while this first extra is built, before count, majorName,
            // industryName and industryTypeId are read. The later extras depend on that order to
            // get fresh values.
            intent.putExtra("filters",getSelectData())
            intent.putExtra("count",count)
            intent.putExtra("majorName",majorName)
            intent.putExtra("industryName",industryName)
            intent.putExtra("industryTypeId",industryTypeId)
            setResult(RESULT_OK,intent)
            finish()
        }
        // Loads only the data set that matches the account type. The adapter stays empty until the
        // request finishes.
        MMKVUtils.switch_("mmkv_user")
        if(MMKVUtils.getBoolean("mmkv_user_is_company")){
            getMajorData()
        }else{
            getIndustryData()
        }
    }

    private var majorName: String? = ""
    private var industryName: String? = ""
    /**
     * Walks every group's children. Each checked child contributes its flag, including "all", but
     * only non-"all" children raise count and update the names. For example, checked "all" in
     * education and "3" in salary give "all,3" with count 1. Names keep their previous values when
     * only "all" is checked in their group.
     */
    private fun getSelectData():String{
        val stringBuilder = StringBuilder()
        count = 0
        adapter.data.forEach {
            it.children.forEach {child->
                if(child.check){
                    if(child.text.flag != "all") {
                        count++
                        if (it.text == "专业") {
                            majorName = child.text.content
                        }

                        if (it.text == "行业分类") {
                            industryName = child.text.content
                            child.text.parent?.flag?.let { flag ->
                                industryTypeId = flag.ifBlank { "0" }.toInt()
                            }
                        }
                    }
                    // The first flag is appended without a leading comma.
                    if(stringBuilder.isBlank()){
                        stringBuilder.append(child.text.flag)
                    }else{
                        stringBuilder.append(",").append(child.text.flag)
                    }
                }
            }
        }
        return stringBuilder.toString()
    }


    /**
     * Each option becomes a child that is checked when its flag equals defaultItem. selectIndex is
     * the first match's index plus one, because "全部" is inserted at the front. For example, flags
     * ["1","2","3"] with default "2" give children 全部, 1, 2 (checked), 3 and selectIndex 2. When
     * nothing matches, 全部 is checked and selectIndex is 0.
     */
    private fun getParentItem(name:String,options:List<StringPickerItem>,defaultItem:String):FilterParent{
        var hasAll = false
        var select = 0
        val items = mutableListOf<FilterChild>()
        options.forEachIndexed { index, stringPickerItem ->
            if(!hasAll){
                if(defaultItem == stringPickerItem.flag){
                    hasAll = true
                    select = index + 1
                }
            }
            items.add(FilterChild(stringPickerItem,defaultItem == stringPickerItem.flag))
        }
        // This insert happens after the loop, which is why the positions computed above are offset
        // by one.
        items.add(0,FilterChild(StringPickerItem("全部","all"),!hasAll))
        return FilterParent(name,items,selectIndex = select)
    }


    private fun getIndustryData(){
        RequestUtils.doRequestResult(lifecycleScope,{
            RequestUtils.request.getIndustryDataAll()
        },{
            // Only the first entry's industryDtos are used, capped at 14. An empty response or a
            // failure still builds every group, with no industry options, so the other groups
            // display.
            if(it != null && !it.data.isNullOrEmpty()){
                adapter.setNewInstance(getPersonFilterData(industries = it.data?.get(0)?.industryDtos?.take(14)?.toMutableList()))
            }else{
                adapter.setNewInstance(getPersonFilterData(industries = ArrayList()))
            }
        },{
            adapter.setNewInstance(getPersonFilterData(industries = ArrayList()))
        })
    }

    private var industryShowList = mutableListOf<StringPickerItem>()


    private fun getPersonFilterData(industries: List<IndustryLeafData>?):MutableList<FilterParent>{
        val major = getParentItem("学历要求",BaseConstant.MAJOR,intent.getStringExtra("filter_edu")?:"")
        val salary = getParentItem("薪资待遇",BaseConstant.SALARY,intent.getStringExtra("filter_salary")?:"")
        val experience = getParentItem("经验要求",getExperienceExpand(),intent.getStringExtra("filter_exp")?:"")
        val size = getParentItem("公司规模",BaseConstant.COMPANY_SIZE,intent.getStringExtra("filter_size")?:"")
        // Replaced on each rebuild, so later additions through updateSelectIndustry start from
        // this fresh list.
        industryShowList = mutableListOf()
        industries?.forEach {
            industryShowList.add(StringPickerItem(it.text,it.id.toString()).apply {
                parent = StringPickerItem("",it.typeId.toString())
            })
        }
        // An industry passed in the launch intent uses -1 as the default id and 0 as the default
        // type id. It is added only when its name is not blank.
        var industryItem = StringPickerItem(intent.getStringExtra("filter_industry_name"),intent.getIntExtra("filter_industry",-1).toString())
        industryItem.parent = StringPickerItem("",intent.getIntExtra("filter_industry_type_id",0).toString())
        if(!intent.getStringExtra("filter_industry_name").isNullOrBlank()){
            if(!industryShowList.contains(industryItem)){
                if(industryShowList.size >= 14){
                    industryShowList.removeLast()
                }
                industryShowList.add(industryItem)
            }
        }
        // When no id was given, "all" is passed as the default, so no option matches and 全部 ends
        // up checked.
        val industry = getParentItem("行业分类",industryShowList,if(intent.getIntExtra("filter_industry",-1) < 0) "all" else intent.getIntExtra("filter_industry",-1).toString())
        // The industry group must stay at index 3, because updateSelectIndustry writes there.
        return mutableListOf<FilterParent>().apply {
            add(major)
            add(salary)
            add(experience)
            add(industry)
            add(size)
        }
    }

    private var majorShowList = mutableListOf<StringPickerItem>()

    private fun getMajorData(){
        RequestUtils.doRequestResult(lifecycleScope,{
            RequestUtils.request.majorAllList()
        },{
            // A null body is passed through. getCompanyFilterData then leaves majorShowList with
            // at most the major taken from the intent.
            adapter.setNewInstance(getCompanyFilterData(majors = it?.data))
        },{
            adapter.setNewInstance(getCompanyFilterData(majors = ArrayList()))
        })
    }

    private fun getCompanyFilterData(majors:List<MajorDataResponse>?):MutableList<FilterParent>{
        val age = getParentItem("年龄",BaseConstant.AGE,intent.getStringExtra("filter_age")?:"")
        val sex = getParentItem("性别",BaseConstant.SEX,intent.getStringExtra("filter_sex")?:"")
        val experience = getParentItem("经验要求",getExperienceExpand(),intent.getStringExtra("filter_exp")?:"")
        val major = getParentItem("学历要求",BaseConstant.MAJOR,intent.getStringExtra("filter_edu")?:"")
        val salary = getParentItem("薪资待遇",BaseConstant.SALARY,intent.getStringExtra("filter_salary")?:"")
        val status = getParentItem("求职状态",BaseConstant.CURRENT_JOB_STATE,intent.getStringExtra("filter_state")?:"")
        majorShowList = mutableListOf()
        majors?.let {
            // Keeps at most the first 14 majors from the response.
            for(i in 0 until (if(it.size > 14) 14 else it.size)){
                majorShowList.add(StringPickerItem(it[i].majorName,it[i].id.toString()))
            }
        }
        // Takes the name from "filterMajorName" and the id from "filter_major". The item is added
        // only when that id is present and not already shown.
        var majorItem = StringPickerItem(intent.getStringExtra("filterMajorName"),intent.getStringExtra("filter_major"))
        if(!intent.getStringExtra("filter_major").isNullOrEmpty()){
            if(!majorShowList.contains(majorItem)){
                if(majorShowList.size >= 14){
                    majorShowList.removeLast()
                }
                majorShowList.add(majorItem)
            }
        }
        val profession = getParentItem("专业",majorShowList,intent.getStringExtra("filter_major")?:"")
        return mutableListOf<FilterParent>().apply {
            add(age)
            add(sex)
            add(experience)
            add(major)
            add(salary)
            add(status)
            add(profession)
        }
    }
}
