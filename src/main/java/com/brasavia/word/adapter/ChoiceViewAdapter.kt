/*
 * Renders a spelling exercise as one cell per character. Hint cells show a fixed letter, and the
 * other cells are slots the user fills in. focusPos marks the active slot, whose underline is
 * drawn in the accent color. append and delete change a slot's isInitWord flag and move focus
 * forward or back past hint cells. firstPos and endPos start at -1 and are set from outside;
 * delete and append compare against them. After each edit every row is rebound, because focus and
 * content can change in two cells at once.
 */
package com.brasavia.word.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.word.R
import com.drabelia.mkbase.ext.colorOf
import java.lang.reflect.Method

class ChoiceViewAdapter(data: MutableList<SpellWord>) :
    BaseQuickAdapter<ChoiceViewAdapter.SpellWord, BaseViewHolder>(
        R.layout.item_word_custom_choice_child,
        data
    ) {

    var focusPos = 0
    var stadus = -1
    var firstPos = -1
    var endPos = -1

    override fun convert(helper: BaseViewHolder, item: SpellWord) {
        val option: TextView = helper.getView(R.id.option)
        val viewLine: View = helper.getView(R.id.view_line)
        // Hint cells show no underline, and '#' renders as a blank space rather than a letter.
        if (item.isHint) {
            when (item.info) {
                '#' -> {
                    option.text = " "
                }
                else ->
                    option.text = item.info.toString()
            }
            viewLine.visibility = View.GONE
        } else {
            viewLine.visibility = View.VISIBLE

            if (helper.adapterPosition == focusPos) {
                viewLine.setBackgroundColor(colorOf("#00ccb1"))
            } else
                viewLine.setBackgroundColor(colorOf("#cde4de"))
            // isInitWord marks an empty slot, so its stored char is hidden until append fills it.
            if (!item.isInitWord) {
                option.text = item.info.toString()
            } else
                option.text = ""
        }
        disableShowSoftInput(option)
    }

    /**
     * 获取焦点时不弹出软键盘
     */
    private fun disableShowSoftInput(editText: TextView) {
        // 设置不调用系统键盘
        try {
            // If looking up or invoking the method throws, only the stack trace is printed and the
            // cell keeps default keyboard behaviour.
            val method: Method =
                TextView::class.java.getMethod("setShowSoftInputOnFocus", Boolean::class.java)
            method.isAccessible = true
            method.invoke(editText, false)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 删除字母
     */
    fun delete(pos: Int) {
        // Scans back from pos to the nearest slot. A filled slot is cleared and takes focus. If
        // that slot is already empty, the one before it is cleared and focus moves back one,
        // unless i equals firstPos. Example with cells [a hint, b, c]: if c is filled, delete(2)
        // clears c and focus stays on 2; if c is empty, b is cleared and focus becomes 1.
        for (i in pos downTo 0) {
            if (!getItem(i)!!.isHint) {
                if (!getItem(i)!!.isInitWord) {
                    getItem(i)!!.isInitWord = true
                    focusPos = downPos(pos)
                    notifyDataSetChanged()
                    break
                } else {
                    if (i == firstPos)
                        break
                    else getItem(i - 1)!!.isInitWord = true
                    focusPos = downPos(pos - 1)
                    notifyDataSetChanged()
                    break
                }
            }
        }
    }

    /**
     * 向前查找最近的非提示字母位置
     */
    private fun downPos(pos: Int): Int {
        // When focus is already at 0, this returns 0 regardless of pos.
        if (focusPos <= 0)
            return 0
        for (i in pos downTo 0) {
            if (!getItem(i)!!.isHint) {
                return i
            }
        }
        return pos
    }

    /**
     * 获取第一个非提示字母的位置
     */
    fun getPos(): Int {
        // Returns 0 both when the first slot is at 0 and when every cell is a hint.
        for (i in 0 until data.size) {
            if (!getItem(i)!!.isHint) {
                return i
            }
        }
        return 0
    }

    /**
     * 获取最后一个字母坐标位置
     */
    fun getLastPos(): Int {
        for (i in data.size - 1 downTo 0) {
            if (!getItem(i)!!.isHint) {
                return i
            }
        }
        // If every cell is a hint, this returns the last index, and -1 for an empty list.
        return data.size - 1
    }

    /**
     * 获取之后的第一个非提示字母的位置
     */
    private fun untilPos(pos: Int): Int {
        // Out-of-range positions clamp to the last index instead of scanning.
        if (pos >= data.size)
            return data.size - 1
        for (i in pos until data.size) {
            if (!getItem(i)!!.isHint) {
                return i
            }
        }
        return pos

    }

    /**
     * 在pos之后的第一个非提示位置填入字母
     */
    fun append(pos: Int, str: String) {
        // Fills the first slot at or after pos with the first char of str, so str must be
        // non-empty. Focus is then computed from pos, not from the filled index. Example with
        // cells [x, hint, y] and endPos 2: append(0) fills cell 0 and untilPos(1) moves focus to
        // 2.
        for (i in pos until data.size) {
            if (!getItem(i)!!.isHint) {
                getItem(i)!!.isInitWord = false
                getItem(i)!!.info = str.toCharArray()[0]
                if (i == endPos)
                    focusPos = untilPos(pos)
                else
                    focusPos = untilPos(pos + 1)
                notifyDataSetChanged()
                break
            }
        }
    }


    /**
     * Holds one cell's state. isAnswer is not read by this adapter.
     */
    class SpellWord {
        var info: Char = ' '
        var isHint: Boolean = false
        var isInitWord: Boolean = false
        var isAnswer: Boolean = false
    }
}
