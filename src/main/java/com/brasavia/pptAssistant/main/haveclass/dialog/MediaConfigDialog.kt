/*
 * Lets the user choose CPU or GPU encoding and a frame rate from a two-column grid, and saves both
 * to SPUtils on confirm. initView reads the stored values, builds six rate entries and calls
 * refreshGroup. refreshGroup derives the radio and grid selection from the useCPU and rate fields.
 * Rate taps update those fields and re-render, while cancel closes without saving.
 */
package com.brasavia.pptAssistant.main.haveclass.dialog

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.main.adapter.WordTypeAdapter
import com.brasavia.pptAssistant.main.bean.WordTypeBean
import com.drabelia.mkbase.base.BaseDialogFragment
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.SPUtils

class MediaConfigDialog : BaseDialogFragment(
    R.layout.layout_media_config_dialog
),
    View.OnClickListener {

    /**
     * These are working copies of the choices. initView overwrites them from preferences, where
     * the encoding defaults to CPU and the rate to 20.
     */
    private var useCPU: Boolean = false
    private var rate = 20
    private var rb_encoding_cpu: RadioButton? = null
    private var rb_encoding_gpu: RadioButton? = null
    private var rv_rate: RecyclerView? = null

    private val mTypeAdapter = WordTypeAdapter()

    override fun initView() {
        // Back presses and outside taps cannot close the dialog, so it ends only through the
        // cancel or sure button.
        setCancelable(false)
        (findViewById<View>(R.id.tv_cancel) as TextView?)?.setOnClickListener(this)
        (findViewById<View>(R.id.tv_sure) as TextView?)?.setOnClickListener(this)
        useCPU = SPUtils.getInstance().getBoolean("ENCODING", true)
        rate = SPUtils.getInstance().getInt("FrameRate", 20)
        rb_encoding_cpu = findViewById<View>(R.id.rb_encoding_cpu) as RadioButton?
        rb_encoding_gpu = findViewById<View>(R.id.rb_encoding_gpu) as RadioButton?
        rv_rate = findViewById<View>(R.id.rv_rate) as RecyclerView?
        rv_rate!!.layoutManager = GridLayoutManager(context, 2)
        rv_rate!!.adapter = mTypeAdapter
        // Tapping the rate that is already selected does nothing. Tapping any other entry makes
        // its score the new rate.
        mTypeAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                val wordTypeBean = mTypeAdapter.getItem(position)?:return@OnItemClickListener
                LogUtils.iTag("setOnItemClickListener", wordTypeBean.title, wordTypeBean.isSelect)
                if (wordTypeBean.isSelect) {
                    return@OnItemClickListener
                }
                wordTypeBean.isSelect = true
                rate = wordTypeBean.score.toInt()
                // The radio state is copied into useCPU first because refreshGroup rewrites both
                // radio buttons from useCPU. Without this copy, an unsaved encoding change would
                // be undone.
                useCPU = rb_encoding_cpu?.isChecked == true
                refreshGroup()
            }
        // There are six fixed rates, from 5 to 30 in steps of 5. The score drives selection and
        // saving, and the title is the text shown.
        val datas = ArrayList<WordTypeBean>()
        val wordTypeBean = WordTypeBean()
        wordTypeBean.isSelect = false
        wordTypeBean.score = 5f
        wordTypeBean.title = "5"
        datas.add(wordTypeBean)
        val wordTypeBean1 = WordTypeBean()
        wordTypeBean1.isSelect = false
        wordTypeBean1.score = 10f
        wordTypeBean1.title = "10"
        datas.add(wordTypeBean1)
        val wordTypeBean2 = WordTypeBean()
        wordTypeBean2.isSelect = false
        wordTypeBean2.score = 15f
        wordTypeBean2.title = "15"
        datas.add(wordTypeBean2)
        val wordTypeBean3 = WordTypeBean()
        wordTypeBean3.isSelect = false
        wordTypeBean3.score = 20f
        wordTypeBean3.title = "20"
        datas.add(wordTypeBean3)
        val wordTypeBean4 = WordTypeBean()
        wordTypeBean4.isSelect = false
        wordTypeBean4.score = 25f
        wordTypeBean4.title = "25"
        datas.add(wordTypeBean4)
        val wordTypeBean5 = WordTypeBean()
        wordTypeBean5.isSelect = false
        wordTypeBean5.score = 30f
        wordTypeBean5.title = "30"
        datas.add(wordTypeBean5)
        mTypeAdapter.replaceData(datas)
        refreshGroup()
    }

    private fun refreshGroup() {
        rb_encoding_cpu?.isChecked = useCPU
        rb_encoding_gpu?.isChecked = !useCPU
        for (bean in mTypeAdapter.data) {
            // Only the entry whose score equals rate is selected. Moving from 20 to 10 clears 20
            // and marks 10, and a stored rate such as 12 leaves no entry selected.
            bean.isSelect = bean.score.toInt() == rate
        }
        mTypeAdapter.notifyDataSetChanged()
    }

    /**
     * The encoding choice is read from the radio button on rate taps and again on confirm, while
     * rate was already updated by taps. Both are saved under the keys initView reads.
     */
    private fun getGroupInfo() {
        useCPU = rb_encoding_cpu?.isChecked == true
        SPUtils.getInstance().put("ENCODING", useCPU)
        SPUtils.getInstance().put("FrameRate", rate)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Cancel dismisses without writing preferences, so any choices made in the dialog are
            // lost.
            R.id.tv_cancel -> dismiss()
            R.id.tv_sure -> {
                getGroupInfo()
                dismiss()
            }
        }
    }
}
