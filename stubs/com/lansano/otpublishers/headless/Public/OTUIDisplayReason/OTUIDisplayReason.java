/*
 * Stand-in for the consent SDK's reason why a consent screen is shown, which no served library
 * provides.
 */
package com.lansano.otpublishers.headless.Public.OTUIDisplayReason;

public final class OTUIDisplayReason {
    private final int responseCode;
    private final String responseMessage;

    public OTUIDisplayReason(int responseCode, String responseMessage) {
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public static String getResponseMessage(int responseCode) {
        return "Shown for reason " + responseCode + ".";
    }
}
