/*
 * Lets the user choose up to five job keywords, from a list fetched for the job id in the intent
 * and from custom keywords kept in local storage, and returns them as one comma-joined string.
 * Each chosen keyword becomes a text chip in layoutSelect, and that layout's child count is the
 * five-item cap. Custom keywords are inflated rows in layoutCustom, each carrying its selected
 * state in the view tag. removeSelect undoes a choice in all three places: the chips, the
 * adapter's check flags and the custom row styling.
 */
package com.telvador.businessbase.ui.job

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.common.commonlib.ext.showToast
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.view.dialog.OnDialogListener
import com.telvador.businessbase.R
import com.telvador.businessbase.adapter.JobKeywordAdapter
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.bean.JobKeywordData
import com.telvador.businessbase.databinding.ActivityJobKeywordBinding
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.ui.dialog.EditLineDialog

class JobKeywordActivity : BaseActivity() {
    private val binding by lazy { ActivityJobKeywordBinding.bind(containerView) }
    private val adapter by lazy { JobKeywordAdapter() }
    /**
     * Added to chip text for display and stripped again in getSelectData; removeSelect finds a
     * chip by comparing its text with name plus this suffix, so all three uses depend on this
     * exact string.
     */
    private val appendClose = "  ×"
    /**
     * Sentinel entry placed last in layoutCustom; a row with this name opens the add dialog
     * instead of toggling, and its delete button is hidden.
     */
    private val customString = "＋自定义"

    override fun showTitle() = "职位关键词"

    override fun activityContentId() = R.layout.activity_job_keyword

