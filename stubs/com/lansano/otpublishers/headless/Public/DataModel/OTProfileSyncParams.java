/*
 * Stand-in for the consent SDK's profile sync parameters, which no served library provides.
 */
package com.lansano.otpublishers.headless.Public.DataModel;

public final class OTProfileSyncParams {
    private final String identifier;

    private OTProfileSyncParams(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public static final class OTProfileSyncParamsBuilder {
        private String identifier;

        public OTProfileSyncParamsBuilder setIdentifier(String identifier) {
            this.identifier = identifier;
            return this;
        }

        public OTProfileSyncParams build() {
            return new OTProfileSyncParams(identifier);
        }
    }
}
