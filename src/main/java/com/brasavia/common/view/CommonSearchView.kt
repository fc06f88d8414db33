/*
 * A search bar that shows an input field, a clear icon, a search icon and a cancel text, with the
 * hint and the cancel text's visibility read from styled attributes. A text watcher shows the
 * clear icon only while the field holds text. Tapping the search icon and releasing Enter both run
 * the same trim-and-check step. That step either shows a toast for blank input or passes the query
 * to the registered ISearchListener. Cancel is forwarded straight to that listener.
 */
package com.brasavia.common.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.brasavia.common.R
import com.brasavia.common.databinding.ItemCommonSearchViewBinding
import com.hi.dhl.binding.viewbind.ViewGroupViewBinding
import com.drabelia.mkbase.ext.changeVisible
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.utils.InputFliterUtil
import com.drabelia.mkbase.utils.ToastUtil

/**
 * @Description:    搜索组件
 */
class CommonSearchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener,
    View.OnKeyListener {
    private val binding by ViewGroupViewBinding(
        ItemCommonSearchViewBinding::class.java,
        LayoutInflater.from(getContext()),
        this
    )
    /**
     * While null, cancel and search actions are dropped without any effect.
     */
    private var searchListener: ISearchListener? = null

    init {
        setBackgroundColor(R.color.common_white.colorOf())
        val typeArray =
            context.obtainStyledAttributes(attrs, R.styleable.CommonSearchView)
        val showCancelButton =
            typeArray.getBoolean(R.styleable.CommonSearchView_showCancelButton, true)
        val hintText = typeArray.getString(R.styleable.CommonSearchView_hintText) ?: ""
        // Both attribute values are read before recycling, since the typed array must not be used
        // afterwards.
        typeArray.recycle()
        binding.ivClear.setOnClickListener(this)
        binding.ivRealSearch.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
        binding.edtTxtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Null and empty both count as empty, so the clear icon hides as soon as the last
                // character is removed.
                val visible = !TextUtils.isEmpty(s)
                binding.ivClear.changeVisible(visible)
            }
        })
        // Assigning the array replaces any filters declared in the layout, so every filter the
        // field needs must be listed here together.
        binding.edtTxtSearch.filters = arrayOf(
            InputFliterUtil.EmojiFilter(),
            InputFliterUtil.LengthFilter(10)
        )
        binding.tvCancel.changeVisible(showCancelButton)
        binding.edtTxtSearch.hint = hintText
        binding.edtTxtSearch.setOnKeyListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_clear -> {
                binding.edtTxtSearch.setText("")
            }
            R.id.tv_cancel -> {
                searchListener?.onCancel()
            }
            R.id.iv_real_search -> {
                this.onSearchClick()
            }
            else -> {
            }
        }
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Only the key-up of Enter searches, so one press searches once. Key-down and all other
        // keys return false and reach the field's normal handling.
        return if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
            onSearchClick()
            true
        } else false

    }


    private fun onSearchClick() {
        // Trimming drops every leading and trailing char at or below a space, so '  foo ' becomes
        // 'foo' and input of only spaces counts as empty.
        val search = binding.edtTxtSearch.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(search)) {
            ToastUtil.showToast("请输入搜索内容")
        } else {
            searchListener?.onSearch(search)
        }
    }


    fun setSearchListener(searchListener: ISearchListener?) {
        this.searchListener = searchListener
    }

    interface ISearchListener {
        fun onCancel()

        fun onSearch(search: String)
    }

    val edtInput: EditText
        get() = binding.edtTxtSearch
}
