/*
 * Opens the screen feature. start launches the activity with no extras, and initView puts a
 * ScreenFragment in fl_container unless one already exists, as it does after the activity is
 * recreated.
 */
package com.drabelia.c30Online.screen

import android.content.Context
import android.content.Intent
import com.drabelia.c30Online.R
import com.drabelia.mkbase.base.BaseActivity

class ScreenActivity : BaseActivity(R.layout.activity_screen) {
    companion object{
        fun start(context:Context){
            val intent= Intent(context,ScreenActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        if (findFragment(ScreenFragment::class.java) == null) {
            loadRootFragment(R.id.fl_container, ScreenFragment.newInstance())
        }
    }
}
