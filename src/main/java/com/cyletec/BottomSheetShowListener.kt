package com.cyletec

import android.content.DialogInterface
import android.graphics.drawable.TransitionDrawable
import android.view.ViewGroup

class BottomSheetShowListener(private val fragment: BaseDialogFragment2<*>, private val sheetBehavior: BottomSheetDialogImpl, private val transition: TransitionDrawable, private val transitionDuration: Int) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // The dialog can show after the fragment is detached, so its views are left alone then.
        if (!fragment.isAdded) return
        // Lets children draw into the padding area.
        fragment.contentContainer.setClipToPadding(false)
        // In full-width mode, make sure the sheet extends to the bottom of the screen
        if (fragment.isFullWidth()) {
            val cc: android.view.View? = fragment.contentContainer
            if (cc != null) {
                // Throws ClassCastException unless the parent gives margin layout params.
                val layoutParams = cc.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                cc.layoutParams = layoutParams
            }
        }
        // Open the BottomSheet fully (3 is the expanded state)
        sheetBehavior.getBehavior().setState(3)
        // Start the background behind the BottomSheet transition
        transition.startTransition(transitionDuration)
    }
}
