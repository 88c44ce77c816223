/*
 * Packs eleven one-argument suspend blocks into one class: caseIndex picks the body, and holder
 * and subject carry what each block captured, cast back to block-specific types in create.
 * Invoking the lambda makes a fresh instance through create and runs its first step via
 * invokeSuspend, and each resumption re-enters invokeSuspend on that same instance. Each case
 * method is a state machine on resumeLabel. Label 0 starts the work and sets the next label before
 * any call that may return COROUTINE_SUSPENDED. Later labels continue with the resumed result, and
 * any other label raises illegal state. Blocks 3 and 4 never suspend.
 */
package com.cyletec

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.ConsentManagementSettingsActivity
import ch.sbb.mobile.android.vnext.common.dto.timetable.PoiDto
import ch.sbb.mobile.android.vnext.common.views.cockpit.ClockView
import ch.sbb.mobile.android.vnext.common.views.pearlcord.PearlCordView
import ch.sbb.mobile.android.vnext.fancytabs.FancyHorizontalTabLayout
import ch.sbb.mobile.android.vnext.fancytabs.FancyVerticalTabLayout
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.time.LocalTime
import java.util.concurrent.CancellationException

import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector
/** Bodies of several one-argument suspend blocks; [caseIndex] selects the block. */
class ScopedAction : SuspendLambda, Function1<Continuation<Unit>, Any?> {
    /**
     * Fixed at construction and copied by create, so every instance made from a lambda runs the
     * same body; create and invokeSuspend send any value outside 0 to 9 to block 10.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Second captured object for most blocks, but blocks 2 and 5 start with it null and use it to
     * keep a value across a suspension: block 2 keeps the caught failure, block 5 keeps the open
     * FileInputStream so it can still be closed after resuming.
     */
    @JvmField
    var holder: Any? = null

    /** Resume label; blocks 3 and 4 keep the tab position here instead. */
    @JvmField
    var resumeLabel: Int = 0

    /**
     * Main captured object; its real type depends on caseIndex and is recovered by the casts in
     * create and in each case method.
     */
    @JvmField
    val subject: Any?

    constructor(subject: Any?, completion: Continuation<*>?, caseIndex: Int) : super(1, completion) {
        this.caseIndex = caseIndex
        this.subject = subject
    }

    /**
     * Used for blocks that capture two objects; resumeLabel starts at 0, so the body begins at its
     * initial step.
     */
    constructor(holder: Any?, subject: Any?, completion: Continuation<*>?, caseIndex: Int) : super(1, completion) {
        this.caseIndex = caseIndex
        this.holder = holder
        this.subject = subject
    }

    /**
     * Used for blocks 3 and 4, which store position in resumeLabel; this works only because those
     * bodies finish in one call and never read the field as a label.
     */
    constructor(
        layout: ConstraintLayout,
        position: Int,
        iconConfig: IconConfig,
        completion: Continuation<*>?,
        caseIndex: Int
    ) : super(1, completion) {
        this.caseIndex = caseIndex
        this.holder = layout
        this.resumeLabel = position
        this.subject = iconConfig
    }

