/*
 * Sorts the device's web browsers into states for Custom Tabs use and picks one package to open
 * links in. queryBrowserStates asks the PackageManager which activities handle an http VIEW
 * intent. It checks each package for a Custom Tabs service and its major version, and records
 * INSTALLED, OLD or DISABLED entries chosen by package-name prefix. getPreferredBrowser builds a
 * candidate list that starts with the default handler, drops recognised browsers that were not
 * found INSTALLED, and lets CustomTabsClient choose from what remains. Both methods rely on the
 * same prefix checks, so adding a browser family means updating isChromeBrowser, isSamsungBrowser
 * or the literal prefixes in both methods.
 */
package com.cyletec;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;

import ch.sbb.spc.BrowserInfo;
import ch.sbb.spc.BrowserType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class BrowserDiscovery {

    /**
     * Samsung packages whose versionCode equals this value are reported OLD rather than INSTALLED;
     * the check in queryBrowserStates compares against the same number written as a literal, so
     * the two must change together.
     */
    public static final int LEGACY_VERSION_CODE = 1120147500;

    public static final Logger LOG = LoggerFactory.getLogger(BrowserDiscovery.class);

    // To add a blocked version: add value to ArrayList
    public static final ArrayList<Integer> blockedVersions = new ArrayList<>();

    /**
     * A case-sensitive prefix test, so package names that extend one of these four strings with a
     * suffix also match.
     */
    public static boolean isChromeBrowser(String packageName) {
        return StringsKt.startsWith(packageName, "com.android.chrome", false)
                || StringsKt.startsWith(packageName, "com.chrome.beta", false)
                || StringsKt.startsWith(packageName, "com.chrome.dev", false)
                || StringsKt.startsWith(packageName, "com.google.android.apps.chrome", false);
    }

    /**
     * A case-sensitive prefix test, so suffixed variants of the base package name also match.
     */
    public static boolean isSamsungBrowser(String packageName) {
        return StringsKt.startsWith(packageName, "com.sec.android.app.sbrowser", false)
                || StringsKt.startsWith(packageName, "com.sec.android.app.sbrowser.beta", false);
    }

    /**
     * Adds one BrowserInfo per matching resolved activity, so a package with several VIEW handlers
     * can appear more than once; unrecognised packages get no entry, and a null PackageManager
     * gives an empty result.
     */
    public static ArrayList<BrowserInfo> queryBrowserStates(Context context) {
        ArrayList<BrowserInfo> browserStates = new ArrayList<>();

        List<ResolveInfo> resolvedActivityList = new ArrayList<>();
        List<ResolveInfo> resolvedDefaultActivityList = new ArrayList<>();

        PackageManager packageManager = context.getPackageManager();

        // The http URL only serves to find apps that handle web links; it is never opened.
        var intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        if (packageManager != null) {
            // The last loop compares the second query's result against this list to find packages
            // that are missing here.
            resolvedActivityList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL);
            Objects.requireNonNull(resolvedActivityList);

            resolvedDefaultActivityList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DISABLED_COMPONENTS);
            Objects.requireNonNull(resolvedDefaultActivityList);
        }

        // Checks if Web Browsers are outdated or have no CustomTabsService
        for (ResolveInfo info : resolvedActivityList) {

            // The Custom Tabs service action is asked of this one package; a null answer below
            // means it offers no Custom Tabs service.
            var serviceIntent = new Intent();
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
            serviceIntent.setPackage(info.activityInfo.packageName);

            // packageManager is non-null here, because a null manager leaves the list empty and
            // the loop never runs.
            ResolveInfo resolveInfo = packageManager.resolveService(serviceIntent, 0);

            if (resolveInfo == null) {
                // Chrome Browser Old?
                try {
                    var packageInfo = context.getPackageManager().getPackageInfo(info.activityInfo.packageName, 0);

                    // Without a Custom Tabs service only the isChromeBrowser and isSamsungBrowser
                    // families are recorded, as OLD; other packages are skipped.
                    if (isChromeBrowser(packageInfo.packageName)) {
                        browserStates.add(new BrowserInfo(BrowserType.OLD, Objects.requireNonNull(info.activityInfo.packageName)));
                    } else if (isSamsungBrowser(packageInfo.packageName)) {
                        browserStates.add(new BrowserInfo(BrowserType.OLD, Objects.requireNonNull(info.activityInfo.packageName)));
                    }
                } catch (PackageManager.NameNotFoundException exception) {
                    LOG.error("PackageInfo name not found: message: " +
                            exception.getMessage() + ", cause: " + exception.getCause(), exception);
                }
            } else {
                // android:versionName from Manifest
                try {
                    // The version is read from the package that owns the service, which
                    // resolveService matched to the package set on the intent.
                    var packageInfo = context.getPackageManager().getPackageInfo(resolveInfo.serviceInfo.packageName, 0);

                    String versionName = packageInfo.versionName;
                    Integer versionMajor;

                    if (versionName != null && versionName.length() > 0) {
                        // split takes a regular expression, so the dot is quoted; an unquoted "."
                        // would match every character and leave no parts. For example,
                        // "120.0.6099.144" gives a major version of 120.
                        String[] versionDigits = versionName.split(Pattern.quote("."));
                        // A version string made only of dots splits to an empty array, and the
                        // package is skipped without an entry.
                        if (versionDigits.length == 0) {
                            continue;
                        }

                        // A non-numeric first part such as "beta" throws NumberFormatException; it
                        // is caught below, so that package is logged and left out.
                        versionMajor = Integer.valueOf(versionDigits[0]);

                        // The first matching branch wins. An isChromeBrowser package needs major
                        // 48 or more and a version absent from blockedVersions, which starts
                        // empty; major 47 falls to the OLD branch. Samsung needs major 5 or more
                        // and a versionCode other than LEGACY_VERSION_CODE. The remaining prefix
                        // checks mark their packages OLD even though they offer a service.
                        if ((versionMajor >= 48 && !blockedVersions.contains(versionMajor))
                                && isChromeBrowser(packageInfo.packageName)) {
                            // INSTALLED entries carry the service package name, which
                            // getPreferredBrowser compares its candidates against.
                            browserStates.add(new BrowserInfo(BrowserType.INSTALLED, Objects.requireNonNull(packageInfo.packageName)));
                        } else if (isChromeBrowser(info.activityInfo.packageName)) {
                            browserStates.add(new BrowserInfo(BrowserType.OLD, Objects.requireNonNull(packageInfo.packageName)));
                        } else if ((versionMajor >= 5 && packageInfo.versionCode != 1120147500)
                                && isSamsungBrowser(packageInfo.packageName)) {
                            browserStates.add(new BrowserInfo(BrowserType.INSTALLED, Objects.requireNonNull(packageInfo.packageName)));
                        } else if (isSamsungBrowser(info.activityInfo.packageName)) {
                            browserStates.add(new BrowserInfo(BrowserType.OLD, Objects.requireNonNull(packageInfo.packageName)));
                        } else if (StringsKt.startsWith(info.activityInfo.packageName, "com.microsoft.emmx", false)) {
                            browserStates.add(new BrowserInfo(BrowserType.OLD, Objects.requireNonNull(packageInfo.packageName)));
                        } else if (StringsKt.startsWith(info.activityInfo.packageName, "org.torproject.torbrowser", false)
                                || StringsKt.startsWith(info.activityInfo.packageName, "org.torproject.torbrowser_alpha", false)) {
                            browserStates.add(new BrowserInfo(BrowserType.OLD, Objects.requireNonNull(packageInfo.packageName)));
                        }
                    }
                } catch (PackageManager.NameNotFoundException exception) {
                    LOG.error("PackageInfo name not found: message: " +
                            exception.getMessage() + ", cause: " + exception.getCause(), exception);
                } catch (NumberFormatException exception) {
                    LOG.error("PackageInfo version not valid: message: " +
                            exception.getMessage() + ", cause: " + exception.getCause(), exception);
                }
            }
        }

        // Checks if default Browser is disabled
        for (ResolveInfo defaultInfo : resolvedDefaultActivityList) {
            // isDefaultBrowser becomes true when this package also appears in the MATCH_ALL list;
            // only packages never seen there can be marked DISABLED.
            var isDefaultBrowser = false;
            for (ResolveInfo info : resolvedActivityList) {
                if (Intrinsics.areEqual(info.activityInfo.packageName, defaultInfo.activityInfo.packageName)) {
                    isDefaultBrowser = true;
                }
            }

            // Chrome Browser Default Browser Implementation
            if (!isDefaultBrowser && isChromeBrowser(defaultInfo.activityInfo.packageName)) {
                browserStates.add(new BrowserInfo(BrowserType.DISABLED, Objects.requireNonNull(defaultInfo.activityInfo.packageName)));
            }

            // Samsung Browser Default Browser Implementation
            if (!isDefaultBrowser && isSamsungBrowser(defaultInfo.activityInfo.packageName)) {
                browserStates.add(new BrowserInfo(BrowserType.DISABLED, Objects.requireNonNull(defaultInfo.activityInfo.packageName)));
            }
        }

        return browserStates;
    }

    /**
     * Returns the package to use for Custom Tabs, or null when none in the filtered list
     * qualifies; a recognised browser counts only if queryBrowserStates marked that exact package
     * INSTALLED.
     */
    public static final String getPreferredBrowser(Context context) {
        ArrayList<String> resolvedActivityList = new ArrayList<>();
        ArrayList<String> resolvedDefaultActivityList = new ArrayList<>();
        ArrayList<String> resolvedTrustedActivityList = new ArrayList<>();

        PackageManager packageManager = context.getPackageManager();
        var intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        if (packageManager != null) {
            // The system default handler is added first so that it leads the candidate order.
            var resolveInfo = packageManager.resolveActivity(intent, 0);
            if (resolveInfo != null) {
                resolvedDefaultActivityList.add(resolveInfo.activityInfo.packageName);
            }

            // Every handler from this query is appended after the default, which can therefore
            // appear twice.
            var host = packageManager.queryIntentActivities(
                    intent, 131072);
            Objects.requireNonNull(host);

            for (var defaultInfo : host) {
                resolvedDefaultActivityList.add(defaultInfo.activityInfo.packageName);
            }
        }

        ArrayList<BrowserInfo> browserStates = queryBrowserStates(context);

        for (var defaultInfo : resolvedDefaultActivityList) {
            // Packages outside the known prefixes pass unchecked, so "com.example.browser" is
            // kept, while a recognised package must pass the INSTALLED check below.
            boolean trusted = isChromeBrowser(defaultInfo) || isSamsungBrowser(defaultInfo)
                    || StringsKt.startsWith(defaultInfo, "com.microsoft.emmx", false)
                    || StringsKt.startsWith(defaultInfo, "org.torproject.torbrowser", false)
                    || StringsKt.startsWith(defaultInfo, "org.torproject.torbrowser_alpha", false);

            if (!trusted) {
                resolvedActivityList.add(defaultInfo);
            } else {
                // A recognised package marked OLD or DISABLED, or absent from browserStates, is
                // dropped; an isChromeBrowser package with major version 47 never becomes a
                // candidate.
                for (var browserVerificationResult : browserStates) {
                    if (browserVerificationResult.getPackageName().equals(defaultInfo)
                            && browserVerificationResult.getType() == BrowserType.INSTALLED) {
                        resolvedActivityList.add(defaultInfo);
                    }
                }
            }
        }

        // With ignoreDefault set to true, CustomTabsClient checks only this list, in order, and
        // returns the first package that supports Custom Tabs, or null.
        return CustomTabsClient.getPackageName(context, resolvedActivityList, true);
    }
}
