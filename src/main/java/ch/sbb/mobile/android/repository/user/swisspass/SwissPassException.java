/*
 * Wraps an ErrorResponse as an IOException whose message is the caller's text, a colon and the
 * response detail, and keeps the response's error code and detail for callers to read.
 */
package ch.sbb.mobile.android.repository.user.swisspass;

import java.io.IOException;

import ch.sbb.spc.ErrorResponse;

public class SwissPassException extends IOException {

    private int errorCode;
    private String detail;

    public SwissPassException(ErrorResponse errorResponse, String msg) {
        super(msg + ": " + errorResponse.getDetail());
        errorCode = errorResponse.getErrorCode();
        detail = errorResponse.getDetail();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDetail() {
        return detail;
    }
}
