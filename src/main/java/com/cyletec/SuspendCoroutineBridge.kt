package com.cyletec
import com.cyletec.SimpleDialogFragment as MessageDialog

import android.content.res.AssetFileDescriptor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.HalfFarePlusBalanceDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.common.model.traveler.SwissPassTravelCardModel
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import com.google.android.gms.location.LastLocationRequest
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.security.GeneralSecurityException
import java.util.AbstractMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * One class implements many single-method interfaces. Where a method branches on kind, kind
 * selects the behaviour. The companion holds one shared instance per kind.
 */
class SuspendCoroutineBridge(@JvmField val kind: Int) : PaymentMethodsFragment2, CacheProvider, Marker9, Marker35, Marker35Extra, ResultCallback9, Marker36, Writable, ResultCallback10, Marker37, Marker38, Marker39, Marker40 {

    override fun provide(): ResultHandle? {
        return null
    }

    override fun onError(o: Throwable) {
    }

    override fun onPaymentMethodSelected(paymentMethodType: PaymentMethodType?) {
    }

    override fun onDismissed() {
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
                jg0.f(result)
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
                jg0.f(result)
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
                jg0.f(result)
                step = 2
            }
            3 -> {
                outerFlag = frame.outerFlag
                cardIds = frame.cardIds
                userId = frame.query
                balanceStore = frame.store
                client = frame.apiClient
                jg0.f(result)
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
        fun newDialog(
            requestCode: String,
            titleArgumentResId: Int,
            textArgumentResId: Int,
            positiveArgumentResId: Int,
            negativeArgumentResId: Int,
            neutralArgumentResId: Int,
            trackingScreen: TrackingScreen?,
            mask: Int
        ): MessageDialog {
            // Mask bits mark arguments as not supplied: 0x4 text, 0x10 positive, 0x20 negative,
            // 0x40 neutral, 0x100 tracking screen. A dropped resource id becomes 0. Example: mask
            // 0x24 zeroes text and negative.
            val textResIdArgumentResId =
                if ((mask and 4) != 0) 0 else textArgumentResId
            val positiveResIdArgumentResId =
                if ((mask and 0x10) != 0) 0 else positiveArgumentResId
            val negativeResIdArgumentResId =
                if ((mask and 0x20) != 0) 0 else negativeArgumentResId
            val neutralResIdArgumentResId =
                if ((mask and 0x40) != 0) 0 else neutralArgumentResId
            val screen = if ((mask and 0x100) != 0) null else trackingScreen
            val dialog = MessageDialog()
            val bundle = Bundle()
            bundle.putInt("ARG_TITLE_RES", titleArgumentResId)
            bundle.putInt("ARG_TEXT_RES", textResIdArgumentResId)
            bundle.putInt("ARG_POSITIVE", positiveResIdArgumentResId)
            bundle.putInt("ARG_NEGATIVE", negativeResIdArgumentResId)
            bundle.putInt("ARG_NEUTRAL", neutralResIdArgumentResId)
            // Drawable is always 0 and the positive button is never async in this variant.
            bundle.putInt("ARG_DRAWABLE", 0)
            bundle.putString("ARG_REQUEST_CODE", requestCode)
            bundle.putBoolean("ARG_IS_ASYNC_POS_BUTTON", false)
            bundle.putParcelable("ARG_TRACKING_SCREEN", screen)
            bundle.putBundle("ARG_EXTRA_RESULT_BUNDLE", null)
            dialog.arguments = bundle
            return dialog
        }

        @JvmStatic
        fun newTextDialog(
            requestCode: String,
            title: String,
            text: String,
            positiveResIdArgument: Int,
            negativeResId: Int,
            trackingScreen: TrackingScreen?,
            extraResultBundle: Bundle?,
            mask: Int
        ): MessageDialog {
            val negative = if ((mask and 0x20) != 0) 0 else negativeResId
            // The meaning is inverted: a clear 0x80 bit means async. Mask 0 gives true; mask 0x80
            // gives false.
            val isAsyncPositiveButton = (mask and 0x80) == 0
            val screen = if ((mask and 0x100) != 0) null else trackingScreen
            // Bit 0x200 drops the extra result bundle; 0x20 and 0x100 match newDialog.
            val extras = if ((mask and 0x200) != 0) null else extraResultBundle
            val dialog = MessageDialog()
            val bundle = Bundle()
            bundle.putString("ARG_TITLE", title)
            bundle.putString("ARG_TEXT", text)
            bundle.putInt("ARG_POSITIVE", positiveResIdArgument)
            bundle.putInt("ARG_NEGATIVE", negative)
            bundle.putInt("ARG_NEUTRAL", 0)
            bundle.putInt("ARG_DRAWABLE", 0)
            bundle.putString("ARG_REQUEST_CODE", requestCode)
            bundle.putBoolean("ARG_IS_ASYNC_POS_BUTTON", isAsyncPositiveButton)
            bundle.putParcelable("ARG_TRACKING_SCREEN", screen)
            bundle.putBundle("ARG_EXTRA_RESULT_BUNDLE", extras)
            dialog.arguments = bundle
            return dialog
        }

        @JvmStatic
        fun ofLong(l: Long): TypedValue {
            return TypedValue.of(LongValue(l))
        }
    }
}
