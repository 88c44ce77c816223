package com.cyletec

import android.view.View

/**
 * Written from its caller (TravelerSelectionFragment): kind 19, the sheet's apply button, closes
 * the sheet, which answers with the selection on dismiss.
 */
class NavigationClickListener(private val fragment: TravelerSelectionFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            19 -> fragment.dismiss()
        }
    }
}
