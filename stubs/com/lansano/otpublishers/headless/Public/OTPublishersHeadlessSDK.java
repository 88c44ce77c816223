/*
 * Stand-in for the consent SDK's entry point, which no served library provides. It starts without
 * contacting a server and keeps the user's consent choices in the app's preferences. Its preference
 * centre is a plain one (Internal/PreferenceCenterDialog): it lists the consent groups, lets them be
 * switched and confirmed, and tells the app's listener as the SDK does. Saving consent tells the app
 * with the SDK's "OTConsentUpdated" broadcast and stores the IAB TCF consent string
 * (IABTCF_TCString) in the default shared preferences, as a consent platform does.
 */
package com.lansano.otpublishers.headless.Public;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Internal.PreferenceCenterDialog;
import com.lansano.otpublishers.headless.Internal.TcString;
import com.lansano.otpublishers.headless.Public.DataModel.OTRenameProfileParams;
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.lansano.otpublishers.headless.Public.DataModel.OTUXParams;
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class OTPublishersHeadlessSDK {
    private static final String PREFERENCES = "ot_consent_stand_in";
    private static final String KEY_DATA_SUBJECT = "data_subject_identifier";
    private static final String KEY_PREFERENCE_CENTER = "preference_center_data";
    private static final String SAVED = "saved_";
    private static final String LOCAL = "local_";
    private static final String LEGIT_INTEREST = "li_";
    private static final String VENDOR = "vendor_";
    private static final String SDK = "sdk_";

    /**
     * The consent groups of this stand-in's configuration (there is no server to load it from):
     * id and name; the first is strictly necessary and always active.
     */
    public static final String[][] GROUPS = {
            {"C0001", "Strictly necessary"},
            {"C0002", "Performance"},
            {"C0003", "Functional"},
            {"C0004", "Targeting"},
    };

    private static final List<OTEventListener> listeners = new ArrayList<>();

    private final Context context;
    private final SharedPreferences preferences;
    private OTUXParams uxParams;

    public OTPublishersHeadlessSDK(Context context) {
        this.context = context.getApplicationContext();
        this.preferences = this.context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public void startSDK(String domainUrl, String domainId, String languageCode, OTSdkParams params, OTCallback callback) {
        OTLogger.c(4, "OTSDK", "starting without a server for " + domainId + " (" + languageCode + ")");
        if (params != null && params.getProfileSyncParams() != null) {
            String identifier = params.getProfileSyncParams().getIdentifier();
            if (identifier != null && !identifier.isEmpty()) {
                preferences.edit().putString(KEY_DATA_SUBJECT, identifier).apply();
            }
        }
        if (callback != null) {
            callback.onSuccess(new OTResponse("OTSuccess", 1, "SDK started.", ""));
        }
    }

    public void setOTUXParams(OTUXParams uxParams) {
        this.uxParams = uxParams;
    }

    public OTCache getOTCache() {
        return new OTCache(preferences.getString(KEY_DATA_SUBJECT, null));
    }

    public void renameProfile(OTRenameProfileParams params, OTCallback callback) {
        preferences.edit().putString(KEY_DATA_SUBJECT, params.getNewProfileID()).apply();
        if (callback != null) {
            callback.onSuccess(new OTResponse("OTSuccess", 1, "Profile renamed.", ""));
        }
    }

    /** The SDK keeps one event listener: the last one added. */
    public void addEventListener(OTEventListener listener) {
        synchronized (listeners) {
            listeners.clear();
            listeners.add(listener);
        }
    }

    /** The app's event listener, or null before one was added. */
    public static OTEventListener getEventListener() {
        synchronized (listeners) {
            return listeners.isEmpty() ? null : listeners.get(0);
        }
    }

    /**
     * Shows the preference centre over the activity; the listener hears that it was shown, and
     * later what the user did in it.
     */
    public void showPreferenceCenterUI(FragmentActivity activity) {
        new PreferenceCenterDialog().show(activity.getSupportFragmentManager(), PreferenceCenterDialog.TAG);
        OTEventListener listener = getEventListener();
        if (listener != null) {
            listener.onShowPreferenceCenter(new OTUIDisplayReason(100, OTUIDisplayReason.getResponseMessage(100)));
        }
    }

    public JSONObject getLegacyPreferenceCenterData() {
        String json = preferences.getString(KEY_PREFERENCE_CENTER, null);
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            OTLogger.logError("OTSDK", "stored preference center data is not valid: " + e.getMessage());
            return null;
        }
    }

    public int getConsentStatusForGroupId(String groupId) {
        return preferences.getInt(SAVED + groupId, -1);
    }

    public int getConsentStatusForSDKId(String sdkId) {
        return preferences.getInt(SAVED + SDK + sdkId, -1);
    }

    public int getPurposeConsentLocal(String groupId) {
        return preferences.getInt(LOCAL + groupId, getConsentStatusForGroupId(groupId));
    }

    public int getPurposeLegitInterestLocal(String groupId) {
        return preferences.getInt(LOCAL + LEGIT_INTEREST + groupId, preferences.getInt(SAVED + LEGIT_INTEREST + groupId, -1));
    }

    public void updatePurposeConsent(String groupId, boolean consent) {
        preferences.edit().putInt(LOCAL + groupId, consent ? 1 : 0).apply();
    }

    public void updatePurposeLegitInterest(String groupId, boolean legitInterest) {
        preferences.edit().putInt(LOCAL + LEGIT_INTEREST + groupId, legitInterest ? 1 : 0).apply();
    }

    public void updateVendorConsent(String vendorListMode, String vendorId, boolean consent) {
        preferences.edit().putInt(LOCAL + VENDOR + vendorListMode + "_" + vendorId, consent ? 1 : 0).apply();
    }

    public void updateVendorLegitInterest(String vendorListMode, String vendorId, boolean legitInterest) {
        preferences.edit().putInt(LOCAL + LEGIT_INTEREST + VENDOR + vendorListMode + "_" + vendorId, legitInterest ? 1 : 0).apply();
    }

    public void updateSDKConsentStatus(String sdkId, boolean consent) {
        preferences.edit().putInt(LOCAL + SDK + sdkId, consent ? 1 : 0).apply();
    }

    /**
     * Makes every choice made since the last save the saved one; an "Allow All" interaction grants
     * every group first. The strictly necessary group is always granted. The app hears of the
     * saved consent through the "OTConsentUpdated" broadcast.
     */
    public void saveConsent(String interactionType) {
        OTLogger.c(4, "OTSDK", "saving consent: " + interactionType);
        if (interactionType != null && interactionType.contains("Allow All")) {
            for (String[] group : GROUPS) {
                updatePurposeConsent(group[0], true);
            }
        }
        updatePurposeConsent(GROUPS[0][0], true);
        SharedPreferences.Editor editor = preferences.edit();
        for (java.util.Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            String key = entry.getKey();
            if (key.startsWith(LOCAL) && entry.getValue() instanceof Integer) {
                editor.putInt(SAVED + key.substring(LOCAL.length()), (Integer) entry.getValue());
                editor.remove(key);
            }
        }
        editor.commit();
        // The consent string of the saved purposes (group n+1 stands for TCF purpose n here).
        boolean[] purposes = new boolean[GROUPS.length];
        for (int i = 0; i < GROUPS.length; i++) {
            purposes[i] = getConsentStatusForGroupId(GROUPS[i][0]) == 1;
        }
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("IABTCF_TCString", TcString.encode(System.currentTimeMillis(), purposes))
                .putInt("IABTCF_gdprApplies", 1)
                .commit();
        context.sendBroadcast(new Intent("OTConsentUpdated").setPackage(context.getPackageName()));
    }
}
