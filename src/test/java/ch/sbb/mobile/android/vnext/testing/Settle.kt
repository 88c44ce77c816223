package ch.sbb.mobile.android.vnext.testing

import android.view.View
import org.junit.Assert.assertTrue

/**
 * Runs the looper until [view] lies whole inside its window and stays where it is: a bottom sheet
 * slides in from below its window's edge, and a finger taps it once it has come to rest.
 */
fun AppStart.settled(view: View): View {
    var last = IntArray(2) { Int.MIN_VALUE }
    var still = 0
    val at = IntArray(2)
    // At rest: inside its window and at the same place for five looks in a row (half a second).
    fun atRest(): Boolean {
        view.getLocationInWindow(at)
        val inside = view.isShown && view.height > 0 && at[1] >= 0 && at[1] + view.height <= view.rootView.height
        still = if (inside && at.contentEquals(last)) still + 1 else 0
        last = at.copyOf()
        return still >= 5
    }
    val end = System.currentTimeMillis() + 20_000
    while (!atRest() && System.currentTimeMillis() < end) {
        Thread.sleep(20)
        idle(100)
    }
    assertTrue("$view at rest in its window (shown ${view.isShown}, at ${at[0]},${at[1]} in ${view.rootView.height})", atRest())
    return view
}
