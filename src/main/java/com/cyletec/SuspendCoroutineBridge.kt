/*
 * Provides an empty payment methods listener and two factories for MessageDialog, each filling a
 * Bundle of string keys that becomes the dialog's arguments. newDialog takes string resource ids
 * for every text. newTextDialog takes ready title and text strings and fixes the neutral button to
 * 0. In both, the mask argument selects which optional inputs are dropped: a set bit replaces the
 * matching id with 0 or the matching object with null before it is stored. The dialog is returned
 * with its arguments set; nothing here shows it.
 */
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
 * One class implements many single-method interfaces, and kind selects the behaviour. Kind 1 is
 * the payment methods listener that ignores both callbacks (PaymentMethodsView); the companion
 * builds SimpleDialogFragment with its arguments (MainActivity). The kinds that no file of the
 * tree builds stand in SuspendCoroutineBridgeLibrary.
 */
class SuspendCoroutineBridge(@JvmField val kind: Int) : PaymentMethodsFragment2 {

    override fun onPaymentMethodSelected(paymentMethodType: PaymentMethodType?) {
    }

    override fun onDismissed() {
    }

    companion object {
        /**
         * The title id is always stored. Mask bits 0x4, 0x10, 0x20 and 0x40 zero the text,
         * positive, negative and neutral ids, and 0x100 drops the tracking screen. For example,
         * mask 0x24 stores 0 for text and negative, while positive and neutral keep the passed
         * ids.
         */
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
            // Bit 0x4 is tested as (mask and 4); any other set bits do not affect this value.
            val textResIdArgumentResId =
                if ((mask and 4) != 0) 0 else textArgumentResId
            val positiveResIdArgumentResId =
                if ((mask and 0x10) != 0) 0 else positiveArgumentResId
            val negativeResIdArgumentResId =
                if ((mask and 0x20) != 0) 0 else negativeArgumentResId
            val neutralResIdArgumentResId =
                if ((mask and 0x40) != 0) 0 else neutralArgumentResId
            // Null is stored for the tracking screen when bit 0x100 is set, and also when the
            // caller passed null.
            val screen = if ((mask and 0x100) != 0) null else trackingScreen
            val dialog = MessageDialog()
            val bundle = Bundle()
            // Resource ids go under ARG_TITLE_RES and ARG_TEXT_RES, whereas newTextDialog writes
            // plain strings under ARG_TITLE and ARG_TEXT.
            bundle.putInt("ARG_TITLE_RES", titleArgumentResId)
            bundle.putInt("ARG_TEXT_RES", textResIdArgumentResId)
            bundle.putInt("ARG_POSITIVE", positiveResIdArgumentResId)
            bundle.putInt("ARG_NEGATIVE", negativeResIdArgumentResId)
            bundle.putInt("ARG_NEUTRAL", neutralResIdArgumentResId)
            // Neither factory takes a drawable id, so ARG_DRAWABLE is always 0.
            bundle.putInt("ARG_DRAWABLE", 0)
            bundle.putString("ARG_REQUEST_CODE", requestCode)
            // This factory never requests an asynchronous positive button and never attaches an
            // extra result bundle, whatever the mask.
            bundle.putBoolean("ARG_IS_ASYNC_POS_BUTTON", false)
            bundle.putParcelable("ARG_TRACKING_SCREEN", screen)
            bundle.putBundle("ARG_EXTRA_RESULT_BUNDLE", null)
            dialog.arguments = bundle
            return dialog
        }

        /**
         * Unlike newDialog, the title, text and positive id here are always stored. Mask 0x20
         * zeros the negative id, while 0x100 and 0x200 null the tracking screen and the extra
         * result bundle.
         */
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
            // This bit works the other way round: the async positive button is on unless 0x80 is
            // set. For example, mask 0 gives true and mask 0x80 gives false.
            val isAsyncPositiveButton = (mask and 0x80) == 0
            val screen = if ((mask and 0x100) != 0) null else trackingScreen
            // The caller's bundle passes through to ARG_EXTRA_RESULT_BUNDLE unless bit 0x200 is
            // set.
            val extras = if ((mask and 0x200) != 0) null else extraResultBundle
            val dialog = MessageDialog()
            val bundle = Bundle()
            bundle.putString("ARG_TITLE", title)
            bundle.putString("ARG_TEXT", text)
            bundle.putInt("ARG_POSITIVE", positiveResIdArgument)
            bundle.putInt("ARG_NEGATIVE", negative)
            // No neutral button is offered by this factory, regardless of the mask.
            bundle.putInt("ARG_NEUTRAL", 0)
            bundle.putInt("ARG_DRAWABLE", 0)
            bundle.putString("ARG_REQUEST_CODE", requestCode)
            bundle.putBoolean("ARG_IS_ASYNC_POS_BUTTON", isAsyncPositiveButton)
            bundle.putParcelable("ARG_TRACKING_SCREEN", screen)
            bundle.putBundle("ARG_EXTRA_RESULT_BUNDLE", extras)
            dialog.arguments = bundle
            return dialog
        }
    }
}
