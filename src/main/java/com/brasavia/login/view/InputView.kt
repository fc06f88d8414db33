/*
 * Compound text field that inflates an EditText with an optional left icon and a clear button,
 * configured from XML attributes at construction. Text edits, focus changes, setText and setError
 * all feed checkClearState. That method shows the clear button only while show_delete is on, the
 * field is focused and its trimmed text is non-empty. Tapping clear empties the text, refocuses
 * the field and then notifies onClearListener; every text change, typed or set in code, reaches
 * the TextChangeListener.
 */
package com.brasavia.login.view

import android.content.Context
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
import com.brasavia.login.R
import com.brasavia.login.databinding.LayoutInputViewBinding
import com.hi.dhl.binding.viewbind.ViewGroupViewBinding
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.ext.setPadding

class InputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private val binding: LayoutInputViewBinding by ViewGroupViewBinding(
        LayoutInputViewBinding::class.java,
        LayoutInflater.from(context),
        this
    )

    /**
     * Set once from the show_delete attribute (default true); while false, checkClearState never
     * touches the clear button's visibility.
     */
    private var showDelete = false
    var onClearListener: IOnClearListener? = null

    /** Kotlin callers read and write the text as a property, as with a Java getter/setter pair. */
    var text: String?
        @JvmName("textProperty") get() = getText()
        @JvmName("setTextProperty") set(value) = setText(value)

    fun getText(): String {
        return binding.edtInput.text.toString()
    }

    /**
     * Moves the cursor to the end (0 for null) and takes focus, so the clear button can appear at
     * once for non-empty text; EditText.setText also fires the TextWatcher, so the
     * TextChangeListener hears this change.
     */
    fun setText(input: String?) {
        binding.edtInput.setText(input)
        binding.edtInput.setSelection(input?.length ?: 0)
        binding.edtInput.requestFocus()
        checkClearState()
    }

    /**
     * A non-null error pulls focus so it is shown on a focused field; null clears the error
     * without moving focus.
     */
    fun setError(error: String?) {
        if (error != null) {
            binding.edtInput.requestFocus()
        }
        binding.edtInput.error = error
        checkClearState()
    }

    /**
     * Passes the flag on to the inner EditText and clear button, which the LinearLayout's own
     * enabled state does not reach.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.edtInput.isEnabled = enabled
        binding.ivClear.isEnabled = enabled
    }

    /**
     * Focus is required too, so text "abc" in an unfocused field keeps the button GONE;
     * whitespace-only text counts as empty.
     */
    private fun checkClearState() {
        if (showDelete) {
            val inputText =
                binding.edtInput.text.toString().trim()
            binding.ivClear.visibility =
                if (TextUtils.isEmpty(inputText) || !binding.edtInput.hasFocus()) GONE else VISIBLE
        }
    }

    interface IOnClearListener {
        fun onClear()
    }

    interface TextChangeListener {
        fun onTextChange(input: String?)
    }

    private var textChangeListener: TextChangeListener? = null

    fun setTextChangeListener(listener: TextChangeListener?) {
        textChangeListener = listener
    }

    /**
     * setText("") already refocuses and reports the empty text to the TextChangeListener, so
     * onClear runs last.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.iv_Clear) {
            setText("")
            binding.edtInput.requestFocus()
            onClearListener?.onClear()
        }
    }

    val editText: EditText get() = binding.edtInput

    init {
        // The default 10dp padding applies only when no side has padding, for example from XML.
        if (paddingStart == 0
            && paddingEnd == 0
            && paddingTop == 0
            && paddingBottom == 0
        ) {
            setPadding(dpOf(R.dimen.dp_10))
        }

        gravity = Gravity.CENTER_VERTICAL
        if (background == null) {
            setBackgroundResource(R.drawable.login_edt_bg_selector)
        }
        // Mixes the host's id into the inner EditText's id, so fields inside InputViews with
        // different ids get different ids.
        binding.edtInput.id = id xor binding.edtInput.id

        val array = context.obtainStyledAttributes(
            attrs, R.styleable.InputView
        )
        val showLeft = array.getBoolean(R.styleable.InputView_show_left, true)
        binding.ivIcon.visibility = if (showLeft) VISIBLE else GONE
        val leftIcon =
            array.getDrawable(R.styleable.InputView_ic_left)
        if (leftIcon != null) {
            binding.ivIcon.setImageDrawable(leftIcon)
        }
        showDelete =
            array.getBoolean(R.styleable.InputView_show_delete, true)
        // 0 is plain text (the default), 1 is numbers and 2 is masked password text; any other
        // value keeps the layout's input type.
        when (array.getInt(R.styleable.InputView_input_type, 0)) {
            0 -> {
                binding.edtInput.setInputType(InputType.TYPE_CLASS_TEXT)
            }
            1 -> {
                binding.edtInput.setInputType(InputType.TYPE_CLASS_NUMBER)
            }
            2 -> {
                binding.edtInput.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            }
        }
        val hint =
            array.getString(R.styleable.InputView_hint)
        val color =
            array.getColor(R.styleable.InputView_android_textColor, colorOf(R.color.text_black_3))
        // All attributes are read before the TypedArray is recycled; hint and color are applied
        // further down.
        array.recycle()
        checkClearState()
        binding.edtInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Runs for user typing and for setText, updating the clear button before the listener
            // sees the new text.
            override fun afterTextChanged(s: Editable?) {
                checkClearState()
                if (textChangeListener != null) {
                    textChangeListener!!.onTextChange(s.toString())
                }
            }
        })
        binding.edtInput.hint = hint
        binding.edtInput.setTextColor(color)
        binding.edtInput.imeOptions =
            EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_FLAG_NO_FULLSCREEN
        binding.ivClear.setOnClickListener(this)
        // The whole view's selected state mirrors the field's focus, so the selector background
        // can react to it.
        binding.edtInput.onFocusChangeListener =
            OnFocusChangeListener { _, hasFocus: Boolean ->
                isSelected = hasFocus
                checkClearState()
            }
    }
}