    /**
     * Copies the captured values into a new instance bound to completion, casting them to the
     * types the block expects, so a mismatched holder or subject fails here with a
     * ClassCastException. For blocks 3 and 4 the tab position is carried over through resumeLabel;
     * all other copies start at label 0.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        val captured = subject
        return when (caseIndex) {
            0 -> ScopedAction(holder as LifecycleOwner, captured as ClockView, completion, 0)
            1 -> ScopedAction(holder as ConsentManagementSettingsActivity, captured as BooleanRef, completion, 1)
            2 -> ScopedAction(captured as hs1, completion, 2)
            3 -> ScopedAction(holder as FancyHorizontalTabLayout, resumeLabel, captured as IconConfig, completion, 3)
            4 -> ScopedAction(holder as FancyVerticalTabLayout, resumeLabel, captured as IconConfig, completion, 4)
            5 -> ScopedAction(captured as s73, completion, 5)
            6 -> ScopedAction(holder as FlowCollector<*>, captured as ObjectRef<*>, completion, 6)
            7 -> ScopedAction(holder as JourneyInformationFragment, captured as RecyclerView, completion, 7)
            8 -> ScopedAction(holder as LifecycleOwner, captured as PearlCordView, completion, 8)
            9 -> ScopedAction(holder as TimetableViewModel, captured as String, completion, 9)
            else -> ScopedAction(holder as uda, captured as kg, completion, 10)
        }
    }

    /**
     * Blocks 3 and 4 always finish synchronously, so their result is dropped and Unit returned;
     * the other blocks return what the body returns, which may be COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Continuation<Unit>): Any? {
        val unit = Unit
        return when (caseIndex) {
            3, 4 -> {
                (create(p1) as ScopedAction).invokeSuspend(unit)
                unit
            }
            else -> (create(p1) as ScopedAction).invokeSuspend(unit)
        }
    }

    /**
     * Runs on the first step and again on each resumption, with result holding the resumed value
     * or a failure.
     */
    override fun invokeSuspend(result: Any?): Any? {
        return when (caseIndex) {
            0 -> invokeCase0(result)
            1 -> invokeCase1(result)
            2 -> invokeCase2(result)
            3 -> invokeCase3(result)
            4 -> invokeCase4(result)
            5 -> invokeCase5(result)
            6 -> invokeCase6(result)
            7 -> invokeCase7(result)
            8 -> invokeCase8(result)
            9 -> invokeCase9(result)
            else -> invokeCase10(result)
        }
    }

    /**
     * Sets ClockView to LocalTime.now() once the owner's lifecycle is at least STARTED. When the
     * update cannot run in place, the block suspends at label 1, and resuming there only rethrows
     * a failure or returns Unit.
     */
    private fun invokeCase0(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = resumeLabel
        if (label != 0) {
            if (label == 1) {
                ResultKt.throwOnFailure(result)
                return Unit
            }
            ErrorReporter2.illegalState("call to 'resume' before 'invoke' with coroutine")
        } else {
            ResultKt.throwOnFailure(result)
            val owner = holder as LifecycleOwner
            val state = Lifecycle.State.STARTED
            val view = subject as ClockView
            val lifecycle = owner.lifecycle
            // STARTED ranks above CREATED, so with the fixed target state this check passes and
            // the illegal-argument branch below is not taken.
            if (state.compareTo(Lifecycle.State.CREATED) >= 0) {
                val dispatcher = mj5.a.f
                val dispatchNeeded = dispatcher.j0(context)
                // Runs in place when no dispatch is needed and the lifecycle has already reached the state.
                if (!dispatchNeeded) {
                    // A destroyed lifecycle cannot reach STARTED, so g85 is thrown instead of
                    // waiting.
                    if ((lifecycle as u85).d == Lifecycle.State.DESTROYED) {
                        throw g85(null, 0)
                    }
                    if (lifecycle.d.compareTo(state) >= 0) {
                        val time = LocalTime.now()
                        ClockView.updateTime(view, time)
                        return Unit
                    }
                }
                val action = ViewAction(view, 2)
                // The label must be set before the call so that a later resume goes to the label-1
                // branch rather than restarting the update.
                resumeLabel = 1
                return if (zq1.i(lifecycle, state, dispatchNeeded, dispatcher, action, this) === suspended) suspended else Unit
            }
            ArgumentErrors.throwIllegalArgument(state, "target state must be CREATED or greater, found ")
        }
        return null
    }

