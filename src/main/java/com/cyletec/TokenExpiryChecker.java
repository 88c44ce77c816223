/*
 * Decides from a TokenInfo, in epoch seconds, whether a token needs renewing.
 */
package com.cyletec;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class TokenExpiryChecker {
    public static TokenExpiryChecker instance;
    public static final Pattern PATTERN = Pattern.compile("");
    public final ErrorMapper3 clock;

    public TokenExpiryChecker(ErrorMapper3 clock) {
        this.clock = clock;
    }

    // True when there is no token or it expires within the next hour.
    public final boolean isExpired(TokenInfo tokenInfo) {
        String token = tokenInfo.token;
        if (!TextUtils.isEmpty(token)) {
            // Example: issuedAt 1000 plus expiresIn 3600 gives 4600; at 1000 seconds now, 4600 >=
            // 4600 so it is still valid, and one second later it counts as expired.
            long expiresAt = tokenInfo.issuedAt + tokenInfo.expiresIn;
            this.clock.getClass();
            // The current time comes from System.currentTimeMillis, divided down to seconds.
            if (expiresAt >= (System.currentTimeMillis() / 1000) + 3600) {
                return false;
            }
        }
        return true;
    }
}
