/*
 * Mirrors the text typed into one field onto a connected screen through NsConnectManger input
 * commands: sendString uses command 0, sendDelete command 1 and sendEnter command 2. Text changes
 * arrive as a debounced flow and are compared with temp, the text already sent, to produce deletes
 * plus an appended suffix. Buttons and hardware keys add explicit delete, send and enter paths.
 * onStart and onStop report input state 1 and 0. Without a connection at creation the field only
 * shows a hint, and no flow, key listener or keyboard helper is set up.
 */
package com.brasavia.pptAssistant.main.haveclass.function

import android.app.Instrumentation
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.connect.NsConnectManger
import com.brasavia.pptAssistant.utils.TranslationSoftKeyBroadHelper
import com.drabelia.mkbase.base.BaseActivity
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.textChangeFlow
import com.drabelia.mkbase.pointreport.model.PointNormal
import com.weikaiyun.fragmentation.SupportHelper
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter

class QuickInputActivity : BaseActivity(R.layout.activity_input), View.OnClickListener, View.OnKeyListener {
    private var mKeyBroadHelper: TranslationSoftKeyBroadHelper? = null

    private var edt_Input: EditText? = null


    private fun bindView() {
        edt_Input = findViewById(R.id.edt_Input)
    }

    override fun initView() {
        bindView()
        findViewById<View>(R.id.iv_back).setOnClickListener(this)
        findViewById<View>(R.id.btn_Delete).setOnClickListener(this)
        findViewById<View>(R.id.btn_Send).setOnClickListener(this)
        findViewById<View>(R.id.btn_Enter).setOnClickListener(this)
        // These flags keep the soft keyboard from switching to full-screen extract mode, so the
        // field itself stays visible while typing.
        edt_Input!!.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_FLAG_NO_FULLSCREEN
        // The early return leaves mKeyBroadHelper null and starts no text flow, so typing while
        // disconnected sends nothing.
        if (!NsConnectManger.getInstance().isConnect()) {
            edt_Input!!.hint = "请先连接大屏"
            return
        } else {
            edt_Input!!.apply {
                isFocusable = true
                requestFocus()
                onFocusChange(isFocused)
                setOnKeyListener(this@QuickInputActivity)
            }
            textChange()
            // The helper is built 500 ms after creation, later than the 100 ms keyboard request in
            // onFocusChange.
            mHandler.postDelayed({
                mKeyBroadHelper = TranslationSoftKeyBroadHelper(
                    this,
                    findViewById(R.id.view),
                    true
                )
            }, 500L)
            PointNormal.mark("0026") {
                dy_data = mapOf(
                    "type" to intent.getIntExtra(KEY_FROM, FROM_TYPE_WB).toString(),
                )
            }
        }
    }

    private fun textChange() {
        lifecycleScope.launchWithCatch {
            // debounce(100) lets rapid keystrokes settle, so one diff covers them all.
            edt_Input!!.textChangeFlow().debounce(100).filter {
                it != temp
            }.collect {
                val str = it.toString()
                Log.i("发送 事件监听 ", str)
                // Worked cases: temp "hello", str "help" gives compare 2, so 5-2-1=2 deletes and
                // then "p"; temp "abc", str "xbc" gives -1, so 3 deletes and then "xbc"; an empty
                // temp also gives -1, so 0 deletes and the whole string.
                compare(str, temp, 0).let { index ->
                    if (index == -1) {
                        str.let { s ->
                            if (!TextUtils.isEmpty(s)) {
                                sendDelete(temp.length, "删旧的")
                                sendString(s)
                            } else {
                                sendDelete(temp.length, "删一个")
                            }
                        }
                    } else {
                        sendDelete(temp.length - index - 1, "删不包含的")
                        sendString(str.substring(index + 1))
                    }
                }
                // temp becomes the baseline for the next diff after every collected change.
                temp = str
            }
        }
    }


    // Counts the equal characters from start on and returns that count minus one, or -1
    fun compare(str1: String?, str2: String?, start: Int): Int {
        // Also returns -1 when the first compared characters differ, and for "abc" against "abcd"
        // returns 2, because only the shorter length is scanned.
        if (start < 0) return -1
        else if (str1 == null || str2 == null || start >= str1.length.coerceAtMost(str2.length)) return -1
        var index = 0
        for (i in start until str1.length.coerceAtMost(str2.length)) {
            if (str1[i] == str2[i]) {
                index += 1
            } else {
                break
            }
        }
        index -= 1
        return index
    }

