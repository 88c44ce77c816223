/*
 * Keeps one headless consent SDK instance as a ConsentBase, set once in the constructor.
 */
package com.cyletec;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

public final class ConsentSdkHolder extends ConsentBase {
    public final OTPublishersHeadlessSDK sdk;

    public ConsentSdkHolder(OTPublishersHeadlessSDK sdk) {
        this.sdk = sdk;
    }
}
