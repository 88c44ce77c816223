package com.cyletec;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lansano.otpublishers.headless.Public.OTCallback;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;

/**
 * Written from its caller (ConsentBootstrap.startConsentSdk, sdk.renameProfile): a failed rename of
 * the consent profile is recorded as ConsentBootstrap.reportFailure records a failed start; a
 * successful one needs nothing.
 */
public final class RenameProfileCallback implements OTCallback {

    @Override
    public final void onSuccess(OTResponse response) {
    }

    @Override
    public final void onFailure(OTResponse response) {
        String responseMessage = response.getResponseMessage();
        responseMessage.getClass();
        FirebaseCrashlytics.getInstance().recordException(new ConsentError(responseMessage));
    }
}
