/*
 * enableCorner sets a SuperTextView's corner radius and which corners use it. Three identical
 * selectionActionLimit overloads make a view's selection toolbar allow everything, allow only
 * copy, cut, paste and select all, or allow nothing. Each overload first sets selectability, then
 * installs an ActionMode.Callback that prunes the menu when the mode is created and decides which
 * clicks are consumed.
 */
package com.drabelia.mkbase.ext

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.TextView
import com.coorchice.library.SuperTextView

fun SuperTextView.enableCorner(
    corner: Float = 0f,
    leftTop: Boolean = false,
    leftBottom: Boolean = false,
    rightTop: Boolean = false,
    rightBottom: Boolean = false
) {
    // Every flag defaults to false, so a call that passes only corner turns all four corner
    // switches off.
    setCorner(corner)
    setLeftTopCornerEnable(leftTop)
    setLeftBottomCornerEnable(leftBottom)
    setRightTopCornerEnable(rightTop)
    setRightBottomCornerEnable(rightBottom)
}

fun SuperTextView.selectionActionLimit(limit: Boolean = false, forbidden: Boolean = false) {
    // When forbidden is true, selection is switched off here, and the callback below also refuses
    // to create the action mode.
    setTextIsSelectable(forbidden.not())
    customSelectionActionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            // limit strips every item except copy, cut, paste and select all; for example, a menu
            // of copy, share, paste, translate ends as copy, paste.
            if (limit && menu != null) {
                val removeIds = mutableListOf<Int>()
                // For an empty menu this is -1, so the range below runs zero times.
                val reversed = menu.size() - 1
                for (i in 0..reversed) {
                    val item = menu.getItem(i)
                    if (item.itemId != android.R.id.copy &&
                        item.itemId != android.R.id.cut &&
                        item.itemId != android.R.id.paste &&
                        item.itemId != android.R.id.selectAll)
                    {
                        removeIds.add(item.itemId)
                    }
                }
                // Ids are removed after the scan because removing inside the indexed loop would
                // shift later items down and skip some of them.
                for (id in removeIds) {
                    menu.removeItem(id)
                }
            }
            // Returning false aborts the action mode, which is how forbidden hides the toolbar
            // entirely.
            return forbidden.not()
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return forbidden.not()
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            // Returning true marks the click as handled, so the platform skips its own action.
            // With forbidden set, copy, cut, paste and select all do nothing. Any other item, or a
            // null item, is swallowed when limit or forbidden is set.
            return when (item?.itemId) {
                android.R.id.copy -> forbidden
                android.R.id.cut -> forbidden
                android.R.id.paste -> forbidden
                android.R.id.selectAll -> forbidden
                else -> limit || forbidden
            }
        }

        // The callback holds no resources, so there is nothing to release.
        override fun onDestroyActionMode(mode: ActionMode?) {
        }

    }
}

/**
 * Same behaviour as the SuperTextView version, applied to any TextView.
 */
fun TextView.selectionActionLimit(limit: Boolean = false, forbidden: Boolean = false) {
    setTextIsSelectable(forbidden.not())
    customSelectionActionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            if (limit && menu != null) {
                val removeIds = mutableListOf<Int>()
                val reversed = menu.size() - 1
                for (i in 0..reversed) {
                    val item = menu.getItem(i)
                    if (item.itemId != android.R.id.copy &&
                        item.itemId != android.R.id.cut &&
                        item.itemId != android.R.id.paste &&
                        item.itemId != android.R.id.selectAll)
                    {
                        removeIds.add(item.itemId)
                    }
                }
                for (id in removeIds) {
                    menu.removeItem(id)
                }
            }
            return forbidden.not()
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return forbidden.not()
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            // Same click rule: true consumes the item, and false lets the platform act on it.
            return when (item?.itemId) {
                android.R.id.copy -> forbidden
                android.R.id.cut -> forbidden
                android.R.id.paste -> forbidden
                android.R.id.selectAll -> forbidden
                else -> limit || forbidden
            }
        }

        override fun onDestroyActionMode(mode: ActionMode?) {}

    }
}

/**
 * A call on a value typed EditText resolves here rather than to the TextView overload; the
 * behaviour is the same.
 */
fun EditText.selectionActionLimit(limit: Boolean = false, forbidden: Boolean = false) {
    setTextIsSelectable(forbidden.not())
    customSelectionActionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            if (limit && menu != null) {
                val removeIds = mutableListOf<Int>()
                val reversed = menu.size() - 1
                for (i in 0..reversed) {
                    val item = menu.getItem(i)
                    if (item.itemId != android.R.id.copy &&
                        item.itemId != android.R.id.cut &&
                        item.itemId != android.R.id.paste &&
                        item.itemId != android.R.id.selectAll)
                    {
                        removeIds.add(item.itemId)
                    }
                }
                for (id in removeIds) {
                    menu.removeItem(id)
                }
            }
            return forbidden.not()
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return forbidden.not()
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            return when (item?.itemId) {
                android.R.id.copy -> forbidden
                android.R.id.cut -> forbidden
                android.R.id.paste -> forbidden
                android.R.id.selectAll -> forbidden
                else -> limit || forbidden
            }
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
        }

    }
}
