/*
 * Stand-in for the consent SDK's look-and-feel parameters, which no served library provides.
 */
package com.lansano.otpublishers.headless.Public.DataModel;

import org.json.JSONObject;

public final class OTUXParams {
    private final JSONObject uxParams;
    private final String sdkTheme;

    private OTUXParams(JSONObject uxParams, String sdkTheme) {
        this.uxParams = uxParams;
        this.sdkTheme = sdkTheme;
    }

    public JSONObject getUXParams() {
        return uxParams;
    }

    public String getOTSDKTheme() {
        return sdkTheme;
    }

    public static final class OTUXParamsBuilder {
        private JSONObject uxParams;
        private String sdkTheme;

        public static OTUXParamsBuilder newInstance() {
            return new OTUXParamsBuilder();
        }

        public OTUXParamsBuilder setUXParams(JSONObject uxParams) {
            this.uxParams = uxParams;
            return this;
        }

        public OTUXParamsBuilder setOTSDKTheme(String sdkTheme) {
            this.sdkTheme = sdkTheme;
            return this;
        }

        public OTUXParams build() {
            return new OTUXParams(uxParams, sdkTheme);
        }
    }
}
