/*
 * Search bar view that inflates its layout into itself and connects the input box, clear icon,
 * search icon and cancel text to one optional listener. Editing the text shows or hides the clear
 * icon. The search icon, the keyboard search action and an Enter key press all send the trimmed
 * input to onSearch, and cancel calls onCancel. Nothing is reported until setSearchListener has
 * supplied a listener.
 */
package com.brasavia.word.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged
import com.brasavia.word.databinding.ItemWordSearchViewBinding

/**
 * 单词搜索栏：输入框 + 清空 + 搜索 + 取消。点搜索图标或键盘搜索键回调 onSearch，点取消回调 onCancel。
 */
class WordSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface ISearchListener {
        fun onSearch(search: String)
        fun onCancel()
    }

    private val binding = ItemWordSearchViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: ISearchListener? = null

    val edtInput: EditText
        get() = binding.edtTxtSearch

    init {
        binding.ivClear.visibility = View.GONE
        // The icon starts hidden and is checked again after every edit, so emptying the text,
        // including through the clear icon's setText(""), hides it again.
        binding.edtTxtSearch.doAfterTextChanged {
            binding.ivClear.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        binding.ivClear.setOnClickListener { binding.edtTxtSearch.setText("") }
        binding.ivRealSearch.setOnClickListener { search() }
        binding.tvCancel.setOnClickListener { listener?.onCancel() }
        binding.edtTxtSearch.imeOptions = EditorInfo.IME_ACTION_SEARCH
        // Returning true consumes the action. An Enter event that is not ACTION_DOWN returns
        // false, so only the key-down half of an Enter press starts a search.
        binding.edtTxtSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            ) {
                search()
                true
            } else {
                false
            }
        }
    }

    fun setSearchListener(listener: ISearchListener?) {
        this.listener = listener
    }

    private fun search() {
        // Input "  apple " is sent as "apple". Blank input is sent as an empty string rather than
        // skipped, so the listener must handle it.
        listener?.onSearch(binding.edtTxtSearch.text.toString().trim())
    }
}
