/*
 * A text view that works as a drop-down selector: clicking it opens a popup below it that lists
 * items, each shown as the string from beanToString. Items come from the subclass's suspend
 * getData and are cached in beanList; getDefault picks the item whose string becomes the initial
 * text. Choosing a row sets that text, refreshes the row highlighting and passes the item to the
 * listener. The side arrow drawable turns 180 degrees while the popup is open and turns back on
 * dismiss.
 */
package com.brasavia.common.view.downselectpop

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.brasavia.common.R
import com.brasavia.common.utils.AppConfig
import com.brasavia.common.view.MaxHeightRecyclerView
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.ext.getScopeInContext
import com.drabelia.mkbase.ext.launchWithCatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import razerdp.basepopup.BasePopupWindow

/**
 * 描述 下来选择弹窗View
 */
abstract class BaseDownSelectPopView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SuperTextView(context, attrs, defStyleAttr) {

    internal var beanList: List<T>? = null
    private var listener: ((T) -> Unit)? = null
    /**
     * Lets checkAndGetBeanList run one caller at a time, so the init load and a popup opening do
     * not both call getData while the list is still unset.
     */
    private val loadMutex = Mutex()

    /**
     * Resolved lazily on first use, which is the launch in init; it falls back to the scope found
     * from the context when the view tree has no lifecycle owner.
     */
    private val rxLifeScope: CoroutineScope by lazy { ViewTreeLifecycleOwner.get(this)?.lifecycleScope ?: getScopeInContext(context) }

    protected val popView by lazy {
        PopView(context).apply {
            setOnBeforeShowCallback { _, _, _ ->
                setDrawableRotate(180f)
                // Returning true lets the popup go on showing.
                true
            }
            onDismissListener = object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    setDrawableRotate(0f)
                }

            }
        }
    }

    init {
        defaultStyle()
        setOnClickListener {
            popView.showPopupWindow(this)
        }
        rxLifeScope.launchWithCatch {
            // Placeholder text, kept if the data is empty or the default index is out of range.
            text = "未知"
            checkAndGetBeanList()
        }
    }

    private fun defaultStyle() {
        maxLines = 1
        gravity = Gravity.CENTER
        updatePadding(dpOf(R.dimen.dp_9), right = dpOf(R.dimen.dp_34))
        setSolid(colorOf("#ffffff"))
        setCorner(dpOf(R.dimen.dp_2))
        setDrawable(R.mipmap.common_down_gray)
        setShowState(true)
        setDrawableWidth(dpOf(R.dimen.dp_12))
        setDrawableHeight(dpOf(R.dimen.dp_7))
        stateDrawableMode = SuperTextView.DrawableMode.RIGHT
        setDrawablePaddingLeft(dpOf(R.dimen.dp_m_10))
    }

    fun setOnItemClickListener(listener: (T) -> Unit) {
        this.listener = listener
    }

    internal suspend fun checkAndGetBeanList() {
        loadMutex.withLock {
            // A list that came back empty is fetched again on the next call. For example,
            // getDefault returning 2 for three items shows the third item; for one item, getOrNull
            // gives null and the text is left as it is.
            if (beanList.isNullOrEmpty()) {
                beanList = getData()
                val default = getDefault(beanList)
                beanList?.getOrNull(default)?.let {
                    text = beanToString(it)
                }
            }
        }
    }

    open fun onListItemNormal(textView: SuperTextView) {}
    open fun onListItemSelected(textView: SuperTextView) {}

    inner class PopAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_down_select_popup) {
        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(R.id.popup_tv, item)
            val textView: SuperTextView = helper.getView(R.id.popup_tv)
            // A row is highlighted when its string equals the current text, so rows with equal
            // strings are highlighted together.
            if (text.toString() == item) {
                onListItemSelected(textView)
            } else {
                onListItemNormal(textView)
            }
        }
    }

    inner class PopView(context: Context) : BasePopupWindow(context){
        val popAdapter: PopAdapter = PopAdapter()
        private var popupRv: MaxHeightRecyclerView = findViewById(R.id.popup_lv)

        override fun onCreateContentView(): View = createPopupById(R.layout.layout_down_select_popup)

        /**
         * The popup opens at once, and its rows are filled after the data load finishes.
         */
        override fun showPopupWindow(anchorView: View) {
            super.showPopupWindow(anchorView)
            rxLifeScope.launchWithCatch {
                checkAndGetBeanList()
                popAdapter.replaceData(ArrayList(beanList!!.map { beanToString(it) }))
            }
        }

        init {
            popAdapter.setOnItemClickListener { _,_, position: Int ->
                dismiss()
                // Adapter rows come from beanList mapped in order, so the clicked position indexes
                // the same bean.
                beanList?.getOrNull(position)?.let {
                    text = beanToString(it)
                    popAdapter.notifyDataSetChanged()
                    listener?.invoke(it)
                }
            }
            popupGravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            popupRv.maxHeight = (AppConfig.getHorScreenHeight() * 0.6).toInt()        //最大高度 屏幕高度的 0.6 倍
            popupRv.adapter = popAdapter                                             //设置适配器
            setAlignBackground(true)
            // ARGB value: black with alpha 0x33.
            setBackgroundColor(0x33000000)
            setOffsetY(dpOf(R.dimen.dp_2))
        }
    }

    abstract fun beanToString(bean: T): String
    abstract suspend fun getData(): List<T>
    /**
     * Index into the loaded list; 0 picks the first item.
     */
    open fun getDefault(data: List<T>?): Int {
        return 0
    }
}
