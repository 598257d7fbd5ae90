/*
 * Routes one click to one of two handlers, chosen by mode. Mode 0 forwards to
 * MyBottomSheetFragment.onRenameConfirmClick. Every other mode gives the clicked view focus and
 * passes it, the target view and the list to the secondary object's e method with the tag "click".
 */
package com.artifex.mupdf.viewer

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog as b_2
import androidx.fragment.app.FragmentActivity
import wi.i_2
import zi.k

class ClickActionListener(
    val primary: Any?,   // MyBottomSheetFragment or i_2
    val secondary: Any?, // EditText or k
    val target: KeyEvent.Callback?,
    val extra: Any?,     // b_2 or List<*>
    val mode: Int
) : View.OnClickListener {
    /**
     * The fields are cast without checks. If a constructor call pairs a mode with other types,
     * ClassCastException is thrown when the click happens, not at construction.
     */
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val fragment = primary as MyBottomSheetFragment
                val editText = secondary as EditText
                val hostActivity = target as FragmentActivity
                val documentDialog = extra as b_2
                MyBottomSheetFragment.onRenameConfirmClick(
                    v,
                    editText,
                    documentDialog,
                    hostActivity,
                    fragment
                )
            }
            else -> {
                val context = primary as i_2
                val actionBinder = secondary as k
                val target = this.target as View
                @Suppress("UNCHECKED_CAST")
                val actions = extra as List<Nothing>
                // v is asserted non-null here and given focus before the action list is handed on.
                zi.b_2.x(v!!, context.a.inputFocusTracker)
                v.requestFocus()
                actionBinder.e(context, target, actions, "click")
            }
        }
    }
}
