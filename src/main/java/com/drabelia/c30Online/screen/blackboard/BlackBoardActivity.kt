package com.drabelia.c30Online.screen.blackboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.drabelia.c30Online.R
import com.drabelia.mkbase.base.BaseActivity

/**
 * Hosts the casting whiteboard ([BlackBoardFragment]) in res_activity_framelayout. The optional
 * image path or URL goes to the fragment as "ykt_url"; without one the board is blank.
 */
class BlackBoardActivity : BaseActivity(R.layout.res_activity_framelayout) {

    companion object {
        private const val KEY_URL = "ykt_url"

        @JvmStatic
        @JvmOverloads
        fun start(context: Context?, url: String? = null) {
            context ?: return
            val intent = Intent(context, BlackBoardActivity::class.java)
            intent.putExtra(KEY_URL, url)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        if (findFragment(BlackBoardFragment::class.java) == null) {
            val fragment = BlackBoardFragment()
            fragment.arguments = Bundle().apply { putString(KEY_URL, intent.getStringExtra(KEY_URL)) }
            loadRootFragment(R.id.resource_frame, fragment)
        }
    }
}
