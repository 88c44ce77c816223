/*
 * Immutable value holding what is needed to open a link in a custom tab: a request id, an optional
 * browser package, the target Uri and optional browser info. Equality and hashing cover all four
 * fields.
 */
package com.cyletec;

import android.net.Uri;
import ch.sbb.spc.BrowserInfo;
import kotlin.jvm.internal.Intrinsics;

public final class CustomTabArgs {

    public final String requestId;

    public final String customTabPackage;

    public final Uri uri;

    public final BrowserInfo browserInfo;

    public CustomTabArgs(String requestId, String customTabPackage, Uri uri,
            BrowserInfo browserInfo) {
        // requestId and uri must be non-null, since getClass throws a NullPointerException on
        // null. The package and the browser info may be null.
        requestId.getClass();
        uri.getClass();
        this.requestId = requestId;
        this.customTabPackage = customTabPackage;
        this.uri = uri;
        this.browserInfo = browserInfo;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CustomTabArgs)) return false;

        CustomTabArgs other = (CustomTabArgs) o;
        if (!Intrinsics.areEqual(requestId, other.requestId)) {
            return false;
        }
        if (!Intrinsics.areEqual(customTabPackage, other.customTabPackage)) {
            return false;
        }
        if (!Intrinsics.areEqual(uri, other.uri)) {
            return false;
        }
        if (!Intrinsics.areEqual(browserInfo, other.browserInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with factor 31 in declaration order. A null optional field adds 0,
        // which matches the null-tolerant equals.
        int result = requestId.hashCode();
        String str = customTabPackage;
        result = 31 * result + (str == null ? 0 : str.hashCode());
        result = 31 * result + uri.hashCode();
        BrowserInfo tabConfig = browserInfo;
        result = 31 * result + (tabConfig == null ? 0 : tabConfig.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder(
                "CustomTabArgs(requestId=");
        // Null optional fields print as "null".
        result.append(requestId).append(", customTabPackage=").append(customTabPackage)
                .append(", uri=").append(uri).append(", browserInfo=").append(browserInfo)
                .append(")");
        return result.toString();
    }
}
