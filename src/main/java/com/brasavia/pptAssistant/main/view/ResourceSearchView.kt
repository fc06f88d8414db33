/*
 * Search box that inflates an input field with a clear icon and limits input to no emoji and at
 * most 16 characters. Releasing Enter hides the keyboard and passes the trimmed text to callback.
 * The clear icon is visible only while the field has text, and tapping it empties the field, hides
 * the keyboard and invokes clear. Both callbacks stay null until setCallBack runs.
 */
package com.brasavia.pptAssistant.main.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.brasavia.pptAssistant.R
import com.drabelia.mkbase.ext.changeVisible
import com.drabelia.mkbase.ext.drawableOf
import com.drabelia.mkbase.utils.InputFliterUtil
import com.weikaiyun.fragmentation.SupportHelper

class ResourceSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in bindView, which init calls right after inflation and before any listener uses
     * these fields.
     */
    private lateinit var edt_Input: EditText
    private lateinit var iv_Clear: ImageView
    private var callback: ((String) -> Unit)? = null
    private var clear:(()->Unit)?=null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_resoure_search, this)
        setBackground(drawableOf(R.drawable.common_item_bg))
        gravity = Gravity.CENTER_VERTICAL
        // Must follow inflate, because findViewById needs the inflated children.
        bindView()
        edt_Input.filters = arrayOf(InputFliterUtil.EmojiFilter(), InputFliterUtil.LengthFilter(16))

        edt_Input.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP) {
                when (keyCode) {
                    KeyEvent.KEYCODE_ENTER -> {
                        SupportHelper.hideSoftInput(edt_Input)
                        callback?.apply {
                            invoke(edt_Input.text.toString().trim())
                        }
                        // Marks the Enter key-up as consumed.
                        true
                    }
                    else -> false
                }
            } else {
                false
            }
        }
        edt_Input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // This also fires for setText, so clear() and the clear icon hide the icon as
                // well.
                iv_Clear.changeVisible(!(s.isNullOrEmpty()))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        iv_Clear.setOnClickListener {
            edt_Input.setText("")
            SupportHelper.hideSoftInput(edt_Input)
            clear?.apply {
                invoke()
            }
        }
    }

    private fun bindView() {
        edt_Input = findViewById(R.id.edt_Input)
        iv_Clear = findViewById(R.id.iv_Clear)
    }

    /**
     * Both parameters default to null, so passing only a search callback removes any clear
     * callback set earlier.
     */
    fun setCallBack(callback:((String)->Unit)?=null, clear:(()->Unit)?=null){
        this.callback=callback
        this.clear=clear
    }

    fun setInputHint(hint: String) {
        edt_Input.hint = hint
    }

    /**
     * Unlike tapping the icon, this does not invoke the clear callback or hide the keyboard.
     */
    fun clear() {
        edt_Input.setText("")
    }

    /**
     * Trimmed in the same way as the text that Enter passes to callback.
     */
    fun text():String{
        return edt_Input.text.toString().trim()
    }
}
