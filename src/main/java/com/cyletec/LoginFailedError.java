/*
 * An AppError with the login-failed title and message string resources and a fixed client error
 * code; it passes null to the parent constructor.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.Text;

public final class LoginFailedError extends AppError {
    public LoginFailedError() {
        super(null);
        this.title = new Text(StringResourceIds3.error_swisspass_login_failed_title, null);
        this.message = new Text(StringResourceIds3.error_swisspass_login_failed_message, null);
        this.clientErrorCode = "VXA-7033";
    }
}
