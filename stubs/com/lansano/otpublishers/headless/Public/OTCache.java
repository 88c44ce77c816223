/*
 * Stand-in for the consent SDK's cached profile data, which no served library provides.
 */
package com.lansano.otpublishers.headless.Public;

public final class OTCache {
    private final String dataSubjectIdentifier;

    public OTCache(String dataSubjectIdentifier) {
        this.dataSubjectIdentifier = dataSubjectIdentifier;
    }

    public String getDataSubjectIdentifier() {
        return dataSubjectIdentifier;
    }
}