    private val mHandler = Handler()
    /**
     * The focus value is captured at call time; after 100 ms the keyboard is shown or hidden
     * through SupportHelper.
     */
    private fun onFocusChange(hasFocus: Boolean) {
        mHandler.postDelayed({
            edt_Input!!.let {
                val imm = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (hasFocus) {
                    SupportHelper.showSoftInput(it)
                } else {
                    SupportHelper.hideSoftInput(it)
                }
            }
        }, 100L)
    }

    fun sendDelete(time: Int, tag: String) {
        Log.i("发送输入框信息", "$tag sendDelete = $time")

        // One delete command goes out per character; a zero or negative count sends none.
        for (i1 in 0 until time) {
            NsConnectManger.getInstance().sendInputCommand(1, "")
        }

    }

    fun sendString(s: String) {
        // Empty strings are dropped, so an empty suffix from a diff sends nothing.
        if (TextUtils.isEmpty(s)) return
        Log.i("发送输入框信息", "sendString = '$s'")
        NsConnectManger.getInstance().sendInputCommand(0, s)
    }

    var temp = ""


    private fun sendEnter() {
        Log.i("发送输入框信息", "sendEnter = ")
        NsConnectManger.getInstance().sendInputCommand(2, "")
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }
            // An empty field produces no text change, so one delete is sent directly; otherwise
            // the last character is removed locally and the text flow sends the resulting delete.
            R.id.btn_Delete -> {
                val str = edt_Input!!.text.toString()
                if (TextUtils.isEmpty(str)) {
                    sendDelete(1, "自定义按键-删除 此时输入框为空")
                } else {
                    str.substring(0, str.length - 1).let {
                        edt_Input!!.setText(it)
                        // Keeps the cursor at the end after the text is replaced.
                        edt_Input!!.setSelection(it.length)
                    }
                }
            }
            R.id.btn_Enter -> {
                sendEnter()
            }
            R.id.btn_Send -> {
                val str = edt_Input!!.text.toString()
                // Only a suffix that extends temp is sent; with temp "ab" and field "abcd", "cd"
                // is sent and temp becomes "abcd".
                if (str.startsWith(temp)) {
                    sendString(str.substring(temp.length))
                    temp = str
                }
            }
        }
    }


    private fun sendKeyEvent(keycodeEnter: Int) {
        // Injects the key code on an io thread with sendKeyDownUpSync; the empty error handler
        // swallows any failure.
        var disposable = Observable.just(keycodeEnter).subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                instrumentation.sendKeyDownUpSync(it)
            }) {}
        disposable.isDisposed
    }

    private val instrumentation = Instrumentation()

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        Log.i("jqjq", "dispatchKeyEvent $event")
        // Enter events are consumed for every action, so they never reach the field and insert no
        // newline; the Enter button is what sends command 2.
        if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
            return true
        } else if (event.action == KeyEvent.ACTION_DOWN) {
            // DEL on an empty field leaves the text unchanged and fires no flow event, so one
            // delete is sent here on each key down.
            if (event.keyCode == KeyEvent.KEYCODE_DEL) {
                if (TextUtils.isEmpty(edt_Input!!.text.toString())) {
                    Log.i("发送", "得到delete指令")
                    sendDelete(1, "系统按键-删除 此时输入框为空")
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        Log.i("jqjq", "onKey $event")
        // Returning false lets every key continue to normal handling.
        return false
    }


    override fun onStart() {
        super.onStart()
        NsConnectManger.getInstance().sendInputStateCommand(1)
    }

    override fun onStop() {
        super.onStop()
        NsConnectManger.getInstance().sendInputStateCommand(0)
        edt_Input?.let {
            SupportHelper.hideSoftInput(it)
        }
    }

    override fun onDestroy() {
        // The field content is read before super.onDestroy, trimmed of surrounding whitespace.
        PointNormal.insert("0026") {
            dy_data = mapOf(
                "type" to intent.getIntExtra(KEY_FROM, FROM_TYPE_WB).toString(),
                "content" to edt_Input!!.text.trim().toString()
            )
        }
        super.onDestroy()
        // The helper exists only if the screen was connected and the 500 ms delay ran.
        if (mKeyBroadHelper != null) mKeyBroadHelper!!.destroy()
        if (disposable == null) return
        if (!disposable!!.isDisposed) disposable!!.dispose()
    }

    private var disposable: Disposable? = null

    companion object {
        const val FROM_TYPE_WB = 1
        const val FROM_TYPE_PPT = 2
        const val FROM_TYPE_MIRROR = 3
        private const val KEY_FROM = "KEY_FROM"

        @JvmStatic
        fun start(context: Context, fromType: Int) {
            val starter = Intent(context, QuickInputActivity::class.java)
                .putExtra(KEY_FROM, fromType)
            context.startActivity(starter)
        }
    }
}
