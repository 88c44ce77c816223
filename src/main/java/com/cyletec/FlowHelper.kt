/*
 * Exposes Kotlin flow operators and a dialog factory as static methods, so that Java callers can
 * use them without extension-function syntax. The two distinct helpers behave the same. The
 * four-flow combine is routed to FlowOps with element types erased to Any?. createPacketFragment
 * puts the packet id, state and title into the dialog's arguments bundle.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.cyletec
import kotlinx.coroutines.flow.Flow

import android.icu.text.DecimalFormatSymbols
import android.os.Build
import android.os.Bundle
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.view.ActionMode
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardContractState
import ch.sbb.mobile.android.vnext.common.oevg.OevgPacketId

import java.io.Serializable
import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.lifecycle.flowWithLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

object FlowHelper {

    /**
     * Drops an emission that equals the one just before it, so a run of equal values passes only
     * its first element.
     */
    @JvmStatic
    fun <T> distinctUntilChanged(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /**
     * Same operator as distinctUntilChanged above; both names give identical results.
     */
    @JvmStatic
    fun <T> distinctValues(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /**
     * The upstream is collected only while the lifecycle is at least minActiveState. Collection is
     * cancelled below that state and restarts from scratch when the state is reached again.
     */
    @JvmStatic
    fun <T> withLifecycle(flow: Flow<T>, lifecycle: androidx.lifecycle.Lifecycle, minActiveState: androidx.lifecycle.Lifecycle.State): Flow<T> =
        flow.flowWithLifecycle(lifecycle, minActiveState)

    /**
     * Because the transform takes and returns Any?, callers must cast both the combined values and
     * the result.
     */
    @JvmStatic
    fun <T1, T2, T3, T4> combineFour(
        flow1: Flow<T1>,
        flow2: Flow<T2>,
        flow3: Flow<T3>,
        flow4: Flow<T4>,
        transform: Function5<Any?, Any?, Any?, Any?, Any?, Any?>
    ): Flow<Any?> = FlowOps.combineFour(flow1, flow2, flow3, flow4, transform)

    /**
     * OevgDetailDialog must read these same three keys. A null id is stored as a null parcelable.
     */
    @JvmStatic
    fun createPacketFragment(id: OevgPacketId?, state: TravelCardContractState, title: String): BottomSheetDialogFragment {
        val fragment = OevgDetailDialog()
        val bundle = Bundle()
        bundle.putParcelable("ARG_PACKET_ID", id)
        bundle.putSerializable("ARG_STATE", state)
        bundle.putString("ARG_TITLE", title)
        fragment.arguments = bundle
        return fragment
    }

}
