/*
 * Shows a screen whose header is titled as a tutorial, and returns to the previous screen when the
 * header's back icon is clicked.
 */
package com.drabelia.paperpen

import android.view.View
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.paperpen.databinding.FragmentPenImageBinding

class PaperPenImageFragment : BaseFragment(R.layout.fragment_pen_image), View.OnClickListener {

    private val binding by FragmentViewBinding(FragmentPenImageBinding::class.java, this)

    override fun initView() {
        binding.clHeader.setTitle("使用教程")
        // The fragment is its own listener, so header clicks reach onClick, where only the back
        // icon's id is handled and other ids are ignored.
        binding.clHeader.setListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                pop()
            }
        }
    }
}
