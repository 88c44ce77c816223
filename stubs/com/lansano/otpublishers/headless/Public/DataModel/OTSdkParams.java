/*
 * Stand-in for the consent SDK's start parameters, which no served library provides.
 */
package com.lansano.otpublishers.headless.Public.DataModel;

public final class OTSdkParams {
    private final String countryCode;
    private final OTProfileSyncParams profileSyncParams;

    private OTSdkParams(String countryCode, OTProfileSyncParams profileSyncParams) {
        this.countryCode = countryCode;
        this.profileSyncParams = profileSyncParams;
    }

    public String getOTCountryCode() {
        return countryCode;
    }

    public OTProfileSyncParams getProfileSyncParams() {
        return profileSyncParams;
    }

    public static final class SdkParamsBuilder {
        private String countryCode;
        private OTProfileSyncParams profileSyncParams;

        public static SdkParamsBuilder newInstance() {
            return new SdkParamsBuilder();
        }

        public SdkParamsBuilder setOTCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public SdkParamsBuilder setProfileSyncParams(OTProfileSyncParams profileSyncParams) {
            this.profileSyncParams = profileSyncParams;
            return this;
        }

        public OTSdkParams build() {
            return new OTSdkParams(countryCode, profileSyncParams);
        }
    }
}
