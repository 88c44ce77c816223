/*
 * Immutable value holding a status code, a nullable session token and a UI mode, with value
 * equality, hashing and a readable toString.
 */
package com.cyletec;

public final class OverlayDisplayState {

    public final int statusCode;

    public final String sessionToken;

    public final int uiMode;


    /**
     * The arguments come as status code, UI mode, then token, unlike the field order, so swapping
     * the two ints still compiles.
     */
    public OverlayDisplayState(int statusCode, int uiMode, String sessionToken) {
        this.statusCode = statusCode;
        this.sessionToken = sessionToken;
        this.uiMode = uiMode;

    }


    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof OverlayDisplayState) {
            OverlayDisplayState other = (OverlayDisplayState) obj;
            // The tokens match when both are null or equal strings.
            if (this.statusCode == other.statusCode && ((this.sessionToken == null ? other.sessionToken == null : this.sessionToken.equals(other.sessionToken)) && this.uiMode == other.uiMode)) {
                return true;
            }
        }
        return false;
    }


    public final int hashCode() {
        // Folds the fields in the order statusCode, token, uiMode with XOR and the multiplier
        // 1000003, letting int overflow wrap; a null token counts as 0. For example, statusCode 0
        // becomes 1000003 before the first multiply.
        return ((((this.statusCode ^ 1000003) * 1000003) ^ (this.sessionToken == null ? 0 : this.sessionToken.hashCode())) * 1000003) ^ this.uiMode;
    }

    public final String toString() {
        int statusCode = this.statusCode;
        String sessionToken = this.sessionToken;
        int uiMode = this.uiMode;
        // The capacity is only a starting size, and the builder grows if the text is longer. A
        // null token prints as "null" and is sized by that length.
        return new StringBuilder(String.valueOf(sessionToken).length() + 46 + String.valueOf(uiMode).length()).append("OverlayDisplayState{statusCode=").append(statusCode).append(", sessionToken=").append(sessionToken).append(", uiMode=").append(uiMode).append("}").toString();
    }
}
