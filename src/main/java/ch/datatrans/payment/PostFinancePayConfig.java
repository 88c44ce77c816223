/*
 * Holds the optional app callback URL for a PostFinance Pay request, with value equality based on
 * that URL alone.
 */
package ch.datatrans.payment;

import kotlin.jvm.internal.Intrinsics;
import com.cyletec.StringUtils;

/**
 * Configuration for a PostFinance Pay request.
 */
public final class PostFinancePayConfig {
    public final String appCallbackUrl;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PostFinancePayConfig)) {
            return false;
        }
        PostFinancePayConfig postFinancePayConfig = (PostFinancePayConfig) obj;
        return Intrinsics.areEqual(this.appCallbackUrl, postFinancePayConfig.appCallbackUrl) && true;
    }

    @Override
    public final int hashCode() {
        String str = this.appCallbackUrl;
        // The constant true adds Boolean.hashCode(true), 1231, so a null URL hashes to 0 * 31 +
        // 1231 = 1231.
        return Boolean.hashCode(true) + ((str == null ? 0 : str.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        // The isAppInstalled part of the text is fixed and reads true for every instance.
        return StringUtils.appendAndBuild(new StringBuilder("PostFinancePayRequestConfig(appCallbackUrl="), this.appCallbackUrl, ", isAppInstalled=true)");
    }

    public PostFinancePayConfig(String str) {
        this.appCallbackUrl = str;
    }
}
