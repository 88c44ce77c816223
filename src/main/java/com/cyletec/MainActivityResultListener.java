/*
 * Handles dialog and fragment results for the main activity, choosing the behavior by id. Id 0
 * launches a CoroutineTaskRunner with the result on AppScopes.privacyScope. Id 1 opens a deep link
 * in an installed preview app, or the preview app's store listing. Id 2 initializes the
 * application, id 3 may switch tabs and then clears the feature-dialog flag, and any other id
 * marks the app controller confirmed when OK was chosen.
 */
package com.cyletec;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.SbbApplication;
import ch.sbb.mobile.android.vnext.main.MainActivity;

public final class MainActivityResultListener implements ResultListener {
    public final int id;
    public final MainActivity activity;

    public MainActivityResultListener(MainActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onResult(String requestKey, Bundle result) {
        MainActivity activity = this.activity;
        switch (this.id) {
            case 0: {
                // These calls only force a NullPointerException on a null key or bundle before the
                // task is launched.
                requestKey.getClass();
                result.getClass();
                xqf.d(AppScopes.privacyScope, null, null, new CoroutineTaskRunner(result, activity, null, 7), 3);
                return;
            }
            case 1: {
                // Nothing happens unless the error dialog returned 1.
                if (TextUtils2.getBundleInt(requestKey, result, "KEY_ERROR_DIALOG_RESULT") == 1) {
                    BaseBundle extraBundle = result.getBundle("KEY_ERROR_DIALOG_EXTRA_BUNDLE_RESULT");
                    // A missing extra bundle or path leaves pathUri null, which sends control to
                    // the store fallback below.
                    String pathUri = extraBundle != null ? extraBundle.getString("KEY_FEATURE_UNAVAILABLE_DEEPLINK_URI_PATH") : null;

                    Context applicationContext = activity.getApplicationContext();
                    applicationContext.getClass();
                    // The cast throws ClassCastException if the application object is of another
                    // type.
                    SbbApplication application = (SbbApplication) applicationContext;

                    String[] previewPackages = application.getResources().getStringArray(ArrayResourceIds.package_names_preview);
                    previewPackages.getClass();

                    // First preview app variant that is installed on the device.
                    String installedPackage = null;
                    int length = previewPackages.length;
                    // Package names are tried in resource order, so when several preview variants
                    // are installed the first one listed wins.
                    for (int index = 0; index < length; index++) {
                        String pkgName = previewPackages[index];
                        pkgName.getClass();
                        if (AccessibilityUtils.isPackageInstalled(application, pkgName)) {
                            installedPackage = pkgName;
                            break;
                        }
                    }

                    if (pathUri != null && installedPackage != null) {
                        String schemeApp = activity.getString(StringResourceIds2.scheme_sbbmobile);
                        schemeApp.getClass();

                        String deepLinkUri = schemeApp + "://live/" + pathUri;
                        Intent deepLinkIntent = new Intent("android.intent.action.VIEW", Uri.parse(deepLinkUri));
                        // Restricting the intent to the found package keeps any other app that
                        // handles the same scheme from opening the link.
                        deepLinkIntent.setPackage(installedPackage);
                        activity.startActivity(deepLinkIntent);
                        return;
                    }
                    // Reached when either the path or an installed preview app is missing; the
                    // user is sent to the store listing of the preview package.
                    String pkg = activity.getString(StringResourceIds2.package_name_preview);
                    pkg.getClass();

                    try {
                        Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=".concat(pkg)));
                        activity.startActivity(marketIntent);
                    } catch (ActivityNotFoundException e) {
                        Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=".concat(pkg)));
                        activity.startActivity(browserIntent);
                    }
                }
                return;
            }
            case 2: {
                requestKey.getClass();
                result.getClass();

                Context appContext = activity.getApplicationContext();
                appContext.getClass();
                SbbApplication application = (SbbApplication) appContext;

                ((DispatcherProvider) DispatcherProvider.holder.get(application)).getClass();
                // Runs only after the DispatcherProvider lookup above returned a non-null value; a
                // null there throws first.
                application.initialize();
                return;
            }
            case 3: {
                if (TextUtils2.getBundleInt(requestKey, result, "KEY_ERROR_DIALOG_RESULT") == 1) {
                    // Confirming the dialog selects MY_RIDE_BIBO when isBibo is true, and EASYRIDE
                    // otherwise.
                    if (activity.isBibo()) {
                        activity.selectTab(NavigationTab.MY_RIDE_BIBO);
                    } else {
                        activity.selectTab(NavigationTab.EASYRIDE);
                    }
                }
                AppController appVM = activity.getAppViewModel();
                // The flag is cleared whatever the dialog returned.
                appVM.featureDialogShown = false;
                return;
            }
            default: {
                // The returned int is compared with the label_ok string resource id, and only a
                // match sets the controller confirmed.
                if (TextUtils2.getBundleInt(requestKey, result, "KEY_SIMPLE_DIALOG_RESULT") == StringResourceIds2.label_ok) {
                    AppController appVM = activity.getAppViewModel();
                    appVM.setConfirmed(true);
                }
                return;
            }
        }
    }
}
