// Stand-in for PanelSwitchHelper (com.effective.android.panel), written from this project's callers.
package com.effective.android.panel

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.effective.android.panel.view.PanelSwitchLayout
import com.effective.android.panel.view.content.LinearContentContainer
import com.effective.android.panel.view.panel.PanelContainer
import com.effective.android.panel.view.panel.PanelView

/** Listener for the state changes: keyboard shown, a panel shown, or neither. */
class OnPanelChangeListenerBuilder {
    internal var onKeyboard: (() -> Unit)? = null
    internal var onNone: (() -> Unit)? = null
    internal var onPanel: ((PanelView?) -> Unit)? = null

    fun onKeyboard(action: () -> Unit) {
        onKeyboard = action
    }

    fun onNone(action: () -> Unit) {
        onNone = action
    }

    fun onPanel(action: (PanelView?) -> Unit) {
        onPanel = action
    }
}

/** Says which content view scrolls, and by how much, when a panel or the keyboard opens. */
class ContentScrollMeasurerBuilder {
    internal var scrollDistance: ((Int) -> Int)? = null
    internal var scrollViewId: (() -> Int)? = null

    /** Receives the opened height and returns the distance the view should scroll. */
    fun getScrollDistance(action: (defaultDistance: Int) -> Int) {
        scrollDistance = action
    }

    fun getScrollViewId(action: () -> Int) {
        scrollViewId = action
    }
}

/**
 * Switches the bottom of a PanelSwitchLayout between nothing, the soft keyboard and one of the
 * PanelViews: a panel's trigger view opens it (and, clicked again, goes back to the keyboard);
 * touching the input box brings the keyboard back.
 */
class PanelSwitchHelper private constructor(builder: Builder) {

    private val fragment: Fragment = builder.fragment
    private val logTrack = builder.logTrack
    private val panelListeners = builder.panelListeners.toList()
    private val scrollMeasurers = builder.scrollMeasurers.toList()
    private val contentScrollOutsideEnable = builder.contentScrollOutsideEnable

    private var switchLayout: PanelSwitchLayout? = null
    private var contentContainer: LinearContentContainer? = null
    private var panelContainer: PanelContainer? = null
    private var inputView: EditText? = null

    private var state = STATE_NONE
    private var currentPanel: PanelView? = null
    private var keyboardVisible = false
    private var keyboardHeight = 0

    init {
        bindWhenReady(0)
    }

