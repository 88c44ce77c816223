package com.cyletec

import android.content.Context
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import privacy.Privacy

/**
 * Starts the consent SDK (ConsentBootstrap.startConsentSdk, a Java suspending call): a ConsentSdkHolder
 * with the started SDK, or a ConsentFailure.
 */
suspend fun ConsentBootstrap.startConsentSdk(context: Context): Any? =
   suspendCoroutineUninterceptedOrReturn { ConsentBootstrap.startConsentSdk(this, context, it) }

/**
 * Applies a consent decision through the OneTrust headless SDK. Mode 0 saves allow-all, and any
 * other mode reads the stored group decisions.
 */
class ConsentSaveCoroutine(
   private val consentBootstrap: ConsentBootstrap,
   private val context: Context,
   private val mode: Int
) {

   suspend operator fun invoke() {
      when (mode) {
         // Mode 0 accepts all SDKs and vendors.
         0 -> {
            // If the SDK fails to start, the failure is published and nothing is saved or changed.
            when (val result = consentBootstrap.startConsentSdk(context)) {
               is ConsentFailure -> ConsentBootstrap.reportFailure(consentBootstrap, result)
               is ConsentSdkHolder -> {
                  val sdk: OTPublishersHeadlessSDK = result.sdk
                  // Everything is allowed: crash and usage reporting too.
                  Privacy.isOptedOut = false
                  sdk.saveConsent("SDKList - Allow All")
                  sdk.saveConsent("VendorList - Allow All")
               }
            }
         }
         // Any other mode copies the stored group consents into the app preferences.
         else -> {
            val preferences = Analytics.getInstance(context)
            when (val result = consentBootstrap.startConsentSdk(context)) {
               is ConsentFailure -> ConsentBootstrap.reportFailure(consentBootstrap, result)
               is ConsentSdkHolder -> {
                  val sdk: OTPublishersHeadlessSDK = result.sdk
                  val performanceStatus = sdk.getConsentStatusForGroupId("C0002")
                  val targetingStatus = sdk.getConsentStatusForGroupId("C0004")
                  // -1 means the user has not decided yet.
                  if (performanceStatus != -1 && targetingStatus != -1) {
                     // Only a status of 1 counts as allowed. 0 or any other decided value is
                     // stored as refused.
                     val performanceAllowed = performanceStatus == 1
                     val targetingAllowed = targetingStatus == 1
                     // Crash and usage reporting follow the performance group.
                     Privacy.isOptedOut = !performanceAllowed
                     preferences.setPerformanceConsentGiven(performanceAllowed)
                     preferences.setTargetingConsentGiven(targetingAllowed)
                     // The completed version is written only when both groups have a decision.
                     // Otherwise preferences stay untouched.
                     preferences.setConsentManagementVersion(1)
                     // Tracking consent follows the performance group alone. The targeting
                     // decision does not affect it.
                     val consent = if (performanceAllowed) ConsentState2.OPT_IN else ConsentState2.OPT_OUT
                     // The analytics consent storage (as Tracker sets it from the stored flag); with
                     // none created yet, only the preferences change.
                     ConsentListener.instance?.setConsentState(consent)
                  }
               }
            }
         }
      }
   }
}
