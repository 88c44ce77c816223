/*
 * Reports WebView algorithmic darkening as installed on SDK 33 or higher. It is trusted when the
 * base check passes and, below SDK 29, the current WebView package's leading major version is at
 * least 105.
 */
package com.cyletec;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AlgorithmicDarkeningFeature extends BrowserInfo {
    /**
     * Anchored at the very start of the input, so it matches only the leading run of digits:
     * "105.0.5195" yields "105".
     */
    public final Pattern versionPattern = Pattern.compile("\\A\\d+");

    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
    }

    @Override
    public final boolean isInstalled() {
        return Build.VERSION.SDK_INT >= 33;
    }

    @Override
    public final boolean isTrusted() {
        if (!super.isTrusted()) {
            return false;
        }
        if (Build.VERSION.SDK_INT < 29) {
            WeakHashMap cache = WebViewSupport.cache;
            PackageInfo currentWebViewPackage = WebView.getCurrentWebViewPackage();
            if (currentWebViewPackage == null) {
                return false;
            }
            Matcher matcher = this.versionPattern.matcher(currentWebViewPackage.versionName);
            // A version name that does not start with digits fails find() and is rejected.
            // Otherwise only the digits are parsed, so "104.2" gives 104 and is rejected.
            if (!matcher.find() || Integer.parseInt(currentWebViewPackage.versionName.substring(matcher.start(), matcher.end())) < 105) {
                return false;
            }
        }
        return true;
    }
}
