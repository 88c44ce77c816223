package com.cyletec

import android.content.res.AssetFileDescriptor
import android.media.MediaMetadataRetriever
import com.google.android.gms.location.LastLocationRequest
import com.cyletec.SimpleDialogFragment as MessageDialog
import android.os.Bundle
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.HalfFarePlusBalanceDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.common.model.traveler.SwissPassTravelCardModel
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.security.GeneralSecurityException
import java.util.AbstractMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * The library halves of SuspendCoroutineBridge (Glide's asset-file-descriptor initializer for its
 * video decoder, the location client's last-location request step and Guava's splitter strategy),
 * moved out of it as they stand, with the supertypes only they served (PairConsumer, Splitter2),
 * and the members of the kinds that no file of the tree builds (only kind 1, the payment methods
 * listener, is built): the ads JavaScript session and lifecycle dispatch, the event, consumer and
 * result-handle callbacks, the slot and typed-value helpers, the marker supertypes they served, and
 * the half-fare balance loader load(), which nothing calls but its own continuation; so this file
 * stays out of the build.
 */
class SuspendCoroutineBridgeLibrary(@JvmField val kind: Int) : PairConsumer, Splitter2, CacheProvider, Marker9, Marker35, Marker35Extra, ResultCallback9, Marker36, Writable, ResultCallback10, Marker37, Marker38, Marker39, Marker40 {

    override fun provide(): ResultHandle? {
        return null
    }

    override fun onError(o: Throwable) {
    }

    override fun onEvent(o: Any?) {
        (o as StateListener).onChanged()
    }

    override fun consume(o: Any?) {
        o as Subscriber
    }

