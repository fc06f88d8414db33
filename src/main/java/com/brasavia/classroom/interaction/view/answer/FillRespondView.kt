/*
 * Single text blank for a fill-in question: initData hooks up text and focus listeners and
 * restores the previous URL-encoded answer into the field. getRespondResult URL-encodes the
 * trimmed text, using %20 for spaces, and scores it against comma-separated accepted answers.
 * setCorrectAnswer shows a right or wrong icon based on the same comparison. Each text edit or
 * focus change notifies the listener, and text edits also store the encoded answer in
 * info.txtAnswer.
 */
package com.brasavia.classroom.interaction.view.answer

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import com.brasavia.classroom.common.clsconnect.bean.QuestionTypeBean
import com.brasavia.classroom.interaction.model.AnswerResultInfo
import com.brasavia.classroom.interaction.model.AnswerViewInfo
import com.brasavia.classroom.lib.R
import com.brasavia.classroom.lib.databinding.CommFillingViewBinding
import com.drabelia.mkbase.ext.changeVisible
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.utils.StringUtils
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Locale

/**
 * 描述：填空题界面
 */
class FillRespondView(context: Context) : BaseRespondView(context), View.OnFocusChangeListener {
    private val binding: CommFillingViewBinding = CommFillingViewBinding.inflate(LayoutInflater.from(context), this, true)

    override fun initView() {}
    override fun initData(info: AnswerViewInfo) {
        mRespondInfo = info
        // Suppressing extract and fullscreen IME modes keeps the blank itself visible while
        // typing.
        binding.etFillBlank.imeOptions =
            EditorInfo.IME_ACTION_NEXT or EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_FLAG_NO_FULLSCREEN
        binding.etFillBlank.onFocusChangeListener = this
        binding.etFillBlank.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // The listener runs before txtAnswer is updated, so during that callback txtAnswer
            // still holds the previous text.
            override fun afterTextChanged(s: Editable) {
                onAnswerClick()
                info.txtAnswer = getRespondResult().ans
            }
        })
        try {
            // "%20" becomes "+" before decoding, so "a%20b" restores as "a b". The watcher is
            // already attached, so this setText fires afterTextChanged and notifies the listener.
            binding.etFillBlank.setText(URLDecoder.decode((info.txtAnswer ?: "").replace("%20", "+"), "UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        // Shows the group number, and only for the first blank in a group (gnumorder at most 1).
        binding.tvOrder.text = String.format(Locale.CHINA, "%d", info.quesgroup)
        binding.tvOrder.changeVisible(info.gnumorder <= 1, false)
        binding.btnRaiseHands.setBackgroundResource(if (info.raiseHands) R.mipmap.icon_stu_why else R.mipmap.icon_stu_why_normal)
        binding.btnRaiseHands.setOnClickListener {
            info.raiseHands = !info.raiseHands
            binding.btnRaiseHands.setBackgroundResource(if (info.raiseHands) R.mipmap.icon_stu_why else R.mipmap.icon_stu_why_normal)
            onAnswerClick()
        }
    }

    override fun getRespondResult(): AnswerResultInfo {
        val resultInfo = AnswerResultInfo()
        resultInfo.questionId = mRespondInfo.quesid
        resultInfo.sort = mRespondInfo.sort
        resultInfo.type = QuestionTypeBean.blankfilling
        resultInfo.raiseHands = mRespondInfo.raiseHands
        var reText = ""
        try {
            // Spaces are trimmed and then encoded: "a b" encodes to "a+b" and is then turned into
            // "a%20b", mirroring the decoding in initData. On failure the answer stays empty.
            reText = URLEncoder.encode(binding.etFillBlank.text.toString().trim(), "UTF-8")
            reText = reText.replace("+", "%20").trim()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        resultInfo.ans = reText
        // Any one of the accepted answers matching after decoding and trimming gives full credit:
        // key "x,y" with typed "y" scores 1.0.
        resultInfo.scoreRate =
            if (mRespondInfo.ans.split(",").any { StringUtils.urlDecode(it).trim() == StringUtils.urlDecode(resultInfo.ans).trim() }) 1.0f else 0.0f
        return resultInfo
    }

    override fun setCorrectAnswer(info: AnswerViewInfo) {
        // The icon is made visible only when a key exists, but its image is set in either case.
        if (!TextUtils.isEmpty(info.ans)) {
            binding.imvResult.visible()
        }
        val rightAnswer = if (checkResult(info)) {
            true
        } else {
            false
        }
        binding.imvResult.setImageResource(if (rightAnswer) R.mipmap.answer_right else R.mipmap.answer_wrong)
    }

    private fun checkResult(info: AnswerViewInfo): Boolean {
        // Reads the field's current text through getRespondResult, so it can differ from a stored
        // txtAnswer.
        val myRespond = StringUtils.urlDecode(getRespondResult().ans)
        for (ans in info.ans.split(",")) {
            if (myRespond.trim() == StringUtils.urlDecode(ans).trim()) {
                return true
            }
        }
        return false
    }

    /**
     * Fires on both gaining and losing focus.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        onAnswerClick()
    }
}
