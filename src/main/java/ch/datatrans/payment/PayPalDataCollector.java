/*
 * Sets up the Magnes SDK for the live environment with remote config and beacon left enabled, then
 * collects and submits device data. It returns the client metadata id the SDK reports, or null
 * when the SDK rejects the input.
 */
package ch.datatrans.payment;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import lib.android.paypal.com.magnessdk.Environment;
import lib.android.paypal.com.magnessdk.InvalidInputException;
import lib.android.paypal.com.magnessdk.MagnesResult;
import lib.android.paypal.com.magnessdk.MagnesSDK;
import lib.android.paypal.com.magnessdk.MagnesSettings;
import lib.android.paypal.com.magnessdk.MagnesSource;

public abstract class PayPalDataCollector {
   public static String collectMetadataId(Context context, String defaultPayPalClientMetadataId) {
      MagnesSettings settings = (new MagnesSettings.Builder(context)).setMagnesEnvironment(Environment.LIVE).disableRemoteConfig(false).disableBeacon(false).setMagnesSource(MagnesSource.DEFAULT).build();
      // setUp runs on the shared singleton on every call, always before collectAndSubmit.
      MagnesSDK.getInstance().setUp(settings);
      MagnesResult result;
      try {
         // null is passed for the additional-data argument.
         result = MagnesSDK.getInstance().collectAndSubmit(context, defaultPayPalClientMetadataId, null);
      } catch (InvalidInputException exception) {
         return null;
      }

      String metadataId = result.getPaypalClientMetaDataId();
      if (metadataId != null) {
         metadataId.length();
      }

      Intrinsics.areEqual(defaultPayPalClientMetadataId, metadataId);
      // The SDK's id is returned as is, and it may be null.
      return metadataId;
   }
}
