/*
 * Stand-in for the consent SDK's profile rename parameters, which no served library provides.
 */
package com.lansano.otpublishers.headless.Public.DataModel;

public final class OTRenameProfileParams {
    private final String oldProfileID;
    private final String newProfileID;

    private OTRenameProfileParams(String oldProfileID, String newProfileID) {
        this.oldProfileID = oldProfileID;
        this.newProfileID = newProfileID;
    }

    public String getOldProfileID() {
        return oldProfileID;
    }

    public String getNewProfileID() {
        return newProfileID;
    }

    public static final class OTRenameProfileParamsBuilder {
        private String oldProfileID;
        private String newProfileID;

        public static OTRenameProfileParamsBuilder newInstance() {
            return new OTRenameProfileParamsBuilder();
        }

        public OTRenameProfileParamsBuilder setOldProfileID(String oldProfileID) {
            this.oldProfileID = oldProfileID;
            return this;
        }

        public OTRenameProfileParamsBuilder setNewProfileID(String newProfileID) {
            this.newProfileID = newProfileID;
            return this;
        }

        public OTRenameProfileParams build() {
            return new OTRenameProfileParams(oldProfileID, newProfileID);
        }
    }
}