    /**
     * For the user named by query, fetches the half-fare balance of each contract id on their
     * travel cards and stores each balance on the IO scheduler, one after another.
     */
    fun load(
        network: TravelerDatabase,
        apiClient: ApiClient,
        dataSource: DataSource2,
        query: String,
        continuation: Continuation<Any?>?
    ): Any? {
        val frame: BalanceLoadContinuation
        // A set sign bit marks a continuation this method created and is now resuming. Clearing
        // the bit turns label back into a plain state number.
        if (continuation is BalanceLoadContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            frame = continuation
            frame.label = continuation.label - Int.MIN_VALUE
        } else {
            frame = BalanceLoadContinuation(this, continuation)
        }
        var result = frame.result
        val suspended = COROUTINE_SUSPENDED
        lateinit var client: ApiClient
        lateinit var balanceStore: DataSource2
        lateinit var userId: String
        lateinit var cardIds: Iterator<*>
        lateinit var cardId: String
        var outerFlag = 0
        var innerFlag = 0
        // 0: build the contract ids, 1: fetch the next balance, 2: store the fetched balance
        var step: Int
        // Frame labels: 1 after the traveler fetch, 2 after a balance fetch, 3 after a balance
        // store. Each branch restores only the locals saved before that suspension.
        when (frame.label) {
            0 -> {
                jg0.throwOnFailure(result)
                client = apiClient
                frame.apiClient = apiClient
                balanceStore = dataSource
                frame.store = dataSource
                userId = query
                frame.query = query
                frame.label = 1
                result = network.getAllTravelers(frame)
                if (result === suspended) {
                    return suspended
                }
                step = 0
            }
            1 -> {
                userId = frame.query
                balanceStore = frame.store
                client = frame.apiClient
                jg0.throwOnFailure(result)
                step = 0
            }
            2 -> {
                innerFlag = frame.innerFlag
                outerFlag = frame.outerFlag
                cardId = frame.cardId
                cardIds = frame.cardIds
                userId = frame.query
                balanceStore = frame.store
                client = frame.apiClient
                jg0.throwOnFailure(result)
                step = 2
            }
            3 -> {
                outerFlag = frame.outerFlag
                cardIds = frame.cardIds
                userId = frame.query
                balanceStore = frame.store
                client = frame.apiClient
                jg0.throwOnFailure(result)
                step = 1
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (step == 0) {
            // Only cards whose userId equals query count. Cards without a half-fare contract id
            // are skipped.
            val swissPassTravelCards = (result as TravelerModel).swissPassTravelCards as Iterable<*>
            val matching = ArrayList<Any?>()
            for (card in swissPassTravelCards) {
                if ((card as SwissPassTravelCardModel).userId == userId) {
                    matching.add(card)
                }
            }
            val contractIds = ArrayList<Any?>()
            for (model in matching) {
                val contractId = (model as SwissPassTravelCardModel).halfFarePlusContractId
                if (contractId != null) {
                    contractIds.add(contractId)
                }
            }
            // The iterator is kept in the frame, so a resume continues with the next id instead of
            // starting over.
            cardIds = CollectionHelpers.toDistinctList(contractIds, null).iterator()
            outerFlag = 0
            step = 1
        }
        while (true) {
            if (step == 1) {
                // With no matching ids this returns at once and nothing is fetched or stored.
                if (!cardIds.hasNext()) {
                    return Unit
                }
                cardId = cardIds.next() as String
                // Every local is written to the frame before suspending, because the frame is the
                // only state that survives a resume.
                frame.apiClient = client
                frame.store = balanceStore
                frame.query = userId
                frame.cardIds = cardIds
                frame.cardId = cardId
                frame.outerFlag = outerFlag
                frame.innerFlag = 0
                frame.label = 2
                result = ServiceLocator.resolve(ApiClient.halfFarePlusService)
                    .getUserHalfFarePlusBalance(userId, cardId, frame)
                if (result === suspended) {
                    return suspended
                }
                innerFlag = 0
            }
            val balance = result as HalfFarePlusBalanceDto
            frame.apiClient = client
            frame.store = balanceStore
            frame.query = userId
            frame.cardIds = cardIds
            // cardId is cleared here; after the store, the loop needs only the iterator to pick
            // the next id.
            frame.cardId = null
            frame.outerFlag = outerFlag
            frame.innerFlag = innerFlag
            frame.label = 3
            if (CoroutineContextSwitch.runIn(
                    IoScheduler.DEFAULT,
                    BackgroundBlock(userId, cardId, balance, balanceStore, null, 9),
                    frame
                ) === suspended
            ) {
                return suspended
            }
            // A resume at label 3 also reaches this point, so both paths continue with the next
            // id.
            step = 1
        }
    }

    override fun clear() {
    }

    /**
     * Kinds 7 and 11 print as fixed marker names; every other kind uses the default text.
     */
    override fun toString(): String {
        when (kind) {
            7 -> return "ReusedSlotId"
            11 -> return "NULL_VALUE"
            else -> return super.toString()
        }
    }

    override fun dispatch(o: Any?) {
        when (kind) {
            // Each handler is removed from the engine before the list is cleared, so the ended
            // session leaves none registered.
            15 -> {
                val session = o as JsSession
                AdLog.debug("Ending javascript session.")
                val sessionImpl = session as JsSessionImpl
                val handlers = sessionImpl.handlers
                for (item in handlers) {
                    val simpleEntry = item as AbstractMap.SimpleEntry<*, *>
                    AdLog.debug("Unregistering eventhandler: " + (simpleEntry.value as JsEventHandler).toString())
                    sessionImpl.engine.removeHandler(simpleEntry.key as String, simpleEntry.value as JsEventHandler)
                }
                handlers.clear()
            }
            19 -> (o as SessionListener).onSessionEnded()
            20 -> (o as Releasable).release()
            21 -> (o as Resettable).reset()
            // Kinds 19 to 22 call one lifecycle method each. Every other kind disposes its
            // argument.
            22 -> (o as Stoppable).stop()
            else -> (o as io.reactivex.rxjava3.disposables.Disposable).dispose()
        }
    }

    companion object {
        @JvmField
        val KIND_12 = SuspendCoroutineBridge(12)

        @JvmField
        val KIND_16 = SuspendCoroutineBridge(16)

        @JvmField
        val KIND_19 = SuspendCoroutineBridge(19)

        @JvmField
        val KIND_20 = SuspendCoroutineBridge(20)

        @JvmField
        val KIND_21 = SuspendCoroutineBridge(21)

        @JvmField
        val KIND_22 = SuspendCoroutineBridge(22)

        @JvmField
        val KIND_24 = SuspendCoroutineBridge(24)

        @JvmField
        val KIND_25 = SuspendCoroutineBridge(25)

        @JvmField
        val KIND_27 = SuspendCoroutineBridge(27)

        @JvmField
        val KIND_28 = SuspendCoroutineBridge(28)

        @JvmField
        val KIND_29 = SuspendCoroutineBridge(29)

        // Reads the 15-bit slot at the given index
        @JvmStatic
        fun slotValue(i: Int, l: Long): Int {
            // Example: i = 0 gives bits 0..14 and i = 1 gives bits 15..29. Four slots fit in the
            // 64 bits.
            return (l shr i * 15).toInt() and 0x7fff
        }

        @JvmStatic
        fun ofLong(l: Long): TypedValue {
            return TypedValue.of(LongValue(l))
        }
    }

    override fun setDataSource(mediaMetadataRetriever: MediaMetadataRetriever, o: Any?) {
        val descriptor = o as AssetFileDescriptor
        // Passing the descriptor's offset and length limits reading to that slice of the file.
        mediaMetadataRetriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    override fun accept(o: Any?, o1: Any?) {
        // Long.MAX_VALUE as the maximum age accepts a cached location of any age.
        val taskSource = o1 as LocationTaskSource
        (o as LocationClientImpl).requestLastLocation(LastLocationRequest(Long.MAX_VALUE, 0, false, null), taskSource)
    }

    override fun split(splitter: TextSplitter, sequence: CharSequence): Iterator<*> {
        return SplitIterator(sequence)
    }
}
