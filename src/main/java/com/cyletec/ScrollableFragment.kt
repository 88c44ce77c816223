package com.cyletec

import android.view.View

/**
 * A content fragment that names the view which scrolls its content (read by
 * DialogWithContentFragment), written from its caller.
 */
interface ScrollableFragment {
    val scrollView: View?
}
