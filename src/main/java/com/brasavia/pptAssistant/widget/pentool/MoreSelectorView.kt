/*
 * Shows a four-button menu. On each tap it first hands the matching Action to the registered
 * callback, then calls PointNormal.save with a source string for that button. The constructor
 * inflates the layout, binds the buttons and registers this view as their click listener. The
 * callback is the only stored state and may be null.
 */
package com.brasavia.pptAssistant.widget.pentool

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.coorchice.library.SuperTextView
import com.brasavia.pptAssistant.R
import com.drabelia.mkbase.pointreport.model.PointNormal

class MoreSelectorView : ConstraintLayout, View.OnClickListener {
    private lateinit var img_photo: SuperTextView
    private lateinit var img_album: SuperTextView
    private lateinit var img_ppt: SuperTextView
    private lateinit var img_white_broad: SuperTextView

    enum class Action {
        PHOTO, ALBUM, PPT, ADD_WB
    }

    private var mListener: ((Action) -> Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.view_more_selector, this)
        bindView()
        img_photo.setOnClickListener(this)
        img_album.setOnClickListener(this)
        img_ppt.setOnClickListener(this)
        img_white_broad.setOnClickListener(this)
    }

    private fun bindView() {
        img_photo = findViewById(R.id.img_photo)
        img_album = findViewById(R.id.img_album)
        img_ppt = findViewById(R.id.img_ppt)
        img_white_broad = findViewById(R.id.img_white_broad)
    }

    /**
     * Any view id other than the four buttons throws here, before either the callback or the save
     * call runs.
     */
    override fun onClick(v: View) {
        val action: Action = when (v.id) {
            R.id.img_photo -> Action.PHOTO
            R.id.img_album -> Action.ALBUM
            R.id.img_ppt -> Action.PPT
            R.id.img_white_broad -> Action.ADD_WB
            else -> throw IllegalArgumentException()
        }
        // The callback runs before the save call below, so if the callback throws, nothing is
        // saved.
        mListener?.invoke(action)
        // Each button gets its own source string. For example, a tap on img_ppt yields Action.PPT
        // for the callback and then "3" as the source value.
        val stype = when (v.id) {
            R.id.img_photo -> "1"
            R.id.img_album -> "2"
            R.id.img_ppt -> "3"
            R.id.img_white_broad -> "4"
            else -> ""
        }

        PointNormal.save("0044") {
            dy_data = mapOf("source" to stype)
            operation_type = "micro"
        }
    }

    fun setListener(listener: (Action) -> Unit) {
        mListener = listener
    }
}
