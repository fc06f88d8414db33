/*
 * Shows a set of pictures for comparison. start packs the paths, a class tag and a usage type into
 * the intent. initView turns the paths, in reverse order, into PageModel items held in the shared
 * CompareViewModel, then loads a list fragment and a detail fragment into one container. A
 * point-report mark is made on create and an insert on destroy, and usage types "1" or "2" close
 * the cast push on exit.
 */
package com.brasavia.pptAssistant.compare

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider

import com.brasavia.common.view.graffiti2.PageModel
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.compare.fragment.CompareDetailFragment
import com.brasavia.pptAssistant.compare.fragment.CompareListFragment
import com.brasavia.pptAssistant.compare.viewmodel.CompareViewModel
import com.brasavia.rtsp.service.RealCastService
import com.drabelia.mkbase.base.BaseActivity
import com.drabelia.mkbase.pointreport.model.PointNormal

class CompareActivity : BaseActivity(R.layout.activity_compare, true) {
    private val viewModel by lazy {
        ViewModelProvider(this).get(CompareViewModel::class.java)
    }

    override fun initView() {
        // A missing PIC_LIST extra leaves data null; for example, paths [a, b, c] become pages c,
        // b, a, each with rotation 0.
        viewModel.data.value = intent.getStringArrayListExtra(PIC_LIST)?.reversed()?.mapTo(mutableListOf()) {
            PageModel().apply {
                this.pagePicPath = it
                rotate = 0.toFloat()
            }
        }

        // The check skips reloading when the fragments already exist; index 1 shows
        // CompareDetailFragment first (single picture), 0 shows CompareListFragment.
        if (findFragment(CompareListFragment::class.java) == null) {
            loadMultipleRootFragment(
                R.id.fl_container,
                viewModel.data.value.run {
                    if (this?.size == 1) 1 else 0
                },
                CompareListFragment.newInstance(),
                CompareDetailFragment.newInstance()
            )

            if (viewModel.data.value?.size == 1) viewModel.position.value = 0
        }

        PointNormal.mark(cls) {
            dy_data = mapOf("count" to (viewModel.data.value?.size?.toString() ?: "0"), "ustype" to usType)
        }
    }

    private val cls by lazy {
        // Only a String extra is used; a missing or non-String value gives an empty string.
        if (intent?.extras?.get(KEY_CLS) is String)
            intent?.extras?.get(KEY_CLS).toString()
        else ""
    }

    private val usType by lazy {
        if (intent?.extras?.get(KEY_US_TYPE) is String)
            intent?.extras?.get(KEY_US_TYPE).toString()
        else ""
    }

    /**
     * 退出时需要关闭投屏的类型
     */
    private val closeCastType = arrayOf("1", "2")

    override fun onDestroy() {
        if (usType in closeCastType) {
            RealCastService.closePush(true)
        }
        super.onDestroy()
        PointNormal.insert(cls)
    }

    companion object {
        const val PIC_LIST = "PIC_LIST"
        const val KEY_CLS = "KEY_CLS"
        const val KEY_US_TYPE = "KEY_US_TYPE"
        fun start(
            context: Context,
            pics: ArrayList<String>,
            cls: String = "",
            usType: String = ""
        ) {
            val bundle: Bundle? = bundleOf(
                PIC_LIST to pics,
                KEY_CLS to cls,
                KEY_US_TYPE to usType
            )

            val intent = Intent(context, CompareActivity::class.java)
            bundle?.run {
                intent.putExtras(this)
            }
            context.startActivity(intent)
        }
    }
}
