package com.lansano.otpublishers.headless.UI.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.cyletec.ArrayExtensions;
import androidx.lifecycle.AndroidViewModel;
import kotlin.collections.EmptyList;
import com.cyletec.PostableLiveData;
import com.cyletec.PreferenceLogUtils;
import com.cyletec.StringUtils2;
import com.lansano.otpublishers.headless.Internal.Helper.j;
import com.lansano.otpublishers.headless.Internal.Helper.m;
import com.lansano.otpublishers.headless.Internal.Helper.o;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.UI.DataModels.i;
import com.lansano.otpublishers.headless.UI.TVUI.adapter.p;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;

public final class e extends AndroidViewModel {
    public String A;
    public OTPublishersHeadlessSDK u;
    public String w;
    public String x;
    public String y;
    public boolean z;
    /**
     * Given by the constructor and never replaced; O() passes each id to its w method.
     */
    public final m t;
    public boolean v;
    /**
     * Search text that b() applies as a case-insensitive filter; the initial empty string disables
     * filtering.
     */
    public String B;
    public final com.lansano.otpublishers.headless.Internal.Helper.f C;
    public final o D;
    public final ArrayList E;
    public final LinkedHashMap F;
    /**
     * Fallback ids that O() checks when H is null or empty; it starts as an empty array, for which
     * O() returns false.
     */
    public String[] G;
    /**
     * List of ids, initially empty; O() prefers it over G, and b() passes it to j.a together with
     * the groups.
     */
    public final PostableLiveData H;
    /**
     * List of g items posted by b() and read back by f(); it starts as an empty list.
     */
    public final PostableLiveData I;
    public final PostableLiveData J;
    public final PostableLiveData K;

    public e(Application application, m t) {
        super(application);
        this.t = t;
        v = true;
        B = "";
        C = new com.lansano.otpublishers.headless.Internal.Helper.f(1, getApplication());
        D = new o(getApplication());
        E = new ArrayList<>();
        F = new LinkedHashMap<>();
        G = new String[0];
        EmptyList empty;
        H = new PostableLiveData(empty = EmptyList.INSTANCE);
        I = new PostableLiveData(empty);
        J = new PostableLiveData();
        K = new PostableLiveData();
    }

    /**
     * Returns true as soon as t.w returns false for an id, otherwise false. Ids come from H when
     * it holds a non-empty list, else from G. Example: H empty, G = {"a","b"} and t.w true for
     * both gives false; an empty G also gives false.
     */
    public final boolean O() {
        Collection selected = (Collection) H.getValue();
        List ids;
        if (selected != null && !selected.isEmpty()) {
            // Read again instead of reusing selected; the null and empty checks above guard this
            // cast.
            ids = (List) H.getValue();
        } else {
            ids = ArraysKt.toList(G);
        }
        int size = ids.size();
        for (int index = 0; index < size; index++) {
            String id = (String) ids.get(index);
            if (!t.w(id)) {
                return true;
            }
        }
        return false;
    }

