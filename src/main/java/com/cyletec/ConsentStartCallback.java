package com.cyletec;

import com.lansano.otpublishers.headless.Public.OTCallback;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Written from its caller (ConsentBootstrap.startConsentSdk): the start callback of the consent SDK.
 * It resumes the waiting coroutine once, with the started SDK (ConsentSdkHolder) or with the failure
 * response (ConsentFailure).
 */
public final class ConsentStartCallback implements OTCallback {
    public final CancellableContinuation continuation;
    public final OTPublishersHeadlessSDK sdk;

    public ConsentStartCallback(CancellableContinuation continuation, OTPublishersHeadlessSDK sdk) {
        this.continuation = continuation;
        this.sdk = sdk;
    }

    @Override
    public void onSuccess(OTResponse response) {
        if (continuation.isActive()) {
            continuation.resumeWith(new ConsentSdkHolder(sdk));
        }
    }

    @Override
    public void onFailure(OTResponse response) {
        if (continuation.isActive()) {
            continuation.resumeWith(new ConsentFailure(response));
        }
    }
}
