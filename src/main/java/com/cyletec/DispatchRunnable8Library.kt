package com.cyletec

/*
 * The library opcodes of DispatchRunnable8 (0/1 androidx ActivityResultRegistry result dispatch,
 * 2 a result dispatcher task, 4/5/6/else the consent SDK's TV screens saving consent), moved out of
 * it as they stand; nothing in the app builds them (SbbToolbar builds opcode 3), so this file stays
 * out of the build with the rest of those copies.
 */

import android.content.Intent
import android.content.IntentSender
import android.view.ViewGroup
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.UI.Helper.j
import com.lansano.otpublishers.headless.UI.TVUI.fragments.i
import com.lansano.otpublishers.headless.UI.TVUI.fragments.u
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.c
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.d
import java.io.Serializable
import org.json.JSONObject
import androidx.transition.TransitionManager
import androidx.transition.Fade
import ch.sbb.mobile.android.vnext.R.integer as ResourceIds

internal class DispatchRunnable8Library : Runnable {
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
     * Same fields as the other constructor; only the parameter order differs, so callers must
     * match the order they pass.
     */
    constructor(obj: Any?, i2: Int, obj2: Any?, i3: Int) {
        this.opcode = i3
        this.target = obj
        this.intArg = i2
        this.payload = obj2
    }

    override fun run() {
        when (this.opcode) {
            0 -> {
                val resultRegistry: ResultRegistry = this.target as ComponentResultRegistry
                val result = (this.payload as MultiAdapter).target as Serializable
                // A request code with no key drops the result silently.
                val key = resultRegistry.rcToKey.get(this.intArg) as String?
                if (key != null) {
                    val registryEntry = resultRegistry.keyToCallback.get(key) as RegistryEntry?
                    val activityResultCallback = registryEntry?.callback
                    if (activityResultCallback != null) {
                        // The callback runs only if the key is still marked launched, and removing
                        // it makes delivery happen at most once.
                        if (resultRegistry.launchedKeys.remove(key)) {
                            activityResultCallback.onActivityResult(result)
                        }
                    } else {
                        // With no callback registered, the result is parked under its key,
                        // replacing any raw pending entry.
                        resultRegistry.pendingResults.remove(key)
                        resultRegistry.parsedPendingResults.put(key, result)
                    }
                }
            }
            1 -> {
                val resultRegistry: ResultRegistry = this.target as ComponentResultRegistry
                val sendIntentException = this.payload as IntentSender.SendIntentException
                // A failed send is reported as result code 0, with the exception carried in the
                // intent extra.
                resultRegistry.dispatchResult(this.intArg, 0, Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendIntentException))
            }
            2 -> {
                val dispatchTask = this.target as DispatchTask
                (dispatchTask.dispatcher as ResultDispatcher).dispatch(this.intArg, this.payload)
            }
            4 -> {
                val selectionAdapter = this.target as SelectionAdapter
                val jsonObject = this.payload as JSONObject
                val fragment = selectionAdapter.callback as u
                fragment.V(jsonObject)
                val position = this.intArg
                // -1 means no position, and an unchanged position is skipped.
                if (position != -1 && position != fragment.E.selectedPosition) {
                    fragment.E.selectedPosition = position
                    fragment.L = position
                }
            }
            5 -> {
                val fragment = this.target as i
                val consentData = this.payload as String
                OTLogger.c(4, "OneTrust", "Saving Consent on BG thread")
                // Consent is saved before either event is sent.
                fragment.r.saveConsent(consentData)
                j.A(EventPayload(this.intArg, 2), fragment.s)
                val event = EventPayload(17, 2)
                event.data = consentData
                j.A(event, fragment.s)
            }
            6 -> {
                val adapter = this.target as c
                val jsonObject = this.payload as JSONObject
                adapter.f.Z(jsonObject, this.intArg)
            }
            else -> {
                val fragment = this.target as d
                val consentData = this.payload as String
                OTLogger.c(4, "OneTrust", "Saving Consent on BG thread")
                fragment.r.saveConsent(consentData)
                j.A(EventPayload(this.intArg, 2), fragment.s)
                val event = EventPayload(17, 2)
                event.data = consentData
                // Unlike opcode 5, the event carrying the consent string is sent only when u is
                // non-null.
                if (fragment.u != null) {
                    j.A(event, fragment.s)
                }
            }
        }
    }
}
