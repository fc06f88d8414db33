/*
 * Hosts one root fragment in fl_content, chosen by the entry type passed to start. start packs the
 * id, type and remaining time into Intent extras. initView reads them back with "", 0 and -1 as
 * defaults. Type 1 loads StudyListFragment, 2 loads WordReportFragment and 5 loads
 * WordBrowserFragment; any other type leaves the container empty. Each branch first checks
 * findFragment, so a fragment of that class that is already present is not added again.
 */
package com.brasavia.word

import android.content.Context
import android.content.Intent
import com.brasavia.word.fragment.StudyListFragment
import com.brasavia.word.fragment.WordBrowserFragment
import com.brasavia.word.fragment.WordReportFragment
import com.drabelia.mkbase.base.BaseActivity

class WordWorkActivity : BaseActivity(R.layout.activity_word_dictation) {
    companion object {
        /**
         * remainingTime defaults to -1, the same value initView falls back to when the extra is
         * absent.
         */
        fun start(context: Context, originType: Int, shwId: String, remainingTime: Long = -1L) {
            context.startActivity(Intent(context, WordWorkActivity::class.java).apply {
                putExtra("SHWID", shwId)
                putExtra("ORIGINTYPE", originType)
                putExtra("RemainingTime", remainingTime)
            })
        }
    }

    override fun initView() {
        val shwId = intent.getStringExtra("SHWID") ?: ""
        val originType = intent.getIntExtra("ORIGINTYPE", 0)  //入口类型
        val remainingTime = intent.getLongExtra("RemainingTime", -1L)
        when (originType) {
            1 -> {
                if (findFragment(StudyListFragment::class.java) == null) {
                    loadRootFragment(
                        R.id.fl_content,
                        StudyListFragment.newInstance(shwId, originType, remainingTime)
                    )
                }
            }
            2 -> {
                if (findFragment(WordReportFragment::class.java) == null) {
                    loadRootFragment(
                        R.id.fl_content,
                        WordReportFragment.newInstance(
                            shwId = shwId,
                            originType = originType,
                        )
                    )
                }
            }

            5 -> {
                if (findFragment(WordBrowserFragment::class.java) == null) {
                    // Only the type 1 branch forwards remainingTime; here the shwId is passed as
                    // the third argument.
                    loadRootFragment(R.id.fl_content,WordBrowserFragment.newInstance(
                        false,
                        "",
                        shwId
                    ))
                }
            }
        }
    }
}