    /**
     * Uses the shared BooleanRef as a one-way flag across runs. With the flag false and at least
     * one fragment, it sets the flag and clears the bottom margin of footer_layout in the last
     * fragment once that fragment is STARTED. With the flag true and no fragments, it sends
     * track(1) to Analytics and finishes the activity. Example: run 1 with two fragments adjusts
     * the second and sets the flag, run 2 with fragments still present returns Unit, and run 3
     * with an empty list finishes. With the flag false and no fragments, nothing happens.
     */
    private fun invokeCase1(result: Any?): Any? {
        val jm = subject as BooleanRef
        val u79 = holder as ConsentManagementSettingsActivity
        val suspended = COROUTINE_SUSPENDED
        val label = resumeLabel
        if (label == 0) {
            ResultKt.throwOnFailure(result)
            val fragments = u79.supportFragmentManager.fragments
            if (jm.element) {
                if (fragments.isEmpty()) {
                    (Analytics.get(u79) as Analytics).track(1)
                    u79.finish()
                }
                return Unit
            }
            if (fragments.isNotEmpty()) {
                // Set before the margin work and before any suspension, so even a deferred
                // adjustment counts as done for later runs.
                jm.element = true
                val fragment = fragments.last() as Fragment
                // Label 1 is set early; if the work runs in place, it is never read.
                resumeLabel = 1
                val lifecycle = fragment.lifecycle
                val state = Lifecycle.State.STARTED
                val dispatcher = mj5.a.f
                val dispatchNeeded = dispatcher.j0(context)
                var outcome: Any? = null
                var handledInPlace = false
                if (!dispatchNeeded) {
                    if ((lifecycle as u85).d == Lifecycle.State.DESTROYED) {
                        throw g85(null, 0)
                    }
                    if (lifecycle.d.compareTo(state) >= 0) {
                        handledInPlace = true
                        // When the fragment has no view or no footer_layout, handledInPlace stays
                        // true and no deferral happens, so the block just returns Unit.
                        val inflate = fragment.view?.findViewById<View>(R.id.footer_layout)
                        if (inflate != null) {
                            val layoutParams = inflate.layoutParams
                            if (layoutParams == null) {
                                ErrorReporter2.throwNullPointer("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams")
                                return null
                            }
                            val params = layoutParams as ViewGroup.MarginLayoutParams
                            params.bottomMargin = 0
                            inflate.layoutParams = params
                            outcome = Unit
                        }
                    }
                }
                // Reached when a dispatch is needed or the fragment is below STARTED;
                // FragmentAction(fragment, 0) is handed to zq1.i, and a suspension resumes at
                // label 1.
                if (!handledInPlace) {
                    outcome = zq1.i(lifecycle, state, dispatchNeeded, dispatcher, FragmentAction(fragment, 0), this)
                }
                if (outcome === suspended) {
                    return suspended
                }
            }
            return Unit
        }
        if (label == 1) {
            ResultKt.throwOnFailure(result)
            return Unit
        }
        ErrorReporter2.illegalState("call to 'resume' before 'invoke' with coroutine")
        return null
    }

    /**
     * Gets an r59 from hs1.g(store, true). If that call or its resumed result fails, it instead
     * asks store.h() for a count through e and builds kw7(failure, count). Either way the outcome
     * is wrapped as by6(outcome, true). Label 1 resumes after g and label 2 resumes after e.
     */
    private fun invokeCase2(result: Any?): Any? {
        val store = subject as hs1
        val suspended = COROUTINE_SUSPENDED
        val label = resumeLabel
        var outcome: r59? = null
        var loaded = false
        var failure: Throwable? = null
        var countResult: Any? = null
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                try {
                    // Set before g so a resumed value arrives in branch 1, where a failed result
                    // is caught the same way as a synchronous throw.
                    resumeLabel = 1
                    val value = hs1.g(store, true, this)
                    if (value === suspended) {
                        return suspended
                    }
                    outcome = value as r59?
                    loaded = true
                } catch (th: Throwable) {
                    failure = th
                }
            }
            1 -> try {
                ResultKt.throwOnFailure(result)
                outcome = result as r59?
                loaded = true
            } catch (th: Throwable) {
                failure = th
            }
            2 -> {
                // Locals do not survive a suspension, so the failure saved in holder before the
                // call to e is restored here.
                failure = holder as Throwable?
                ResultKt.throwOnFailure(result)
                countResult = result
            }
            else -> {
                ErrorReporter2.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Only the failure path runs this fallback; on label 2 the count has already arrived as
        // result, so e is not called again.
        if (!loaded) {
            if (label != 2) {
                val counter = store.h()
                // Stored before suspending so that branch 2 can rebuild kw7 with the same failure.
                holder = failure
                resumeLabel = 2
                countResult = counter.e(this)
                if (countResult === suspended) {
                    return suspended
                }
            }
            // The count arrives as Any? and is narrowed through Number to Int, so a non-numeric
            // result fails the cast here.
            outcome = kw7(failure, (countResult as Number).toInt())
        }
        return by6(outcome, true)
    }

