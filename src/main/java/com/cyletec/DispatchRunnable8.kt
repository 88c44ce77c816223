/*
 * Runs a deferred UI action picked by opcode; the only handled case, 3, fades two toolbars, making
 * the first wrap its content and setting the second's height to intArg. Any other opcode does
 * nothing.
 */
package com.cyletec

import android.content.Intent
import android.content.IntentSender
import android.view.ViewGroup
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import java.io.Serializable
import org.json.JSONObject
import androidx.transition.TransitionManager
import androidx.transition.Fade
import androidx.transition.Transition
import ch.sbb.mobile.android.vnext.R.integer as ResourceIds

/**
 * Runs one of several deferred actions, selected by [opcode], on [target] with [intArg] and [payload].
 */
class DispatchRunnable8 : Runnable {
    @JvmField
    val opcode: Int

    @JvmField
    val target: Any?

    @JvmField
    val intArg: Int

    @JvmField
    val payload: Any?

    constructor(obj: Any?, obj2: Any?, i2: Int, i3: Int) {
        this.opcode = i3
        this.target = obj
        this.payload = obj2
        this.intArg = i2
    }

    /**
     * Fills the same fields as the other constructor; only the order of the int and the second
     * object differs.
     */
    constructor(obj: Any?, i2: Int, obj2: Any?, i3: Int) {
        this.opcode = i3
        this.target = obj
        this.intArg = i2
        this.payload = obj2
    }

    override fun run() {
        when (this.opcode) {
            3 -> {
                val sbbToolbar = this.target as SbbToolbar
                val sbbToolbar2 = this.payload as SbbToolbar
                val flags = SbbToolbar.DEFAULT_FLAG
                val transition: Transition = Fade()
                // The fade duration is read from an integer resource, and one transition object
                // serves both parents.
                transition.duration = sbbToolbar.resources.getInteger(ResourceIds.duration_fragment_transition).toLong()
                // This must begin before the layout params change so the next layout pass is
                // animated.
                TransitionManager.beginDelayedTransition(sbbToolbar.parent as ViewGroup, transition)
                val layoutParams = sbbToolbar.layoutParams as ViewGroup.LayoutParams
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
                layoutParams.height = -2
                sbbToolbar.layoutParams = layoutParams
                TransitionManager.beginDelayedTransition(sbbToolbar2.parent as ViewGroup, transition)
                val layoutParams2 = sbbToolbar2.layoutParams as ViewGroup.LayoutParams
                layoutParams2.height = this.intArg
                sbbToolbar2.layoutParams = layoutParams2
            }
        }
    }
}