    private fun bindWhenReady(attempt: Int) {
        val root = fragment.view
        val layout = root?.let { findView(it, PanelSwitchLayout::class.java) }
        if (layout != null) {
            bind(layout)
        } else if (attempt < 20) {
            Handler(Looper.getMainLooper()).postDelayed({ bindWhenReady(attempt + 1) }, 50)
        } else {
            Log.w(TAG, "no PanelSwitchLayout found in the fragment's view")
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bind(layout: PanelSwitchLayout) {
        switchLayout = layout
        contentContainer = findView(layout, LinearContentContainer::class.java)
        panelContainer = findView(layout, PanelContainer::class.java)
        inputView = contentContainer?.inputView

        panelContainer?.panels?.forEach { panel ->
            val trigger = layout.findViewById<View>(panel.triggerViewId)
            trigger?.setOnClickListener {
                if (state == STATE_PANEL && currentPanel === panel) {
                    if (panel.isToggle) showKeyboard()
                } else {
                    showPanel(panel)
                }
            }
        }
        inputView?.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_UP && state != STATE_KEYBOARD) {
                showKeyboard()
            }
            false
        }
        layout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (!layout.isAttachedToWindow) return
                val insets = ViewCompat.getRootWindowInsets(layout) ?: return
                val visible = insets.isVisible(WindowInsetsCompat.Type.ime())
                if (visible) {
                    val ime = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                    val nav = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                    if (ime - nav > 0) keyboardHeight = ime - nav
                }
                if (visible == keyboardVisible) return
                keyboardVisible = visible
                if (visible) {
                    if (state != STATE_KEYBOARD) {
                        panelContainer?.hidePanels()
                        currentPanel = null
                        changeState(STATE_KEYBOARD)
                    }
                    scrollContent(keyboardHeight)
                } else if (state == STATE_KEYBOARD) {
                    changeState(STATE_NONE)
                }
            }
        })
    }

    private fun showPanel(panel: PanelView) {
        val container = panelContainer ?: return
        hideSoftInput()
        val lpHeight = panel.layoutParams?.height ?: 0
        val height = when {
            lpHeight > 0 -> lpHeight
            keyboardHeight > 0 -> keyboardHeight
            else -> (DEFAULT_PANEL_HEIGHT_DP * panel.resources.displayMetrics.density).toInt()
        }
        currentPanel = panel
        container.showPanel(panel, height)
        changeState(STATE_PANEL)
        scrollContent(height)
    }

    private fun showKeyboard() {
        val input = inputView ?: return
        panelContainer?.hidePanels()
        currentPanel = null
        input.requestFocus()
        imm(input.context)?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        changeState(STATE_KEYBOARD)
    }

    private fun hideSoftInput() {
        val layout = switchLayout ?: return
        val token = (inputView ?: layout).windowToken
        imm(layout.context)?.hideSoftInputFromWindow(token, 0)
        inputView?.clearFocus()
    }

    private fun changeState(newState: Int) {
        if (newState == state && newState != STATE_PANEL) return
        state = newState
        if (logTrack) Log.d(TAG, "state -> " + when (newState) {
            STATE_KEYBOARD -> "keyboard"
            STATE_PANEL -> "panel " + currentPanel?.id
            else -> "none"
        })
        for (listener in panelListeners) {
            when (newState) {
                STATE_KEYBOARD -> listener.onKeyboard?.invoke()
                STATE_PANEL -> listener.onPanel?.invoke(currentPanel)
                else -> listener.onNone?.invoke()
            }
        }
    }

    private fun scrollContent(openedHeight: Int) {
        if (!contentScrollOutsideEnable) return
        val layout = switchLayout ?: return
        for (measurer in scrollMeasurers) {
            val id = measurer.scrollViewId?.invoke() ?: continue
            val view = layout.findViewById<View>(id) ?: continue
            val distance = measurer.scrollDistance?.invoke(openedHeight) ?: openedHeight
            if (distance > 0) {
                view.post { view.scrollBy(0, distance) }
            }
        }
    }

    /** Closes the keyboard and any open panel. */
    fun resetState() {
        hideSoftInput()
        panelContainer?.hidePanels()
        currentPanel = null
        changeState(STATE_NONE)
    }

    /** For back presses: closes an open panel or keyboard and returns true, or returns false. */
    fun hookSystemBackByPanelSwitcher(): Boolean {
        if (state == STATE_NONE) return false
        resetState()
        return true
    }

    /**
     * This stub's Builder takes only a Fragment. The library's Builder can also be created from an
     * activity.
     */
    class Builder(internal val fragment: Fragment) {
        internal var logTrack = false
        internal val panelListeners = mutableListOf<OnPanelChangeListenerBuilder>()
        internal val scrollMeasurers = mutableListOf<ContentScrollMeasurerBuilder>()
        internal var contentScrollOutsideEnable = true

        fun logTrack(enable: Boolean) = apply { logTrack = enable }

        fun addPanelChangeListener(listener: OnPanelChangeListenerBuilder.() -> Unit) = apply {
            panelListeners.add(OnPanelChangeListenerBuilder().apply(listener))
        }

        fun addContentScrollMeasurer(measurer: ContentScrollMeasurerBuilder.() -> Unit) = apply {
            scrollMeasurers.add(ContentScrollMeasurerBuilder().apply(measurer))
        }

        fun contentScrollOutsideEnable(enable: Boolean) = apply { contentScrollOutsideEnable = enable }

        fun build(): PanelSwitchHelper = PanelSwitchHelper(this)
    }

    private companion object {
        const val TAG = "PanelSwitchHelper"
        const val STATE_NONE = -1
        const val STATE_KEYBOARD = 0
        const val STATE_PANEL = 1
        const val DEFAULT_PANEL_HEIGHT_DP = 260

        fun imm(context: Context): InputMethodManager? =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

        fun <T : View> findView(root: View, type: Class<T>): T? {
            if (type.isInstance(root)) return type.cast(root)
            if (root is ViewGroup) {
                for (i in 0 until root.childCount) {
                    findView(root.getChildAt(i), type)?.let { return it }
                }
            }
            return null
        }
    }
}
