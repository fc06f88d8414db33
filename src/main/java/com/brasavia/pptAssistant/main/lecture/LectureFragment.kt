/*
 * Container fragment that embeds a ConnectFragment into rl_content. The findChildFragment check
 * keeps a restored child from being added twice, and lazyInit and onVisible only call the base
 * class.
 */
package com.brasavia.pptAssistant.main.lecture

import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.main.haveclass.connect.ConnectFragment
import com.drabelia.mkbase.base.BaseFragment

/**
 * 首页公开课fragment类
 *
 */
class LectureFragment : BaseFragment(R.layout.fragment_home_lecture) {

    companion object {
        fun newInstance(): LectureFragment {
            return LectureFragment()
        }
    }

    override fun initView() {
        if (findChildFragment(ConnectFragment::class.java) == null) {
            loadRootFragment(R.id.rl_content, ConnectFragment.newInstance())
        }
    }

    override fun lazyInit() {
        super.lazyInit()

    }

    override fun onVisible() {
        super.onVisible()
    }
}
