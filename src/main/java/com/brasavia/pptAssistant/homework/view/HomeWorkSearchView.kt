/*
 * Search bar view that inflates its layout, reads showCancelButton and hintText from XML
 * attributes, and reports to an optional ISearchListener. Typing shows or hides the clear icon.
 * Input passes through InputFliterUtil's EmojiFilter and a LengthFilter of 10. The search icon and
 * an Enter key release both go through onSearchClick, which trims the text and shows a toast
 * instead of searching when the text is blank. The cancel button only forwards onCancel. Events
 * that arrive before setSearchListener is called are dropped.
 */
package com.brasavia.pptAssistant.homework.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.brasavia.pptAssistant.R
import com.drabelia.mkbase.ext.changeVisible
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.utils.InputFliterUtil
import com.drabelia.mkbase.utils.ToastUtil

class HomeWorkSearchView : ConstraintLayout, View.OnClickListener, View.OnKeyListener {

    private lateinit var edtTxt_search: EditText
    private lateinit var iv_clear: ImageView
    private lateinit var iv_real_search: ImageView
    private lateinit var tv_cancel: TextView
    private var mSearchListener: ISearchListener? = null

    constructor (context: Context) : this(context, null)

    constructor (context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The layout must be inflated before bindView runs, because findViewById only finds
        // children that already exist.
        LayoutInflater.from(context).inflate(R.layout.item_home_work_search_view, this)
        setBackgroundColor(colorOf(R.color.white_bg))
        bindView()
        // showCancelButton defaults to true, and a missing hintText becomes an empty hint. The
        // TypedArray is recycled once both values are read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HomeWorkSearchView)
        val showCancelButton = typedArray.getBoolean(R.styleable.HomeWorkSearchView_showCancelButton, true)
        val hint = typedArray.getString(R.styleable.HomeWorkSearchView_hintText) ?: ""
        typedArray.recycle()
        iv_clear.setOnClickListener(this)
        iv_real_search.setOnClickListener(this)
        tv_cancel.setOnClickListener(this)
        edtTxt_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The clear icon is visible only while the field holds text. Tapping iv_clear sets
                // the text to "", which triggers this callback and hides the icon again.
                iv_clear.changeVisible(!(s == null || s.isEmpty()))
            }

        })

        edtTxt_search.filters = arrayOf<InputFilter>(InputFliterUtil.EmojiFilter(), InputFliterUtil.LengthFilter(10))
        tv_cancel.changeVisible(showCancelButton)
        edtTxt_search.hint = hint
        edtTxt_search.setOnKeyListener(this)
    }

    private fun bindView() {
        iv_clear = findViewById(R.id.iv_clear)
        iv_real_search = findViewById(R.id.iv_real_search)
        tv_cancel = findViewById(R.id.tv_cancel)
        edtTxt_search = findViewById(R.id.edtTxt_search)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_clear -> {
                edtTxt_search.setText("")
            }
            R.id.tv_cancel -> {
                mSearchListener?.onCancel()
            }
            R.id.iv_real_search -> {
                onSearchClick()
            }
        }
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Only the ACTION_UP event of Enter starts a search, so one key press searches once.
        // Returning true consumes that event, while every other key returns false and falls
        // through to the EditText.
        if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
            onSearchClick()
            return true
        }
        return false
    }

    private fun onSearchClick() {
        // The text is trimmed first, so input such as "   " counts as empty and gets the toast
        // instead of a search.
        val searchTxt = edtTxt_search.text.toString().trim()
        if (TextUtils.isEmpty(searchTxt)) {
            ToastUtil.showToast("请输入搜索内容")
            return
        }
        mSearchListener?.onSearch(searchTxt)
    }

    fun getEdtInput(): EditText {
        return edtTxt_search
    }

    fun setSearchListener(searchListener: ISearchListener?) {
        mSearchListener = searchListener
    }

    interface ISearchListener {
        fun onCancel()
        fun onSearch(search: String)
    }
}
