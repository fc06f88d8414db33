/*
 * Lets the user pick CPU or GPU encoding and one of six frame rates, then stores both in SPUtils
 * on confirm. initView loads the stored values and builds the list. refreshGroup then redraws the
 * radio buttons and list from the two fields. A rate tap updates the fields and calls refreshGroup
 * again. Cancel closes without writing, so the next open reloads the stored values.
 */
package com.brasavia.classroom.connroom.dialog

import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.classroom.lib.R
import com.brasavia.word.model.WordTypeBean
import com.drabelia.mkbase.base.BaseDialogFragment
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.SPUtils

class MediaConfigDialog : BaseDialogFragment(R.layout.layout_media_config_dialog), View.OnClickListener {
    /**
     * These initial values are replaced in initView by the stored ones, where encoding defaults to
     * CPU (true) and the rate to 20.
     */
    private var useCPU: Boolean = false
    private var rate: Int = 20
    private var rb_encoding_cpu: RadioButton? = null
    private var rb_encoding_gpu: RadioButton? = null
    private var rv_rate: RecyclerView? = null
    // 帧率选项的适配器
    private var mTypeAdapter: ConfigAdapter = ConfigAdapter()

    override fun initView() {
        // Back and outside taps do not close the dialog, so only cancel or confirm can dismiss it.
        isCancelable = false
        findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_sure)?.setOnClickListener(this)
        // These keys must match the ones written in getGroupInfo, or saved choices will not be
        // read back.
        useCPU = SPUtils.getInstance().getBoolean("ENCODING", true)
        rate = SPUtils.getInstance().getInt("FrameRate", 20)

        rb_encoding_cpu = findViewById<RadioButton>(R.id.rb_encoding_cpu)
        rb_encoding_gpu = findViewById<RadioButton>(R.id.rb_encoding_gpu)

        rv_rate = findViewById<RecyclerView>(R.id.rv_rate)
        rv_rate!!.layoutManager = GridLayoutManager(context, 2)
        rv_rate!!.adapter = mTypeAdapter

        // Setting isSelect here is overridden by refreshGroup, which derives selection from rate
        // alone. For example, tapping 15 when 20 is stored sets rate to 15, and refreshGroup then
        // marks only 15.
        mTypeAdapter.setOnItemClickListener { _, _, position ->
            val entity = mTypeAdapter.getItem(position) ?: return@setOnItemClickListener
            LogUtils.iTag("setOnItemClickListener", entity.title, entity.isSelect)
            if (entity.isSelect) {
                return@setOnItemClickListener
            }
            entity.isSelect = true
            rate = entity.score.toInt()
            // The radio state is captured before refreshGroup, because refreshGroup rewrites the
            // radios from useCPU and would otherwise undo an unsaved encoding change.
            useCPU = rb_encoding_cpu?.isChecked ?: false
            refreshGroup()
        }

        // A stored rate not in this list, such as 12, leaves no option selected after
        // refreshGroup.
        val data = ArrayList<WordTypeBean>()
        data.add(WordTypeBean().apply {
            isSelect = false
            score = 5f
            title = "5"
        })
        data.add(WordTypeBean().apply {
            isSelect = false
            score = 10f
            title = "10"
        })
        data.add(WordTypeBean().apply {
            isSelect = false
            score = 15f
            title = "15"
        })
        data.add(WordTypeBean().apply {
            isSelect = false
            score = 20f
            title = "20"
        })
        data.add(WordTypeBean().apply {
            isSelect = false
            score = 25f
            title = "25"
        })
        data.add(WordTypeBean().apply {
            isSelect = false
            score = 30f
            title = "30"
        })
        // The data must be in the adapter before refreshGroup, whose loop walks the adapter's
        // items.
        mTypeAdapter.replaceData(data)
        refreshGroup()
    }

    /**
     * Exactly one radio button ends up checked. The list selection depends only on rate, not on
     * earlier taps.
     */
    private fun refreshGroup() {
        rb_encoding_cpu?.isChecked = useCPU
        rb_encoding_gpu?.isChecked = !useCPU

        mTypeAdapter.data.forEach {
            it.isSelect = it.score.toInt() == rate
        }
        // A full refresh is used because up to two items change state on each call.
        mTypeAdapter.notifyDataSetChanged()
    }

    private fun getGroupInfo() {
        // The radio state is read on rate taps and again on confirm. If the CPU button is missing,
        // GPU is assumed.
        useCPU = rb_encoding_cpu?.isChecked ?: false
        // The rate saved is the last one tapped, or the loaded value if none was tapped.
        SPUtils.getInstance().put("ENCODING", useCPU)
        SPUtils.getInstance().put("FrameRate", rate)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_cancel -> {
                dismiss()
            }
            R.id.tv_sure -> {
                getGroupInfo()
                dismiss()
            }
            else -> {
            }
        }
    }

    /**
     * Selection state lives on each item, so the adapter only draws the icon and text color to
     * match isSelect.
     */
    class ConfigAdapter : BaseQuickAdapter<WordTypeBean, BaseViewHolder>(R.layout.item_word_type) {
        override fun convert(helper: BaseViewHolder, item: WordTypeBean) {
            helper.setText(R.id.tv_type, item.title)
            if (item.isSelect) {
                helper.setImageResource(R.id.iv_type, R.mipmap.ic_word_select)
                    .setTextColor(R.id.tv_type, colorOf(R.color.color_green))
            } else {
                helper.setImageResource(R.id.iv_type, R.mipmap.ic_word_select_un)
                    .setTextColor(R.id.tv_type, colorOf(R.color.text_black_3))
            }
        }

    }
}