    /**
     * Removes the badge at tab position i unless hasBadgePriorityAbove reports true for that
     * position and IconConfig.
     */
    private fun invokeCase3(result: Any?): Any? {
        ResultKt.throwOnFailure(result)
        val bottomTabBar = holder as FancyHorizontalTabLayout
        val i = resumeLabel
        val iconAdapter = subject as IconConfig
        if (!bottomTabBar.hasBadgePriorityAbove(i, iconAdapter)) {
            bottomTabBar.removeBadge(i)
        }
        return Unit
    }

    /**
     * Same rule as block 3 for the vertical tab layout, using hasHigherBadgePriority as the keep
     * condition.
     */
    private fun invokeCase4(result: Any?): Any? {
        ResultKt.throwOnFailure(result)
        val fancyVerticalTabLayout = holder as FancyVerticalTabLayout
        val i = resumeLabel
        val iconAdapter = subject as IconConfig
        if (!fancyVerticalTabLayout.hasHigherBadgePriority(i, iconAdapter)) {
            fancyVerticalTabLayout.removeBadge(i)
        }
        return Unit
    }

    /**
     * Reads the file with reader.g on a FileInputStream and closes the stream afterwards. A
     * FileNotFoundException from the first open, read or close leads to a second attempt: if the
     * file is missing, reader.f() is returned; otherwise the file is opened once more. During the
     * retry, a FileNotFoundException is replaced by w6d.c(file.parent, e). Label 1 resumes the
     * first read and label 2 the retry, with the stream taken from holder.
     */
    private fun invokeCase5(result: Any?): Any? {
        val request = subject as s73
        val reader = request.c as cs8
        val file = request.b as File
        val suspended = COROUTINE_SUSPENDED
        val label = resumeLabel
        var value: Any? = null
        val retryStream: FileInputStream
        // Resumed after the retry read; a failed result closes the stream and is rethrown through
        // the same FileNotFoundException wrapping as the retry.
        if (label == 2) {
            retryStream = holder as FileInputStream
            try {
                ResultKt.throwOnFailure(result)
                value = result
            } catch (e: Throwable) {
                try {
                    CloseableKt.closeFinally(retryStream, e)
                    throw e
                } catch (closeError: Exception) {
                    // This catch also receives the rethrown e, so a FileNotFoundException from the
                    // read itself is wrapped too, while other exceptions pass through unchanged.
                    throw if (closeError is FileNotFoundException) w6d.c(file.parent, closeError) else closeError
                }
            }
        } else {
            if (label != 0 && label != 1) {
                ErrorReporter2.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            if (label == 0) {
                ResultKt.throwOnFailure(result)
            }
            try {
                val stream: FileInputStream
                if (label == 0) {
                    stream = FileInputStream(file)
                    try {
                        // The stream and label are saved before the read so that a resumption at
                        // label 1 can pick the stream up from holder and close it.
                        holder = stream
                        resumeLabel = 1
                        value = reader.g(stream)
                        if (value === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        // Closes the stream and rethrows the original error, so the read failure
                        // is the one that propagates.
                        CloseableKt.closeFinally(stream, e)
                        throw e
                    }
                } else {
                    stream = holder as FileInputStream
                    try {
                        ResultKt.throwOnFailure(result)
                        value = result
                    } catch (e: Throwable) {
                        CloseableKt.closeFinally(stream, e)
                        throw e
                    }
                }
                CloseableKt.closeFinally(stream, null)
                // Success on the first attempt skips the retry entirely.
                return value
            } catch (e: FileNotFoundException) {
                // Handled by the second attempt below.
            }
            // A missing file is not an error here: the reader's fallback value from f() is
            // returned and no stream is opened.
            if (!file.exists()) {
                return reader.f()
            }
            retryStream = try {
                FileInputStream(file)
            } catch (e: Exception) {
                throw if (e is FileNotFoundException) w6d.c(file.parent, e) else e
            }
            try {
                holder = retryStream
                resumeLabel = 2
                // If this read suspends, the stream stays in holder for branch 2; if it returns a
                // value at once, the shared close step below closes it.
                value = reader.g(retryStream)
            } catch (e: Throwable) {
                try {
                    CloseableKt.closeFinally(retryStream, e)
                    throw e
                } catch (closeError: Exception) {
                    throw if (closeError is FileNotFoundException) w6d.c(file.parent, closeError) else closeError
                }
            }
            if (value === suspended) {
                return suspended
            }
        }
        try {
            // Shared close step for the retry stream on both the in-place and the resumed path.
            CloseableKt.closeFinally(retryStream, null)
            return value
        } catch (e: Exception) {
            throw if (e is FileNotFoundException) w6d.c(file.parent, e) else e
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun invokeCase6(result: Any?): Any? {
        val signalRef = subject as ObjectRef<Any?>
        val suspended = COROUTINE_SUSPENDED
        val label = resumeLabel
        if (label != 0) {
            if (label != 1) {
                ErrorReporter2.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            val flowCollector = holder as FlowCollector<Any?>
            val pending = signalRef.element
            val value = if (pending === qpf.a) null else pending
            resumeLabel = 1
            if (flowCollector.emit(value, this) === suspended) {
                return suspended
            }
        }
        // Reached both after an immediate emit and after resuming at label 1, so the ref is
        // cleared only once the value has been delivered.
        signalRef.element = null
        return Unit
    }

    /**
     * Calls U() on the RecyclerView once the fragment's view lifecycle is at least STARTED,
     * running it in place when allowed or deferring ViewAction(listView, 8) through zq1.i.
     * Fragment.viewLifecycleOwner throws if the fragment currently has no view.
     */
    private fun invokeCase7(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = resumeLabel
        if (label != 0) {
            if (label == 1) {
                ResultKt.throwOnFailure(result)
                return Unit
            }
            ErrorReporter2.illegalState("call to 'resume' before 'invoke' with coroutine")
        } else {
            ResultKt.throwOnFailure(result)
            val viewLifecycleOwner = (holder as JourneyInformationFragment).viewLifecycleOwner
            val state = Lifecycle.State.STARTED
            val listView = subject as RecyclerView
            val lifecycle = viewLifecycleOwner.lifecycle
            if (state.compareTo(Lifecycle.State.CREATED) >= 0) {
                val dispatcher = mj5.a.f
                val dispatchNeeded = dispatcher.j0(context)
                if (!dispatchNeeded) {
                    if ((lifecycle as u85).d == Lifecycle.State.DESTROYED) {
                        throw g85(null, 0)
                    }
                    if (lifecycle.d.compareTo(state) >= 0) {
                        listView.U()
                        return Unit
                    }
                }
                val action = ViewAction(listView, 8)
                resumeLabel = 1
                return if (zq1.i(lifecycle, state, dispatchNeeded, dispatcher, action, this) === suspended) suspended else Unit
            }
            ArgumentErrors.throwIllegalArgument(state, "target state must be CREATED or greater, found ")
        }
        return null
    }

    /**
     * Requests a new layout of the PearlCordView's liveBubbleView once the owner is at least
     * STARTED, and does nothing if the bubble is null. When the update cannot run in place, it
     * defers ViewAction(view, 11) and resumes at label 1.
     */
    private fun invokeCase8(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = resumeLabel
        if (label != 0) {
            if (label == 1) {
                ResultKt.throwOnFailure(result)
                return Unit
            }
            ErrorReporter2.illegalState("call to 'resume' before 'invoke' with coroutine")
        } else {
            ResultKt.throwOnFailure(result)
            val owner = holder as LifecycleOwner
            val state = Lifecycle.State.STARTED
            val view = subject as PearlCordView
            val lifecycle = owner.lifecycle
            if (state.compareTo(Lifecycle.State.CREATED) >= 0) {
                val dispatcher = mj5.a.f
                val dispatchNeeded = dispatcher.j0(context)
                if (!dispatchNeeded) {
                    if ((lifecycle as u85).d == Lifecycle.State.DESTROYED) {
                        throw g85(null, 0)
                    }
                    if (lifecycle.d.compareTo(state) >= 0) {
                        view.liveBubbleView?.requestLayout()
                        return Unit
                    }
                }
                val action = ViewAction(view, 11)
                resumeLabel = 1
                return if (zq1.i(lifecycle, state, dispatchNeeded, dispatcher, action, this) === suspended) suspended else Unit
            }
            ArgumentErrors.throwIllegalArgument(state, "target state must be CREATED or greater, found ")
        }
        return null
    }

    /**
     * Fetches a POI by the id in subject through getPoiV2 and emits CachedOutcome with the
     * response to the view model's tabState. Any other Exception is turned into an app exception
     * by ErrorFactory and emitted as ErrorResult. CancellationException is rethrown, so cancelling
     * the coroutine is never reported as an error state.
     */
    private fun invokeCase9(result: Any?): Any? {
        val viewModel = holder as TimetableViewModel
        val fetchState = viewModel.tabState
        val suspended = COROUTINE_SUSPENDED
        val label = resumeLabel
        if (label != 0 && label != 1) {
            ErrorReporter2.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        if (label == 0) {
            ResultKt.throwOnFailure(result)
        }
        val error: Exception = try {
            val response: Any?
            if (label == 0) {
                val poiId = subject as String
                resumeLabel = 1
                response = ApiServices.of(PoiRepository.client).getPoiV2(poiId, this)
                if (response === suspended) {
                    return suspended
                }
            } else {
                // A failed resumed result throws inside the try, so a failed request is reported
                // as ErrorResult just like a synchronous failure.
                ResultKt.throwOnFailure(result)
                response = result
            }
            // A null response passes the nullable cast and is emitted as CachedOutcome(null).
            val result2 = response as PoiDto?
            fetchState.emit(
                comparing = null,
                newValues = CachedOutcome(result2)
            )
            return Unit
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e
        }
        val appException = ErrorFactory.fromThrowable(error)
        fetchState.emit(
            comparing = null,
            newValues = ErrorResult(
                exception = appException
            )
        )
        return Unit
    }

    /**
     * Waits on pf1.c with a source built as rda(state, 2) and a block built from the kg subject,
     * then snaps the state to its nearest target. Label 1 resumes after that wait, and both paths
     * go on to the snapping step.
     */
    private fun invokeCase10(result: Any?): Any? {
        val state = holder as uda
        val suspended = COROUTINE_SUSPENDED
        val label = resumeLabel
        if (label != 0) {
            if (label != 1) {
                ErrorReporter2.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            val source = rda(state, 2)
            val block = ae9(subject as kg, state, null, 14)
            resumeLabel = 1
            if (pf1.c(source, block, this) === suspended) {
                return suspended
            }
        }
        val targets = state.b()
        val position = state.j
        // Asks the targets for the one closest to the current position; a null answer leaves the
        // state unchanged.
        val closest = targets.a(position.j())
        if (closest != null) {
            // Example: a position of 2.3 and a target at 2.0 differ by 0.3, which is under 0.5, so
            // the target is set if state.e accepts it; at 2.6 the difference is 0.6, and nothing
            // changes.
            val targetPosition = state.b().d(closest)
            // Settles on the closest target when it lies within half a unit and is accepted.
            if (Math.abs(position.j() - targetPosition) < 0.5f && state.e.invoke(closest) as Boolean) {
                (state.h as e29).setValue(closest)
                state.e(closest)
            }
        }
        return Unit
    }
}
