package com.telvador.businessbase.home

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.commonlib.utils.GlideUtils
import com.common.commonlib.utils.MMKVUtils
import com.common.commonlib.utils.MathUtils
import com.common.commonlib.view.widget.BannerView
import com.common.commonlib.view.widget.IndicatorPointView
import com.telvador.businessbase.R
import com.telvador.businessbase.bean.HomeBannerItemData
import com.telvador.businessbase.bean.HomeServiceItemData
import com.telvador.businessbase.constant.BaseConstant
import com.telvador.businessbase.home.item.HomeBannerItem
import com.telvador.businessbase.home.item.HomeFilterItem
import com.telvador.businessbase.home.item.HomeLabelItem
import com.telvador.businessbase.home.item.HomePersonItem
import com.telvador.businessbase.home.item.HomeSearchItem
import com.telvador.businessbase.home.item.HomeServiceItem
import com.telvador.businessbase.home.item.HomeWorkItem
import com.telvador.businessbase.home.item.IHomeItem
import com.telvador.businessbase.interfaces.OnServiceClickListener

/**
 * Multi-type list adapter for a home screen. The search, banner, service, label and filter rows
 * sit at the positions given in defaultPositionMap and are refreshed in place by the set* methods.
 * Person and work rows are bound from their data items, and their taps are forwarded to the
 * OnHomeClickListener.
 */
class HomeAdapter() : BaseMultiItemQuickAdapter<IHomeItem, BaseViewHolder>(), LoadMoreModule {
    /**
     * Receives every tap that convert forwards. Each call site uses ?., so taps are silently
     * ignored while this is null.
     */
    private var homeClickListener: OnHomeClickListener? = null
    /**
     * Holds the BannerView from the most recent banner bind and is overwritten each time that row
     * is rebound. It stays null until the banner row is first bound.
     */
    var banner: BannerView? = null
    // item type -> fixed position in the list
    private val defaultPositionMap = mutableMapOf<Int, Int>(
        BaseConstant.HOME_ITEM_SEARCH to 0,
        BaseConstant.HOME_ITEM_BANNER to 1,
        BaseConstant.HOME_ITEM_SERVICE to 2,
        BaseConstant.HOME_ITEM_LABEL to 3,
        BaseConstant.HOME_ITEM_FILTER to 4,
    )

    /**
     * Each item type must be registered with its layout before rows are inflated. Label and filter
     * share one container layout because convert fills it with a view supplied from outside.
     */
    init {
        addItemType(BaseConstant.HOME_ITEM_SEARCH, R.layout.item_home_search)
        addItemType(BaseConstant.HOME_ITEM_BANNER, R.layout.item_home_banner)
        addItemType(BaseConstant.HOME_ITEM_SERVICE, R.layout.item_home_service)
        addItemType(BaseConstant.HOME_ITEM_LABEL, R.layout.item_home_view_container)
        addItemType(BaseConstant.HOME_ITEM_FILTER, R.layout.item_home_view_container)
        addItemType(BaseConstant.HOME_ITEM_PERSON, R.layout.item_home_person)
        addItemType(BaseConstant.HOME_ITEM_WORK, R.layout.item_job_home)
    }

    /**
     * Passing null switches off all forwarded clicks, including banner, service and report-free
     * row taps.
     */
    fun setOnHomeClickListener(listener: OnHomeClickListener?) {
        homeClickListener = listener
    }


