package com.cyletec;

import com.lansano.otpublishers.headless.Public.Response.OTResponse;

/**
 * Written from its callers: the consent SDK failed to start; ConsentBootstrap.reportFailure records
 * the response message.
 */
public final class ConsentFailure extends ConsentBase {
    public final OTResponse response;

    public ConsentFailure(OTResponse response) {
        this.response = response;
    }
}
