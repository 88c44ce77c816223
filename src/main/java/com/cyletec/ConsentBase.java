package com.cyletec;

/**
 * Written from its callers (ConsentBootstrap.startConsentSdk and ConsentSaveCoroutine): what starting
 * the consent SDK gives, either the started SDK (ConsentSdkHolder) or the SDK's failure response
 * (ConsentFailure).
 */
public abstract class ConsentBase {
}
