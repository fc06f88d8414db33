/*
 * Puts a dimmed overlay over one target view, with a pointer image drawn below it, and reports
 * when the user closes it. showGuide hands showGuideView a lambda that reads finishCallback only
 * at dismiss time, so the callback can be set after the guide is shown. showGuideView sets up a
 * GuideBuilder, adds one GuideViewComponent, and shows the result on the given activity. The
 * layout itself draws nothing; it only holds this logic.
 */
package com.brasavia.word.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.brasavia.word.R
import com.dranenia.guideview.Component
import com.dranenia.guideview.Guide
import com.dranenia.guideview.GuideBuilder
import com.drabelia.mkbase.ext.dpOf

class BookSelectGuideView @JvmOverloads constructor(val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(mContext, attrs, defStyleAttr) {

    /**
     * If this is still null at dismiss, closing the guide has no further effect.
     */
    var finishCallback: (() -> Unit)? = null

    fun showGuide(activity: Activity, targetView1: View){
        showGuideView(activity,targetView1) { finishCallback?.invoke() }
    }

    private fun showGuideView(activity: Activity, targetView: View, callback: () -> Unit){
        GuideBuilder().run {
            setTargetView(targetView)
            setAlpha(178)
            setHighTargetCorner(65)
            setHighTargetPadding(3)
            setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener{

                override fun onShown() {

                }

                // onDismiss is the only hook that does any work; onShown is left empty.
                override fun onDismiss() {
                    callback.invoke()
                }
            })
            addComponent(GuideViewComponent())
            createGuide().show(activity)
        }
    }

    /**
     * The class is inner so it can use the outer view's context and dpOf.
     */
    private inner class GuideViewComponent: Component{

        override fun getView(inflater: LayoutInflater): View {
            val linearLayout = FrameLayout(inflater.context)
            // The image gets the outer view's context, while its container gets the inflater's.
            val ivSteer = ImageView(context)
            ivSteer.setImageResource(R.drawable.steer)
            // The width is fixed at dp_280 and the height follows the image.
            ivSteer.layoutParams = FrameLayout.LayoutParams(dpOf(R.dimen.dp_280),FrameLayout.LayoutParams.WRAP_CONTENT)
            linearLayout.addView(ivSteer)
            return linearLayout
        }

        override fun getAnchor(): Int {
            return Component.ANCHOR_BOTTOM
        }

        override fun getFitPosition(): Int {
            return Component.FIT_CENTER
        }

        override fun getXOffset(): Int {
            return dpOf(R.dimen.dp_10)
        }

        override fun getYOffset(): Int {
            // A negative offset moves the image up by dp_5, nearer the target's bottom edge.
            return -dpOf(R.dimen.dp_5)
        }
    }
}
