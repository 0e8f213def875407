/*
 * Lets the user pick industries from a tree list fetched over the network, in single or multi mode
 * chosen by the "single" extra (default true, limit 1, otherwise multiMax). Adapter callbacks keep
 * the select list in step with the checked leaves, and in multi mode each pick also adds a
 * tappable chip to layoutContent and refreshes the count label. Chips and adapter stay linked both
 * ways: removing in the adapter deletes the chip found by its text, and tapping a chip unchecks
 * the leaf at the positions it captured. Confirm returns the mode and the select list as the
 * activity result.
 */
package com.telvador.businessbase.ui

import android.content.Intent
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.common.commonlib.ext.showToast
import com.telvador.businessbase.R
import com.telvador.businessbase.adapter.IndustryTreeAdapter
import com.telvador.businessbase.base.BaseActivity
import com.telvador.businessbase.databinding.ActivityAllIndustryBinding
import com.telvador.businessbase.net.RequestUtils
import com.telvador.businessbase.net.response.IndustryLeafData

class SelectIndustryActivity : BaseActivity() {
    internal val binding: ActivityAllIndustryBinding by lazy {
        ActivityAllIndustryBinding.bind(containerView)
    }

    /**
     * Chosen leaves, sent back under "data" on confirm.
     */
    internal var select = arrayListOf<IndustryLeafData>()

    private val multiMax = 3
    private val adapter: IndustryTreeAdapter by lazy {
        IndustryTreeAdapter(
            intent.getBooleanExtra("single", true),
            if (intent.getBooleanExtra("single", true)) 1 else multiMax
        ).apply {
            operationCallback = object : IndustryTreeAdapter.OperationCallback {
                // A set replaces the whole list, so in single mode it holds just the latest pick;
                // null items are ignored in every callback.
                override fun onSet(item: IndustryLeafData?) {
                    if (item != null) {
                        select.clear()
                        select.add(item)
                    }
                }

                override fun onAdd(item: IndustryLeafData?, position: Int, parentPosition: Int) {
                    if (item != null) {
                        select.add(item)
                        // Chips and the counter exist only in multi mode; layoutMulti is hidden
                        // otherwise.
                        if (!intent.getBooleanExtra("single", true)) {
                            addTopSelect(item, position, parentPosition)
                            updateShowCount()
                        }
                    }
                }

                override fun onRemove(
                    item: IndustryLeafData?,
                    position: Int,
                    parentPosition: Int
                ) {
                    if (item != null) {
                        select.remove(item)
                        if (!intent.getBooleanExtra("single", true)) {
                            // locate the top chip showing this item
                            var chipIndex = -1
                            for (i in 0 until binding.layoutContent.childCount) {
                                with(binding.layoutContent.getChildAt(i) as TextView) {
                                    if (text == item.text + appendClose) {
                                        chipIndex = i
                                    }
                                }
                            }
                            // When no chip matches, the item is already out of select but the
                            // count label is left as it was.
                            if (chipIndex < 0 || chipIndex >= binding.layoutContent.childCount) return
                            binding.layoutContent.removeViewAt(chipIndex)
                            updateShowCount()
                        }
                    }
                }

            }
        }
    }

    internal fun updateShowCount() {
        // The count comes from the adapter, not from select.size; two picks show 2 over 3.
        binding.tvCount.text = "已选择（${adapter.count}/$multiMax）"
    }

    /**
     * onRemove finds chips by this exact suffix, so the chip text and the lookup must keep using
     * the same value.
     */
    internal val appendClose = "  ×"
    internal fun addTopSelect(item: IndustryLeafData, position: Int, parentPosition: Int) {
        binding.layoutContent.addView(
            TextView(this).apply {
                text = item.text + appendClose
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                gravity = Gravity.CENTER
                isSingleLine = true
                setPadding(
                    resources.getDimension(com.common.commonlib.R.dimen.font_7dp).toInt(),
                    resources.getDimension(com.common.commonlib.R.dimen.font_3dp).toInt(),
                    resources.getDimension(com.common.commonlib.R.dimen.font_7dp).toInt(),
                    resources.getDimension(com.common.commonlib.R.dimen.font_3dp).toInt(),
                )
                setTextColor(resources.getColor(R.color.theme))
                setBackgroundColor(resources.getColor(R.color.color_E9F8F0))
                // A chip tap undoes a pick from the top: it removes itself, drops the item,
                // unchecks the leaf at the parentPosition and position captured when the chip was
                // made, lowers the adapter's count and redraws the parent row.
                setOnClickListener {
                    binding.layoutContent.removeView(this)
                    select.remove(item)
                    adapter.data.let {
                        it[parentPosition].industryDtos?.get(position)
                            ?.check = false
                    }
                    adapter.doDescCount()
                    updateShowCount()
                    adapter.notifyItemChanged(parentPosition)
                }
            },
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = resources.getDimension(com.common.commonlib.R.dimen.font_8dp).toInt()
                marginEnd = resources.getDimension(com.common.commonlib.R.dimen.font_10dp).toInt()
            }
        )
    }

    override fun showTitle(): String {
        return "全部行业"
    }

    override fun activityContentId(): Int {
        return R.layout.activity_all_industry
    }

    override fun init() {
        binding.run {
            // Starts with no chips, whatever the layout declares.
            layoutContent.removeAllViews()
            rv.adapter = adapter
            btnClear.setOnClickListener {
                // Clear resets the adapter, the list, the chips and the counter together so they
                // stay in agreement.
                adapter.clear()
                select.clear()
                layoutContent.removeAllViews()
                updateShowCount()
                showToast("清除成功")
            }
            btnConfirm.setOnClickListener {
                setResult(
                    RESULT_OK,
                    Intent().apply {
                        // The mode is echoed back so the caller can read the list correctly.
                        putExtra("single", intent.getBooleanExtra("single", true))
                        putParcelableArrayListExtra("data", select)
                    }
                )
                finish()
            }
            layoutMulti.visibility =
                if (intent.getBooleanExtra("single", true)) View.GONE else View.VISIBLE
        }
        // Shows the zero count before any data arrives.
        updateShowCount()
        // Runs in lifecycleScope; the second lambda loads the response's data, or null, into the
        // adapter, and the third empties the adapter with null.
        RequestUtils.doRequestResult(
            lifecycleScope,
            { RequestUtils.request.getIndustryDataAll() },
            { adapter.setNewInstance(it?.data) },
            { adapter.setNewInstance(null) },
        )
    }


}
