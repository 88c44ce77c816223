package com.cyletec

import androidx.sqlite.db.SupportSQLiteDatabase
import ch.sbb.mobile.android.vnext.common.model.traveler.InternationalTravelcardModel
import ch.sbb.spc.SwissPassMobileSecurityElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.suspendCoroutine

/**
 * The press-emitting and scroll-animation blocks (Compose foundation) and the hosted-task block
 * of BarcodeRenewalCoroutine, moved out of it as they stand; nothing in the app calls them, so
 * this file stays out of the build.
 */
internal object BarcodeRenewalCoroutineLibrary {

    /**
     * Emits a press at [position], after the press delay if [node] delays presses,
     * and stores it as the current press of [node].
     */
    fun emitPressAfterDelay(
        node: PressHandlingNode,
        position: Long,
        emitter: InteractionEmitter
    ): suspend CoroutineScope.() -> Unit = {
        if (node.delaysPress()) {
            // If cancelled during this delay, nothing is emitted and currentPress keeps its
            // previous value, because it is assigned only after the emit.
            delay(TapTimings.pressDelay)
        }
        val press = PressEvent(position)
        emitter.emit(press)
        node.currentPress = press
    }

    /**
     * Waits for the release, then emits a press at [position] followed by its release.
     */
    fun emitPressAndRelease(
        waiter: ReleaseWaiter,
        position: Long,
        emitter: InteractionEmitter
    ): suspend CoroutineScope.() -> Unit = {
        waiter.awaitRelease()
        val press = PressEvent(position)
        val release = ReleaseEvent(press)
        emitter.emit(press)
        emitter.emit(release)
    }

    fun runHostedTask(
        host: TaskHost,
        argument: TaskArgument,
        value: Long
    ): suspend TaskScope.() -> Unit = {
        TaskRunner.run(HostedTask(host, this, argument, value, null))
    }

    fun animateScroll(
        controller: ScrollController,
        offset: Long,
        target: ScrollTarget
    ): suspend ScrollReceiver.() -> Unit = {
        val start = controller.offsetToFloat(offset)
        Animations.animateFrom(start, null, ScrollStep(target, controller, this, 4))
    }

    // Moved from BarcodeRenewalCoroutine as it stands: nothing in the tree calls it (the travel
    // card save runs through ReferencesBlockLibrary and the ticket view model).
    /**
     * Looks up the previous travelcard, if it has an id, and saves [travelcard] under [cardIdentifier].
     */
    fun saveTravelcard(
        oldTravelcard: InternationalTravelcardModel?,
        repository: TravelCardSaveJob,
        travelcard: InternationalTravelcardModel,
        cardIdentifier: Long
    ): suspend SupportSQLiteDatabase.() -> Any? = {
        oldTravelcard?.id?.let { oldIdentifier ->
            withContext(Dispatchers.IO) {
                repository.lookupCount(oldIdentifier.toLong())
            }
        }
        withContext(Dispatchers.IO) {
            // Both calls run on the IO dispatcher, the lookup first. The save's result becomes the
            // block's return value.
            repository.save(cardIdentifier, travelcard)
        }
    }

}
