/*
 * Limits password input to maxLength characters, trimming pasted or typed text that would
 * overflow. The shared listener's loadOver is called whenever input is cut or refused at a full
 * field. There is one listener field for the whole object, so all filter instances notify the same
 * receiver.
 */
package com.brasavia.common.utils

import android.text.InputFilter
import android.text.Spanned

object PwdInputFliterUtil {
    var listener: imageLoadListener? = null

    class LengthFilterHideInput(val maxLength: Int) : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,//开始位置
            end: Int,//结束位置
            dest: Spanned,//当前已经显示的内容
            dstart: Int,//将要替换的起点
            dend: Int//将要替换的终点
        ): CharSequence? {
            // keep is the room left once the replaced range is removed. Example: maxLength 6, dest
            // length 5, no selection, 3 chars typed: keep = 1, so only the first char is kept and
            // loadOver fires.
            val keep = maxLength - (dest.length - (dend - dstart))
            if (keep <= 0) {
                if (dest.length >= maxLength) {
                    //调用接口中的方法
                    listener?.loadOver()
                }
                return ""
            } else if (keep >= end - start) {
                // Returning null accepts the source text unchanged.
                return null // 保留原始值，不进行修改
            } else {
                var subEnd = start + keep
                // 检查截断后剩余的最后一个字符是否是高代理项;
                // 如果是,则不包括该字符
                if (Character.isHighSurrogate(source[subEnd - 1])) {
                    --subEnd
                    if (subEnd == start) {
                        return ""
                    }
                }
                listener?.loadOver()
                return source.subSequence(start, subEnd)
            }
        }
    }

    interface imageLoadListener {
        fun loadOver()
    }
}
