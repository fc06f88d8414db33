/*
 * A compound input field: a LinearLayout holding an optional left icon, an EditText and a clear
 * button, set up from the InputView styleable attributes. The constructor applies the attributes
 * and wires a TextWatcher, a focus listener and a click handler. Text edits, focus changes,
 * setText and setError all call checkClearState, which decides whether the clear button shows.
 * Edits are forwarded to TextChangeListener, and tapping clear empties the field and then calls
 * IOnClearListener.
 */
package com.drabelia.tchlogin.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import com.hi.dhl.binding.viewbind.ViewGroupViewBinding
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.ext.setPadding
import com.drabelia.tchlogin.R
import com.drabelia.tchlogin.databinding.LayoutInputViewBinding

class InputView : LinearLayout, View.OnClickListener {
    interface IOnClearListener {
        fun onClear()
    }

    private val binding by ViewGroupViewBinding(LayoutInputViewBinding::class.java, LayoutInflater.from(context), this)
    /**
     * Set from show_delete, which defaults to true. When false, checkClearState never changes the
     * clear button's visibility.
     */
    private var showDelete = false
    private var onClearListener: IOnClearListener? = null

    fun setOnClearListener(listener: IOnClearListener?) {
        onClearListener = listener
    }

    private var textChangeListener: TextChangeListener? = null

    fun setTextChangeListener(listener: TextChangeListener?) {
        textChangeListener = listener
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setPadding(dpOf(R.dimen.dp_10))
        gravity = Gravity.CENTER_VERTICAL
        // The default background is used only when attributes or style supplied none.
        if (background == null) {
            setBackgroundResource(R.drawable.login_edt_bg)
        }
        // Derive a per-instance id for the inner EditText from this view's id
        binding.edtInput.id = id xor binding.edtInput.id
        val array = context.obtainStyledAttributes(attrs, R.styleable.InputView)
        binding.ivIcon.visibility = if (array.getBoolean(R.styleable.InputView_show_left, true)) View.VISIBLE else View.GONE
        array.getDrawable(R.styleable.InputView_ic_left)?.let {
            binding.ivIcon.setImageDrawable(it)
        }
        // A white tint, whether it is the default or set explicitly, applies no color filter.
        array.getColor(R.styleable.InputView_ic_left_tint, Color.WHITE).takeIf { it != Color.WHITE }?.let {
            binding.ivIcon.setColorFilter(it)
        }
        showDelete = array.getBoolean(R.styleable.InputView_show_delete, true)
        // 0 gives plain text, 1 gives numbers and 2 gives a hidden password. Any other value keeps
        // the input type from the inflated layout.
        val inputType = array.getInt(R.styleable.InputView_input_type, 0)
        when (inputType) {
            0 -> binding.edtInput.inputType = InputType.TYPE_CLASS_TEXT
            1 -> binding.edtInput.inputType = InputType.TYPE_CLASS_NUMBER
            2 -> binding.edtInput.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        }
        // The hint is read before recycle because the TypedArray must not be used after it is
        // recycled.
        val hint = array.getString(R.styleable.InputView_hint)
        array.recycle()
        checkClearState()
        binding.edtInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkClearState()
                textChangeListener?.onTextChange(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.edtInput.hint = hint
        // These flags stop the keyboard from taking over the screen with its own extracted edit
        // field.
        binding.edtInput.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_FLAG_NO_FULLSCREEN
        binding.ivClear.setOnClickListener(this)
        // Focus is re-checked on each change because the clear button shows only while the field
        // has focus.
        binding.edtInput.setOnFocusChangeListener { _, _ -> checkClearState() }
    }

    /** Kotlin callers read and write the text as a property, as with a Java getter/setter pair. */
    var text: String?
        @JvmName("textProperty") get() = getText()
        @JvmName("setTextProperty") set(value) = setText(value)

    /**
     * The result is never null; an empty field returns an empty string.
     */
    fun getText(): String {
        return binding.edtInput.text.toString()
    }

    val editText: EditText
        get() = binding.edtInput

    /**
     * This moves the caret to the end of the new text (position 0 for null) and takes focus, so
     * the clear button can appear at once.
     */
    fun setText(input: String?) {
        binding.edtInput.setText(input)
        binding.edtInput.setSelection(input?.length ?: 0)
        binding.edtInput.requestFocus()
        checkClearState()
    }

    /**
     * A non-null error takes focus so its message shows. Null only clears the error and leaves
     * focus where it is.
     */
    fun setError(error: String?) {
        error?.let {
            binding.edtInput.requestFocus()
        }
        binding.edtInput.error = error
        checkClearState()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.edtInput.isEnabled = enabled
        binding.ivClear.isEnabled = enabled
    }

    /**
     * The button shows only when the trimmed text is non-empty and the field has focus. For
     * example, "  " hides it.
     */
    private fun checkClearState() {
        if (showDelete) {
            val string = binding.edtInput.text.toString().trim()
            binding.ivClear.visibility = if (!TextUtils.isEmpty(string) && binding.edtInput.hasFocus()) View.VISIBLE else View.GONE
        }
    }

    interface TextChangeListener {
        fun onTextChange(input: String?)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_Clear -> {
                // setText("") already clears the text and takes focus, so the listener runs after
                // the field is empty.
                setText("")
                binding.edtInput.requestFocus()
                onClearListener?.onClear()
            }
        }
    }
}