    /**
     * Binds one row according to its itemType. Each branch casts item to the matching class, so an
     * item whose itemType disagrees with its class fails with ClassCastException. A type without a
     * branch keeps its inflated layout unchanged.
     */
    override fun convert(helper: BaseViewHolder, item: IHomeItem) {
        when (item.itemType) {
            BaseConstant.HOME_ITEM_BANNER -> {
                val indicatorPointView = helper.getView<IndicatorPointView>(R.id.indicator)
                banner = helper.getView(R.id.bannerView)
                banner?.apply {
                    val homeBannerItem = item as HomeBannerItem
                    // The indicator size is read from the banner after setData, so the dot count
                    // follows the list just loaded.
                    setData(homeBannerItem.list)
                    indicatorPointView.size = size
                    setOnItemClickListener(object : BannerView.OnItemClickListener {
                        override fun onItemClick(
                            position: Int,
                            item: BannerView.IBannerItem
                        ) {
                            homeClickListener?.onBanner(item as HomeBannerItemData)
                        }

                    })
                    // Keeps the highlighted indicator dot in step with the banner page currently
                    // shown.
                    setOnChangeListener(object : BannerView.OnChangeListener {
                        override fun onCurrent(index: Int) {
                            indicatorPointView.index = index
                        }
                    })
                }
            }

            BaseConstant.HOME_ITEM_PERSON -> {

                val personItem = item as HomePersonItem

                // The divider is hidden only when both company and profession are null or blank.
                // If either one has text, the divider stays visible.
                val companyBlank = personItem.companyName.isNullOrBlank()
                val jobBlank = personItem.professionName.isNullOrBlank()

                // Null fields become empty text. A null workYear leaves just "年" in tv_year.
                helper.setText(R.id.tv_name, personItem.name.orEmpty())
                    .setText(R.id.tv_year, "${personItem.workYear ?: ""}年")
                    .setText(R.id.tv_salary, personItem.exceptSalary.orEmpty())
                    .setText(R.id.tv_major, personItem.highEducationName.orEmpty())
                    .setText(R.id.tv_company, personItem.companyName.orEmpty())
                    .setText(R.id.tv_job, personItem.professionName.orEmpty())
                    .setText(R.id.tv_advantage, personItem.advantage.orEmpty())

// 设置分割线
                helper.getView<View>(R.id.divider).visibility =
                    if (companyBlank && jobBlank) View.GONE else View.VISIBLE

// 图片或特殊字段
                MMKVUtils.switch_("mmkv_user")
                // The user type is read after the MMKVUtils.switch_ call on "mmkv_user", so the
                // order of these two calls matters.
                val userType = MMKVUtils.getString("mmkv_user_type")


                // When the stored user type equals "02", the advantage text and photo are hidden.
                // Any other value, including null, shows both and loads headImg into the photo.
                if (userType == "02") {// 特殊使用类型
                    helper.setGone(R.id.tv_advantage, true)
                    helper.setGone(R.id.img_person, true)
                } else {// 普通使用
                    helper.setGone(R.id.tv_advantage, false)
                    helper.setGone(R.id.img_person, false)
                    GlideUtils.show(context, personItem.headImg, helper.getView(R.id.img_person))
                }

// 标签
                addLabels(helper.getView(R.id.layout_labels), personItem.label?.split(",")?.toMutableList())

// 点击
                helper.getView<RelativeLayout>(R.id.root).setOnClickListener {
                    homeClickListener?.onPerson(personItem)
                }

                // The report dialog opens only on a live Activity, because a dialog needs a window
                // from a running Activity. Otherwise the thank-you toast appears at once, without
                // asking for a reason.
                helper.getView<TextView>(R.id.report).setOnClickListener {
                    val safeContext = context
                    if (safeContext is Activity && !safeContext.isFinishing && !safeContext.isDestroyed) {
                        showPersonReportDialog(context, 1234, personItem.name)
                    } else {
                        Toast.makeText(context, "举报已提交，感谢反馈。", Toast.LENGTH_SHORT).show()
                    }
                }

            }


            BaseConstant.HOME_ITEM_WORK -> {
                val workItem = item as HomeWorkItem
                // The salary text appends the month count only when MathUtils.isZero rejects it.
                // For example, salary "10k" with salaryMonth 13 gives "10k·13薪". The user line
                // gives "creator · post", or just the creator when the post name is null or blank.
                helper.setText(R.id.tv_name, workItem.professionName.orEmpty())
                    .setText(
                        R.id.tv_company,
                        "${workItem.companyName.orEmpty()}    ${workItem.companySizeName.orEmpty()}"
                    )
                    .setText(
                        R.id.tv_salary,
                        workItem.salary.orEmpty() + (if (MathUtils.isZero(workItem.salaryMonth))"" else  "·" + "${workItem.salaryMonth}薪")
                    )
                    .setText(R.id.tv_city, workItem.areaName.orEmpty())
                    .setText(R.id.tv_user,
                        "${workItem.creator ?: ""}" + (if (workItem.creatorPostName.isNullOrBlank()) "" else " · " +
                        "${workItem.creatorPostName ?: ""}"))
                // postKey is split on commas, so "a,b" produces two label chips. A null postKey
                // hides the label row.
                addLabels(helper.getView(R.id.layout_label), workItem.postKey?.split(",")?.toMutableList())
                helper.getView<LinearLayout>(R.id.root).setOnClickListener {
                    homeClickListener?.onWork(workItem)
                }

                // Uses the same live-Activity guard as the person row, but passes this item's id
                // and profession name to showReportDialog.
                helper.getView<TextView>(R.id.report).setOnClickListener {
                    val safeContext = context
                    if (safeContext is Activity && !safeContext.isFinishing && !safeContext.isDestroyed) {
                        showReportDialog(context, workItem.id, workItem.professionName)
                    } else {
                        Toast.makeText(context, "举报已提交，感谢反馈。", Toast.LENGTH_SHORT).show()
                    }
                }

            }
            BaseConstant.HOME_ITEM_SERVICE -> {
                val homeServiceItem = item as HomeServiceItem
                // A new inner adapter and layout manager are created on every bind, so nothing
                // carries over from a previous binding of this row.
                val adapter = HomeServiceAdapter()
                // The tap reads the id from the inner adapter's data at the tapped position and
                // sends "" when that id is null.
                adapter.setOnItemClickListener { adapt, view, position ->
                    homeClickListener?.onServiceClick(adapter.data[position].id ?: "")
                }
                val layoutManager = getServiceLayoutManager(homeServiceItem.list?.size ?: 0)
                helper.getView<RecyclerView>(R.id.rv_service).apply {
                    this.layoutManager = layoutManager
                    this.adapter = adapter
                }
                // The list is set after the layout manager and adapter are attached. A null list
                // counts as size 0, which hides the indicator.
                adapter.setNewInstance(homeServiceItem.list)
                updateIndicator(layoutManager, helper, homeServiceItem.list?.size ?: 0)
            }

            BaseConstant.HOME_ITEM_LABEL -> {
                helper.getView<LinearLayout>(R.id.root).apply {
                    // Clearing the container first removes any view left by an earlier bind. The
                    // supplied view is then detached from its old parent, because addView throws
                    // IllegalStateException for a view that already has one.
                    removeAllViews()
                    val view = (item as HomeLabelItem).view
                    // ✅ 检查是否已有父容器，防止 "already has a parent"
                    view?.let {
                        (it.parent as? ViewGroup)?.removeView(it)
                        addView(it)
                    }
                }
            }

            // Handles the same reuse of an external view as the label row, but wraps the view in
            // full-width layout params with margins.
            BaseConstant.HOME_ITEM_FILTER -> {
                val root = helper.getView<LinearLayout>(R.id.root)
                root.apply {
                    removeAllViews()
                    (item as HomeFilterItem).view?.let { view ->
                        (view.parent as? ViewGroup)?.removeView(view)

                        val params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // The horizontal margins use the font_10dp dimension, the bottom
                            // margin half of it, and the top margin zero. For example, 20px gives
                            // margins of 20, 0, 20, 10.
                            val margin = root.context.resources.getDimension(com.common.commonlib.R.dimen.font_10dp).toInt()
                            setMargins(margin, 0, margin, margin / 2)
                        }

                        addView(view, params)
                    }
                }
            }



            // The hint comes from HomeSearchItem, which setSearch updates. A tap on the field
            // calls onSearch.
            BaseConstant.HOME_ITEM_SEARCH -> {
                val view = helper.getView<TextView>(R.id.tv_search)
                view.hint = (item as HomeSearchItem).hint
                view.setOnClickListener {
                    homeClickListener?.onSearch()
                }
            }
        }
    }




    /**
     * Builds a report dialog containing a multi-line input inside a ScrollView. The submit button
     * accepts a reason only after it passes the length check.
     */
    fun showPersonReportDialog(context: Context, postId: Int, postTitle: String?) {
        val editText = EditText(context).apply {
            hint = "请输入举报原因，例如：虚假职位、诱导下载、涉嫌诈骗等"
            minLines = 3
            maxLines = 6
            isSingleLine = false
            setPadding(32, 32, 32, 32)
            background = null // 去除默认边框
        }

        val scrollView = ScrollView(context).apply {
            addView(editText)
            setPadding(16, 16, 16, 16)
        }

        // Because the dialog is not cancelable, back presses and outside touches leave it open.
        // Only the two buttons can close it.
        val dialog = AlertDialog.Builder(context)
            .setTitle("举报岗位")
            .setMessage("您正在举报岗位：${postTitle ?: "未知岗位"}")
            .setView(scrollView)
            .setCancelable(false)
            .setPositiveButton("提交", null) // 设置为 null，防止默认点击关闭对话框
            .setNegativeButton("取消") { d, _ -> d.dismiss() }
            .create()

        // The real submit handler is attached in OnShowListener because getButton returns the
        // button only after the dialog is shown. Replacing its click listener also stops
        // AlertDialog's automatic dismissal, so a rejected reason keeps the dialog open.
        dialog.setOnShowListener {
            val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setOnClickListener {
                // The reason is trimmed before the check. For example, "  abc  " becomes 3
                // characters and is rejected, while "abcde" passes, shows the toast and closes the
                // dialog.
                val reason = editText.text.trim()
                if (reason.length < 5) {
                    Toast.makeText(context, "举报原因至少 5 个字", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                Toast.makeText(context, "举报已提交，感谢反馈。", Toast.LENGTH_SHORT).show()
                dialog.dismiss()
            }
        }

        dialog.show()
    }

    /**
     * Matches showPersonReportDialog except that the input keeps its default background. The
     * cancel button gets a null listener, which AlertDialog still treats as a dismiss.
     */
    fun showReportDialog(context: Context, postId: Int, postTitle: String?) {
        val editText = EditText(context).apply {
            hint = "请输入举报原因，例如：虚假职位、诱导下载、涉嫌诈骗等"
            minLines = 3
            maxLines = 6
            isSingleLine = false
            setPadding(32, 32, 32, 32)
        }

        val scrollView = ScrollView(context).apply {
            addView(editText)
            setPadding(16, 16, 16, 16)
        }

        val dialog = AlertDialog.Builder(context)
            .setTitle("举报岗位")
            .setMessage("您正在举报岗位：${postTitle ?: "未知岗位"}")
            .setView(scrollView)
            .setCancelable(false) // 禁止点空白/返回键关闭
            .setPositiveButton("提交", null) // 设置为 null，后面手动处理逻辑
            .setNegativeButton("取消", null)
            .create()

        dialog.setOnShowListener {
            val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setOnClickListener {
                val reason = editText.text.trim()
                if (reason.length < 5) {
                    Toast.makeText(context, "举报原因至少 5 个字", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                Toast.makeText(context, "举报已提交，感谢反馈。", Toast.LENGTH_SHORT).show()
                dialog.dismiss()
            }
        }

        dialog.show()
    }

    /**
     * Builds a vertical grid with 5 columns for the service row.
     */
    private fun getServiceLayoutManager(total: Int): GridLayoutManager {
        return GridLayoutManager(context, 5)
            .apply {
            orientation = RecyclerView.VERTICAL
        }
    }

    /**
     * Shows paging dots for the service grid, counting 20 items per page, and only when there are
     * more than 20 services.
     */
    private fun updateIndicator(
        gridLayoutManager: GridLayoutManager,
        helper: BaseViewHolder,
        total: Int
    ) {
        val view = helper.getView<IndicatorPointView>(R.id.indicator)
        if (total > 20) {
            view.visibility = View.VISIBLE
            // The page count is rounded up. For example, 45 services gives 45 / 20 = 2 with
            // remainder 5, so 3 pages; exactly 40 gives 2.
            view.size =
                if (total % 20 != 0) (total / 20 + 1)
                else total / 20
            helper.getView<RecyclerView>(R.id.rv_service)
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // The page is recomputed each time the scroll state changes. For example,
                        // a last fully visible position of 39 gives 39 / 20 = 1. A result of -1
                        // (nothing fully visible) divides to 0 under Kotlin integer division.
                        val lastVisibleItemPosition =
                            gridLayoutManager.findLastCompletelyVisibleItemPosition()
                        view.index = lastVisibleItemPosition / 20
                    }
                })
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * Rebuilds a row of text chips from the values. The layout is cleared on every call, so chips
     * never pile up across rebinds. A null or empty list hides the layout.
     */
    private fun addLabels(layout: LinearLayout, values: MutableList<String>?) {
        layout.removeAllViews()
        if (values.isNullOrEmpty().not()) {
            layout.visibility = View.VISIBLE
            values?.forEach {
                // Blank entries, such as the empty middle item from splitting "a,,b", add no chip.
                if (it.isNullOrBlank())
                    return@forEach
                val value = TextView(context).apply {
                    gravity = Gravity.CENTER
                    text = it
                    isSingleLine = true
                    setBackgroundResource(R.drawable.bg_gray_r2)
                    // The text size is fixed in sp, so it follows the user's font scale. The side
                    // padding comes from the font_7dp dimension.
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        10f
                    )
                    setTextColor(resources.getColor(com.common.commonlib.R.color.font_666))
                    setPadding(
                        resources.getDimension(com.common.commonlib.R.dimen.font_7dp)
                            .toInt(), 0,
                        resources.getDimension(com.common.commonlib.R.dimen.font_7dp)
                            .toInt(), 0,
                    )
                }
                // Each chip wraps its width and fills the row height, with end and top margins
                // taken from the font_8dp dimension.
                layout.addView(
                    value,
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                        .apply {
                            marginEnd = value.resources.getDimension(
                                com.common.commonlib.R.dimen.font_8dp
                            )
                                .toInt()
                            topMargin = value.resources.getDimension(
                                com.common.commonlib.R.dimen.font_8dp
                            )
                                .toInt()
                        }
                )
            }
        } else layout.visibility = View.GONE
    }

    /**
     * Each set* method looks up its fixed position and casts the item there to its type. The data
     * must therefore already hold that item type at that position, or the cast fails.
     * notifyItemChanged then reruns convert for that row only.
     */
    fun setSearch(hint: String) {
        val position = defaultPositionMap[BaseConstant.HOME_ITEM_SEARCH] ?: return
        (getItem(position) as HomeSearchItem).hint = hint
        notifyItemChanged(position)
    }

    /**
     * Replaces the service list. The service row's rebind recreates its inner adapter and
     * recomputes the indicator.
     */
    fun setServiceData(list: MutableList<HomeServiceItemData>) {
        val position = defaultPositionMap[BaseConstant.HOME_ITEM_SERVICE] ?: return
        (getItem(position) as HomeServiceItem).list = list
        notifyItemChanged(position)
    }

    /**
     * A null list is passed through to BannerView.setData on the next bind.
     */
    fun setBannerData(list: MutableList<HomeBannerItemData>?) {
        val position = defaultPositionMap[BaseConstant.HOME_ITEM_BANNER] ?: return
        (getItem(position) as HomeBannerItem).list = list
        notifyItemChanged(position)
    }

    /**
     * Stores the view that the label row will reattach to its container on the next bind.
     */
    fun setLabelData(view: View) {
        val position = defaultPositionMap[BaseConstant.HOME_ITEM_LABEL] ?: return
        (getItem(position) as HomeLabelItem).view = view
        notifyItemChanged(position)
    }

    /**
     * Stores the view that the filter row will reattach with margins on the next bind.
     */
    fun setFilter(view: View) {
        val position = defaultPositionMap[BaseConstant.HOME_ITEM_FILTER] ?: return
        (getItem(position) as HomeFilterItem).view = view
        notifyItemChanged(position)
    }

    /**
     * Extends OnServiceClickListener, which supplies the onServiceClick used by the service row.
     * The other callbacks carry the tapped banner entry, work item or person item.
     */
    interface OnHomeClickListener : OnServiceClickListener {
        fun onBanner(item: HomeBannerItemData)

        fun onWork(item: HomeWorkItem)

        fun onPerson(item: HomePersonItem)

        fun onSearch()
    }
}
