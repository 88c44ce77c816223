/*
 * Builds the view model b and chooses which SharedPreferences it reads. It starts from the private
 * default-user preferences file. Depending on p.a_3 and a wtf.k check of OT_ENABLE_MULTI_PROFILE,
 * it may swap in a Preferences.a wrapper keyed by the active profile ID. A null SDK is replaced by
 * a new one built from the application.
 */
package com.lansano.otpublishers.headless.UI.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import com.cyletec.ViewModelCreator;
import com.cyletec.wtf;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.UI.TVUI.adapter.p;

public final class a implements ViewModelCreator {
    public final Application a;
    public final OTPublishersHeadlessSDK b;

    public a(Application application, OTPublishersHeadlessSDK sdk) {
        this.a = application;
        this.b = sdk;
    }

    @Override
    public final ViewModel create(Class cls) {
        // cls is only null-checked: the result is always a b, whatever class is requested.
        cls.getClass();
        Application application = this.a;
        // Mode 0 is Context.MODE_PRIVATE. This file stays in use unless a multi-profile branch
        // replaces it.
        SharedPreferences sharedPreferences = application.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
        boolean multiProfile = false;
        SharedPreferences cmpProfilePreferences = null;
        SharedPreferences defaultProfilePreferences = null;
        boolean cmpMode = p.a_3;
        // Both conditions must hold. Otherwise the else branch checks the same key again, in
        // preferences chosen by p.a_3.
        if (cmpMode && wtf.k(Boolean.FALSE, new com.lansano.otpublishers.headless.Internal.Preferences.d(0, application, ".OT_CMP_DEFAULT_USER").b(), "OT_ENABLE_MULTI_PROFILE")) {
            // A missing profile ID becomes an empty string and is passed to the wrapper as is.
            String activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
            OTLogger.c(3, "OTCMP", "activeprofileId = " + activeProfileId);
            cmpProfilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(application, sharedPreferences, activeProfileId, 0);
            multiProfile = true;
        } else {
            // p.a_3 is read again here, so this branch can also run with it true after the first
            // check failed.
            SharedPreferences userPreferences = (p.a_3
                    ? new com.lansano.otpublishers.headless.Internal.Preferences.d(0, application, ".OT_CMP_DEFAULT_USER")
                    : new com.lansano.otpublishers.headless.Internal.Preferences.d(0, application, "OTT_DEFAULT_USER")).b();
            if (wtf.k(Boolean.FALSE, userPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                // The last wrapper argument is 1 here and 0 in the branch above.
                defaultProfilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(application, sharedPreferences, sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", ""), 1);
                multiProfile = true;
            }
        }

        // With multiple profiles enabled, the active profile's preferences replace the default ones.
        if (p.a_3 && multiProfile) {
            sharedPreferences = cmpProfilePreferences;
        } else if (multiProfile) {
            sharedPreferences = defaultProfilePreferences;
        }

        // Throws NullPointerException if no preferences object was chosen.
        sharedPreferences.getClass();
        OTPublishersHeadlessSDK oTPublishersHeadlessSDK = this.b;
        if (oTPublishersHeadlessSDK == null) {
            oTPublishersHeadlessSDK = new OTPublishersHeadlessSDK(application);
        }

        return new b(application, oTPublishersHeadlessSDK, sharedPreferences);
    }
}