    override fun init() {
        adapter.setOnItemClickListener { _, _, position ->
            if (binding.layoutSelect.childCount == 5 && !adapter.getItem(position).check) {
                showToast("最多选择5个")
                return@setOnItemClickListener
            }
            adapter.getItem(position).check = !adapter.getItem(position).check
            adapter.notifyItemChanged(position)
            adapter.getItem(position).apply {
                if (check) addSelect(this) else removeSelect(this)
            }
        }
        binding.rv.adapter = adapter
        getKeyword()
        // Clears any chips from the layout so the child count used as the cap starts at zero.
        binding.layoutSelect.removeAllViews()
        getCustomData()
        binding.btnSave.setOnClickListener {
            val intent = Intent()
            // The result is the chip names in chip order, such as "A,B", or an empty string when
            // nothing is chosen.
            intent.putExtra("keyword", getSelectData())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun getCustomData() {
        val list = ArrayList<JobKeywordData>()
        getSavedData().forEach { list.add(JobKeywordData(it)) }
        // The sentinel goes last, so saved keywords come first; rows added from the dialog are
        // inserted at index 0, ahead of both.
        list.add(JobKeywordData(customString))
        binding.layoutCustom.apply {
            removeAllViews()
            list.forEach { addView(getCustomView(it)) }
        }
    }

    private fun getSavedData(): List<String> {
        // All three storage helpers switch with the same argument and then use the same list key,
        // so reads, adds and removals refer to one stored list.
        MMKVUtils.switch_("")
        return MMKVUtils.getList("mmkv_job_keyword")
    }

    private fun removeMMKVData(data: String) {
        MMKVUtils.switch_("")
        MMKVUtils.removeListItem("mmkv_job_keyword", data)
    }

    private fun addMMKVData(data: String) {
        MMKVUtils.switch_("")
        MMKVUtils.addIntoList("mmkv_job_keyword", data)
    }

    private fun showAddCustomDialog() {
        EditLineDialog(this,
            object : OnDialogListener<String> {
                override fun onPositive(value: String) {
                    // The new row starts unselected and is also persisted, so it appears again the
                    // next time getCustomData runs.
                    binding.layoutCustom.addView(getCustomView(JobKeywordData(value)), 0)
                    addMMKVData(value)
                }

                override fun onNegative() {}
            },
            "输入职位关键词，不超过10个字", "请输入", "请输入").show()
    }

    private fun getCustomView(data: JobKeywordData): View {
        val view = LayoutInflater.from(this).inflate(R.layout.item_job_keyword_custom, null, false)
        // the tag holds whether this custom keyword is currently selected
        view.tag = data.check
        view.findViewById<TextView>(R.id.tv_content).apply {
            text = data.name
            setOnClickListener {
                if (data.name == customString) {
                    showAddCustomDialog()
                } else {
                    // A tag of true means this row is already selected, so the tap deselects it
                    // everywhere.
                    if (view.tag as Boolean) {
                        removeSelect(data)
                    } else {
                        // canAdd is read before addSelect because addSelect adds a chip and raises
                        // the count; with four chips it is true and the row turns selected, but
                        // with five addSelect only shows the toast and the row keeps its style.
                        val canAdd = binding.layoutSelect.childCount < 5
                        addSelect(data)
                        if (canAdd) customItemUpdate(view)
                    }
                }
            }
            setTextColor(view.resources.getColor(if (data.name == customString) R.color.theme else R.color.color_text))
        }
        view.setBackgroundResource(if (data.name == customString) R.drawable.bg_half_theme_sideline_theme_r2 else R.drawable.bg_gray_r2)
        view.findViewById<TextView>(R.id.btn_delete).apply {
            visibility = if (data.name == customString) View.GONE else View.VISIBLE
        }.setOnClickListener {
            // The view is removed from layoutCustom first, so removeSelect's pass over the custom
            // rows no longer finds it and only clears the chip and any matching list item.
            removeCustomView(view, data)
        }
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.marginEnd = view.resources.getDimension(com.common.commonlib.R.dimen.font_10dp).toInt()
        layoutParams.topMargin = view.resources.getDimension(com.common.commonlib.R.dimen.font_8dp).toInt()
        view.layoutParams = layoutParams
        return view
    }

    private fun removeCustomView(view: View, data: JobKeywordData) {
        binding.layoutCustom.removeView(view)
        removeMMKVData(data.name)
        removeSelect(data)
    }

    private fun getSelectData(): String {
        val builder = StringBuilder()
        binding.layoutSelect.run {
            for (i in 0 until childCount) {
                // Every chip is a TextView built by addSelect; its text "Java  ×" becomes "Java"
                // here.
                val s = getChildAt(i).let { (it as TextView).text.toString() }
                if (i != 0) builder.append(",")
                builder.append(s.replace(appendClose, ""))
            }
        }
        return builder.toString()
    }

    private fun getKeyword() {
        RequestUtils.doRequestResult(lifecycleScope, {
            // The job id comes from the "id" extra and is 0 when the extra is missing; on failure
            // the list is shown empty.
            RequestUtils.request.jobKeyword(intent.getIntExtra("id", 0))
        }, {
            adapter.setNewInstance(it?.data)
        }, {
            adapter.setNewInstance(arrayListOf())
        })
    }

    private fun addSelect(data: JobKeywordData) {
        // Custom rows reach this check directly, so this toast is their only cap enforcement.
        if (binding.layoutSelect.childCount == 5) {
            this.showToast("最多选择5个")
            return
        }
        val textView = TextView(this)
        textView.text = data.name + appendClose
        textView.textSize = 12f
        textView.gravity = Gravity.CENTER
        textView.setSingleLine()
        textView.setPadding(
            textView.resources.getDimension(com.common.commonlib.R.dimen.font_7dp).toInt(),
            textView.resources.getDimension(com.common.commonlib.R.dimen.font_3dp).toInt(),
            textView.resources.getDimension(com.common.commonlib.R.dimen.font_7dp).toInt(),
            textView.resources.getDimension(com.common.commonlib.R.dimen.font_3dp).toInt()
        )
        textView.setTextColor(textView.resources.getColor(R.color.theme))
        textView.setBackgroundColor(textView.resources.getColor(R.color.color_E9F8F0))
        // Tapping a chip deselects its keyword everywhere, not only the chip.
        textView.setOnClickListener {
            removeSelect(data)
        }
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = resources.getDimension(com.common.commonlib.R.dimen.font_8dp).toInt()
        layoutParams.marginEnd = resources.getDimension(com.common.commonlib.R.dimen.font_10dp).toInt()
        binding.layoutSelect.addView(textView, layoutParams)
    }

    private fun removeSelect(data: JobKeywordData) {
        binding.layoutSelect.run {
            // childCount is read once, so after a removal the later indices can run past the end;
            // getChildAt then returns null and the check skips them.
            for (i in 0 until childCount) {
                if (getChildAt(i) == null) continue
                if ((getChildAt(i) as TextView).let { it.text == data.name + appendClose }) {
                    removeViewAt(i)
                }
            }
        }
        // Every list item with the same name is unchecked, so a custom keyword matching a fetched
        // keyword clears that item too.
        adapter.data.forEachIndexed { index, item ->
            if (data.name == item.name) {
                if (item.check) {
                    adapter.getItem(index).check = false
                    adapter.notifyItemChanged(index)
                }
            }
        }
        binding.layoutCustom.run {
            for (i in 0 until childCount) {
                val view = getChildAt(i) ?: continue
                // customItemUpdate flips the tag rather than setting it to false, so this relies
                // on the matching row being marked selected.
                if (data.name == view.findViewById<TextView>(R.id.tv_content).text.toString()) {
                    customItemUpdate(view)
                }
            }
        }
    }

    /**
     * A missing tag counts as unselected; the state is flipped, true giving theme-coloured
     * background and text and false giving a gray background with color_33 text, and the new state
     * is written back to the tag.
     */
    private fun customItemUpdate(view: View?) {
        view ?: return
        val flag = if (view.tag == null) false else view.tag as Boolean
        val newFlag = !flag
        if (newFlag) {
            view.findViewById<LinearLayout>(R.id.root).setBackgroundResource(R.drawable.bg_half_theme_sideline_theme_r2)
            view.findViewById<TextView>(R.id.tv_content).run {
                setTextColor(resources.getColor(R.color.theme))
            }
            view.findViewById<TextView>(R.id.btn_delete).run {
                setTextColor(resources.getColor(R.color.theme))
            }
        } else {
            view.findViewById<LinearLayout>(R.id.root).setBackgroundResource(R.drawable.bg_gray_r2)
            view.findViewById<TextView>(R.id.tv_content).run {
                setTextColor(resources.getColor(com.common.commonlib.R.color.color_33))
            }
            view.findViewById<TextView>(R.id.btn_delete).run {
                setTextColor(resources.getColor(com.common.commonlib.R.color.color_33))
            }
        }
        view.tag = newFlag
    }
}
