package com.cyletec

import androidx.core.widget.ContentLoadingProgressBar

/**
 * Stand-in written from its caller (SbbLoadingView.setContentLoading): kind 0 shows the bar,
 * kind 1 hides it.
 */
class LoadingRunnable(private val view: ContentLoadingProgressBar, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> view.show()
            1 -> view.hide()
        }
    }
}