    public final void b() {
        try {
            Context application = getApplication();
            // Default OTT user store; userPrefs2 and userPrefs3 open a file with this same name.
            SharedPreferences userPrefs = application.getSharedPreferences("com.lansano.otpublishers.headless.preference"
                    .concat("OTT_DEFAULT_USER"), 0);
            // p.a_3 selects the CMP layout: settings come from .OT_CMP_DEFAULT_USER and profile
            // file names use the OT_CMP_USER. prefix; otherwise OTT_DEFAULT_USER and OTT_USER_ are
            // used.
            boolean cmpMode = p.a_3;
            l1: {
                if (cmpMode) {
                    SharedPreferences settings = (cmpMode
                            ? new com.lansano.otpublishers.headless.Internal.Preferences.d(0, application,
                            ".OT_CMP_DEFAULT_USER")
                            : new com.lansano.otpublishers.headless.Internal.Preferences.d(0, application,
                            "OTT_DEFAULT_USER")).b();
                    // Boolean.FALSE is passed as the default for OT_ENABLE_MULTI_PROFILE, so a
                    // store without the key takes the single-profile path.
                    if (PreferenceLogUtils.readBoolean(Boolean.FALSE, settings, "OT_ENABLE_MULTI_PROFILE")) {
                        // A missing active profile id is read as an empty string.
                        String profileId = userPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                        StringBuilder name = PreferenceLogUtils.logAndCreateBuilder(3, "activeprofileId = ", profileId, "OTCMP",
                                "com.lansano.otpublishers.headless.preference.OT_CMP_USER.");
                        com.lansano.otpublishers.headless.Internal.profile.b profiles = new com.lansano.otpublishers.headless.Internal.profile.b(application);
                        String key = profiles.p(profileId);
                        // When profiles.p returns null for the id, profiles.o() supplies the name
                        // suffix instead, so a file name is always built.
                        SharedPreferences profilePrefs = application.getSharedPreferences(name.append(key == null
                                ? profiles.o() : key).toString(), 0);
                        new com.lansano.otpublishers.headless.Internal.Preferences.c(userPrefs,
                                profilePrefs);
                        // Leaving the block skips the OTT path below, so each store gets at most
                        // one wrapper.
                        break l1;
                    }
                }
                // Reached when p.a_3 is false, or when it is true and multi-profile is off; p.a_3
                // is read again here, so in the second case the same CMP settings are checked a
                // second time.
                SharedPreferences settings = (p.a_3
                        ? new com.lansano.otpublishers.headless.Internal.Preferences.d(0, application,
                        ".OT_CMP_DEFAULT_USER")
                        : new com.lansano.otpublishers.headless.Internal.Preferences.d(0, application,
                        "OTT_DEFAULT_USER")).b();
                if (PreferenceLogUtils.readBoolean(Boolean.FALSE, settings, "OT_ENABLE_MULTI_PROFILE")) {
                    String profileId = userPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                    // Without CMP, the profile file name is OTT_USER_ followed by the profile key.
                    StringBuilder name = new StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_");
                    com.lansano.otpublishers.headless.Internal.profile.b profiles = new com.lansano.otpublishers.headless.Internal.profile.b(application);
                    String key = profiles.p(profileId);
                    SharedPreferences profilePrefs = application.getSharedPreferences(name.append(key == null
                            ? profiles.o() : key).toString(), 0);
                    new com.lansano.otpublishers.headless.Internal.Preferences.c(userPrefs, profilePrefs);
                }
            }
            SharedPreferences userPrefs2 = application.getSharedPreferences("com.lansano.otpublishers.headless.preference"
                    .concat("OTT_DEFAULT_USER"), 0);
            boolean cmpMode2 = p.a_3;
            l2: {
                if (cmpMode2) {
                    SharedPreferences settings = (cmpMode2
                            ? new com.lansano.otpublishers.headless.Internal.Preferences.d(0, application,
                            ".OT_CMP_DEFAULT_USER")
                            : new com.lansano.otpublishers.headless.Internal.Preferences.d(0, application,
                            "OTT_DEFAULT_USER")).b();
                    if (PreferenceLogUtils.readBoolean(Boolean.FALSE, settings, "OT_ENABLE_MULTI_PROFILE")) {
                        String profileId = userPrefs2.getString("OT_ACTIVE_PROFILE_ID", "");
                        OTLogger.c(3, "OTCMP", "activeprofileId = " + profileId);
                        // Mode 0 in CMP mode; the OTT path below passes 1 for the same store.
                        new com.lansano.otpublishers.headless.Internal.Preferences.a(application, userPrefs2,
                                profileId, 0);
                        break l2;
                    }
                }
                SharedPreferences settings = (p.a_3
                        ? new com.lansano.otpublishers.headless.Internal.Preferences.d(0, application,
                        ".OT_CMP_DEFAULT_USER")
                        : new com.lansano.otpublishers.headless.Internal.Preferences.d(0, application,
                        "OTT_DEFAULT_USER")).b();
                if (PreferenceLogUtils.readBoolean(Boolean.FALSE, settings, "OT_ENABLE_MULTI_PROFILE")) {
                    String profileId = userPrefs2.getString("OT_ACTIVE_PROFILE_ID", "");
                    new com.lansano.otpublishers.headless.Internal.Preferences.a(application, userPrefs2,
                            profileId, 1);
                }
            }
            // Same pattern over the CMP default user store; the concatenated name equals the one
            // opened later as cmpPrefs.
            SharedPreferences cmpUserPrefs = application.getSharedPreferences("com.lansano.otpublishers.headless.preference"
                    .concat(".OT_CMP_DEFAULT_USER"), 0);
            boolean cmpMode3 = p.a_3;
            l3: {
                if (cmpMode3) {
                    SharedPreferences settings = (cmpMode3
                            ? new com.lansano.otpublishers.headless.Internal.Preferences.d(0, application,
                            ".OT_CMP_DEFAULT_USER")
                            : new com.lansano.otpublishers.headless.Internal.Preferences.d(0, application,
                            "OTT_DEFAULT_USER")).b();
                    if (PreferenceLogUtils.readBoolean(Boolean.FALSE, settings, "OT_ENABLE_MULTI_PROFILE")) {
                        String profileId = cmpUserPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                        OTLogger.c(3, "OTCMP", "activeprofileId = " + profileId);
                        new com.lansano.otpublishers.headless.Internal.Preferences.a(application, cmpUserPrefs,
                                profileId, 0);
                        break l3;
                    }
                }
                SharedPreferences settings = (p.a_3
                        ? new com.lansano.otpublishers.headless.Internal.Preferences.d(0, application,
                        ".OT_CMP_DEFAULT_USER")
                        : new com.lansano.otpublishers.headless.Internal.Preferences.d(0, application,
                        "OTT_DEFAULT_USER")).b();
                if (PreferenceLogUtils.readBoolean(Boolean.FALSE, settings, "OT_ENABLE_MULTI_PROFILE")) {
                    String profileId = cmpUserPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                    new com.lansano.otpublishers.headless.Internal.Preferences.a(application, cmpUserPrefs,
                            profileId, 1);
                }
            }
            // This literal equals the concatenation used for userPrefs, so the block repeats the
            // first block's work on the same file.
            SharedPreferences userPrefs3 = application.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                    0);
            boolean cmpMode4 = p.a_3;
            l4: {
                if (cmpMode4) {
                    SharedPreferences settings = (cmpMode4
                            ? new com.lansano.otpublishers.headless.Internal.Preferences.d(0, application,
                            ".OT_CMP_DEFAULT_USER")
                            : new com.lansano.otpublishers.headless.Internal.Preferences.d(0, application,
                            "OTT_DEFAULT_USER")).b();
                    if (PreferenceLogUtils.readBoolean(Boolean.FALSE, settings, "OT_ENABLE_MULTI_PROFILE")) {
                        String profileId = userPrefs3.getString("OT_ACTIVE_PROFILE_ID", "");
                        StringBuilder name = PreferenceLogUtils.logAndCreateBuilder(3, "activeprofileId = ", profileId, "OTCMP",
                                "com.lansano.otpublishers.headless.preference.OT_CMP_USER.");
                        com.lansano.otpublishers.headless.Internal.profile.b profiles = new com.lansano.otpublishers.headless.Internal.profile.b(application);
                        String key = profiles.p(profileId);
                        SharedPreferences profilePrefs = application.getSharedPreferences(name.append(key == null
                                ? profiles.o() : key).toString(), 0);
                        new com.lansano.otpublishers.headless.Internal.Preferences.c(userPrefs3,
                                profilePrefs);
                        break l4;
                    }
                }
                SharedPreferences settings = (p.a_3
                        ? new com.lansano.otpublishers.headless.Internal.Preferences.d(0, application,
                        ".OT_CMP_DEFAULT_USER")
                        : new com.lansano.otpublishers.headless.Internal.Preferences.d(0, application,
                        "OTT_DEFAULT_USER")).b();
                if (PreferenceLogUtils.readBoolean(Boolean.FALSE, settings, "OT_ENABLE_MULTI_PROFILE")) {
                    String profileId = userPrefs3.getString("OT_ACTIVE_PROFILE_ID", "");
                    StringBuilder name = new StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_");
                    com.lansano.otpublishers.headless.Internal.profile.b profiles = new com.lansano.otpublishers.headless.Internal.profile.b(application);
                    String key = profiles.p(profileId);
                    SharedPreferences profilePrefs = application.getSharedPreferences(name.append(key == null
                            ? profiles.o() : key).toString(), 0);
                    new com.lansano.otpublishers.headless.Internal.Preferences.c(userPrefs3,
                            profilePrefs);
                }
            }
            boolean cmpMode5 = p.a_3;
            new JSONArray();
            int index;
            JSONArray groups;
            // In CMP mode the groups come from stored preferences; otherwise they come from the
            // SDK's legacy preference-center JSON.
            if (p.a_3) {
                Context context = getApplication();
                new JSONObject();
                new JSONObject();
                // index is the starting position of the item loop; both branches set it to 0.
                index = 0;
                SharedPreferences cmpPrefs = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                        0);
                boolean cmpMode6 = p.a_3;
                SharedPreferences cmpProfilePrefs;
                SharedPreferences ottProfilePrefs;
                // 1 when a profile wrapper replaces cmpPrefs below, 0 to keep reading the default
                // CMP store.
                int multiProfile;
                l5: {
                    if (cmpMode6) {
                        SharedPreferences settings = (cmpMode6
                                ? new com.lansano.otpublishers.headless.Internal.Preferences.d(0, context,
                                ".OT_CMP_DEFAULT_USER")
                                : new com.lansano.otpublishers.headless.Internal.Preferences.d(0, context,
                                "OTT_DEFAULT_USER")).b();
                        if (PreferenceLogUtils.readBoolean(Boolean.FALSE, settings, "OT_ENABLE_MULTI_PROFILE")) {
                            String profileId = cmpPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                            OTLogger.c(3, "OTCMP", "activeprofileId = " + profileId);
                            index = 0;
                            // CMP profile wrapper with mode 0; the path below builds the mode 1
                            // wrapper.
                            cmpProfilePrefs = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
                                    cmpPrefs, profileId, 0);
                            ottProfilePrefs = null;
                            multiProfile = 1;
                            break l5;
                        }
                        index = 0;
                    }
                    SharedPreferences settings = (p.a_3
                            ? new com.lansano.otpublishers.headless.Internal.Preferences.d(0, context,
                            ".OT_CMP_DEFAULT_USER")
                            : new com.lansano.otpublishers.headless.Internal.Preferences.d(0, context,
                            "OTT_DEFAULT_USER")).b();
                    if (!PreferenceLogUtils.readBoolean(Boolean.FALSE, settings, "OT_ENABLE_MULTI_PROFILE")) {
                        cmpProfilePrefs = null;
                        ottProfilePrefs = null;
                        multiProfile = 0;
                    } else {
                        String profileId = cmpPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                        ottProfilePrefs = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
                                cmpPrefs, profileId, 1);
                        cmpProfilePrefs = null;
                        multiProfile = 1;
                    }
                }
                // With multiple profiles the active profile's preferences are read instead
                if (p.a_3 && multiProfile != 0) {
                    cmpPrefs = cmpProfilePrefs;
                } else if (multiProfile != 0) {
                    cmpPrefs = ottProfilePrefs;
                }
                // g.c receives cmpPrefs for both arguments, after any switch to a profile wrapper.
                String consentJson = com.lansano.otpublishers.headless.Internal.Helper.g.c(cmpPrefs,
                        cmpPrefs);
                String liStatusJson = cmpPrefs.getString("OT_CMP_LI_STATUS_MAP", null);
                if (consentJson != null && consentJson.length() != 0) {
                    new JSONObject(consentJson);
                }
                if (liStatusJson != null && liStatusJson.length() != 0) {
                    new JSONObject(liStatusJson);
                }
                groups = new JSONArray();
                // A missing or empty OT_CMP_PC_GROUPS value yields an empty array, so only what
                // j.a adds from H remains.
                String groupsJson = cmpPrefs.getString("OT_CMP_PC_GROUPS", "");
                if (groupsJson != null && groupsJson.length() != 0) {
                    groups = new JSONArray(groupsJson);
                }
            } else {
                index = 0;
                OTPublishersHeadlessSDK sdk = this.u;
                if (sdk == null) {
                    return;
                }
                JSONObject legacyPreferenceCenterData = sdk.getLegacyPreferenceCenterData();
                if (legacyPreferenceCenterData == null) {
                    return;
                }
                JSONArray emptyGroups = new JSONArray();
                // A missing or non-array Groups entry falls back to an empty array instead of
                // failing.
                try {
                    groups = legacyPreferenceCenterData.getJSONArray("Groups");
                } catch (Exception ignored) {
                    groups = emptyGroups;
                }
            }
            // The loop walks the array returned by j.a from H's list and the groups, not the
            // groups array itself.
            JSONArray merged = j.a((List) p.n(H), groups);
            // Function object invoked with each SdkId; its result is read as an int status code.
            d consentStatusOf = new d(1, 0, e.class, this, "getConsentStatus", "getConsentStatus(Ljava/lang/String;)I");
            ArrayList items = new ArrayList<>();
            int length = merged.length();
            for (; index < length; index++) {
                JSONObject group = merged.getJSONObject(index);
                String sdkId = "-1";
                String rawSdkId = "-1";
                // JSONObject.getString throws on a missing key, so a group without SdkId keeps
                // "-1" and is still listed.
                try {
                    rawSdkId = group.getString("SdkId");
                } catch (Exception ignored) {}
                if (rawSdkId != null) {
                    sdkId = rawSdkId;
                }
                int status = ((Number) consentStatusOf.invoke(sdkId)).intValue();
                String name = "";
                try {
                    // A missing Name leaves the empty string, so every item has a non-null name.
                    name = group.getString("Name");
                } catch (Exception ignored) {}
                if (name == null) {
                    name = "";
                }
                // Description stays null when absent, unlike the name, which falls back to empty.
                String description = null;
                try {
                    description = group.getString("Description");
                } catch (Exception ignored) {}
                // Status 0 maps to Deny, 1 to Grant, and any other value, for example 2 or -1, to
                // NoToggle.
                i toggle = status != 0 ? status != 1 ? i.NoToggle : i.Grant : i.Deny;
                items.add(new com.lansano.otpublishers.headless.UI.DataModels.g(sdkId, name, description, toggle));
            }
            // Keeps items whose b field contains B ignoring case: B = "ads" keeps b = "Marketing
            // ADS" and drops b = "Analytics".
            if (B.length() > 0) {
                ArrayList matches = new ArrayList<>();
                for (Object entry : items) {
                    if (StringsKt.contains(((com.lansano.otpublishers.headless.UI.DataModels.g) entry).b, B, true)) {
                        matches.add(entry);
                    }
                }
                items = matches;
            }
            I.setValue(items);
            // Must follow the write to I, since f() derives K from I's list.
            f();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void f() {
        Iterable items = (Iterable) p.n(I);
        boolean anyDenied = false;
        if (!(items instanceof Collection) || !((Collection) items).isEmpty()) {
            for (Object item : items) {
                if (((com.lansano.otpublishers.headless.UI.DataModels.g) item).d == i.Deny) {
                    anyDenied = true;
                    break;
                }
            }
        }
        K.setValue(!anyDenied);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts a checked
        // throwable here; the method always throws, and its return type only lets callers write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }
}
