package com.cyletec

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

/**
 * Stand-in written from its caller (SwissPassHeaderView): the lifecycle owner of a view's tree.
 */
object ViewTreeUtils {
    @JvmStatic
    fun findLifecycleOwner(view: View): LifecycleOwner? = view.findViewTreeLifecycleOwner()
}
