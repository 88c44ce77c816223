/*
 * Immutable error response carrying a numeric code plus a developer-facing and a user-facing
 * message, with defaults chosen by a bit mask at construction.
 */
package com.cyletec;

public final class UserInfoError implements AuthResponse {
    public final int errorCode;
    public final String developerErrorMessage;
    public final String userErrorMessage;

    // bits of mask select the default value of the matching argument
    public UserInfoError(String developerErrorMessage, int errorCode, int mask, String userErrorMessage) {
        // The bits don't follow parameter order: 1 resets errorCode to 0, 2 clears
        // developerErrorMessage and 4 clears userErrorMessage. Mask 5 therefore keeps only the
        // developer message passed in.
        if ((mask & 1) != 0) {
            errorCode = 0;
        }
        if ((mask & 2) != 0) {
            developerErrorMessage = "";
        }
        if ((mask & 4) != 0) {
            userErrorMessage = "";
        }
        this.errorCode = errorCode;
        this.developerErrorMessage = developerErrorMessage;
        this.userErrorMessage = userErrorMessage;
    }

    @Override
    public final String getDeveloperErrorMessage() {
        return this.developerErrorMessage;
    }

    @Override
    public final int getErrorCode() {
        return this.errorCode;
    }

    @Override
    public final String getUserErrorMessage() {
        return this.userErrorMessage;
    }
}
