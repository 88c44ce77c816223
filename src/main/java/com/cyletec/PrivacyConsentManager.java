/*
 * Decides which ConsentPreset is in force and answers whether a ConsentPurpose is allowed. With a
 * ConsentListener, the preset is derived from the listener's consent states on every query.
 * Without one, it comes from config.privacyMode combined with a mode name and an expiry kept in
 * PrefsStorage. The constructor wires storage.featureAllowedCheck back to isFeatureAllowed. When a
 * stored mode has expired, resolveMode reapplies the configured mode, rewrites the stored name,
 * expiry and flag, and removes the saved keys of each purpose the new mode denies.
 */
package com.cyletec;

import android.content.SharedPreferences;

import io.piano.android.consents.models.Consent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

public final class PrivacyConsentManager {
    public final boolean hasListener;

    public final RequestConfig config;

    public final PrefsStorage storage;

    public final ConsentListener listener;

    public final Set registeredModes;

    /**
     * currentMode is the working choice inside resolveMode. appliedMode is what isFeatureAllowed
     * reads when there is no listener.
     */
    public ConsentPreset currentMode;

    public ConsentPreset appliedMode;

    public static final ArrayList storageFeatures;

    static {
        // Every purpose except ALL, computed once at class load. resolveMode scans this list for
        // purposes to clear.
        ArrayList list = new ArrayList<>();
        for (ConsentPurpose purpose : ConsentPurpose.values()) {
            if (purpose != ConsentPurpose.ALL) {
                list.add(purpose);
            }
        }
        storageFeatures = list;
    }

    public PrivacyConsentManager(RequestConfig config, PrefsStorage storage, ConsentListener listener) {
        super();
        this.config = config;
        this.storage = storage;
        this.listener = listener;
        this.hasListener = (this.listener != null);
        // Without a listener, this callback's target reads appliedMode, which stays null until the
        // last line of this constructor assigns it.
        storage.featureAllowedCheck = (new StatusBoxClickAction(1, this,
                PrivacyConsentManager.class, "isFeatureAllowed",
                "isFeatureAllowed(Lio/piano/android/analytics/model/PrivacyStorageFeature;)Z",
                0, 15));
        this.registeredModes = StreamServiceManager.setOf(new ConsentPreset[]{ConsentPreset.NO_CONSENT,
                ConsentPreset.NO_STORAGE, ConsentPreset.OPT_IN, ConsentPreset.OPT_OUT,
                ConsentPreset.EXEMPT, ConsentPreset.CUSTOM});
        this.currentMode = (ConsentPreset) config.privacyMode;
        this.appliedMode = this.resolveMode();
    }

    /**
     * Without a listener, a current mode of NO_CONSENT or NO_STORAGE is kept as it is and storage
     * is never read. Any other mode is replaced by the stored one, or by the configured one once
     * the stored one has expired.
     */
    public final ConsentPreset resolveMode() {
        ConsentPreset mode = (ConsentPreset) this.config.privacyMode;
        PrefsStorage conf = this.storage;
        AdHost consentModePref = conf.privacyModeProperty;
        AdHost consentModePrefExpires = conf.privacyModeExpiryProperty;
        boolean hasListener = this.hasListener;
        if (hasListener) {
            return this.resolveFromConsents();
        }
        if (!Intrinsics.areEqual(this.currentMode,
                ConsentPreset.NO_CONSENT) && !Intrinsics.areEqual(this.currentMode,
                ConsentPreset.NO_STORAGE)) {
            long now = System.currentTimeMillis();
            long expires = ((Number) consentModePrefExpires.getValue(conf,
                    PrefsStorage.properties[9])).longValue();
            // An expiry below 1 means none was stored, and a future expiry means it has not
            // passed. With now at 1000, an expiry of 0 or 5000 keeps the stored mode, while 900
            // resets it.
            if (1L > expires || expires > now) {
                // No expiry set or not yet expired: use the stored mode.
                Object found = null;
                // The stored name is matched against each registered preset's name. An absent or
                // unknown name leaves found null, so the configured mode is used.
                for (Object item : this.registeredModes) {
                    if (Intrinsics.areEqual(((ConsentPreset) item).name,
                            (String) consentModePref.getValue(conf, PrefsStorage.properties[8]))) {
                        found = item;
                        break;
                    }
                }
                final ConsentPreset stored = (ConsentPreset) found;
                this.currentMode = stored != null ? stored : mode;
            } else {
                // Stored mode expired: apply the configured mode again.
                String name = mode.name;
                if (hasListener) {
                    CompositeObserver.broadcastCopy(new Object[0]);
                }
                // A configured mode outside registeredModes makes this return null, leaving
                // appliedMode and the preferences unchanged.
                if (!this.registeredModes.contains(mode)) {
                    Log2.error(StringUtils.concat("Privacy mode ", name, " is not registered."));
                    return null;
                }
                // appliedMode is set before the denied list is built, so isFeatureAllowed judges
                // each purpose under the newly applied mode.
                this.appliedMode = mode;
                this.currentMode = mode;
                if (!hasListener) {
                    consentModePref.setValue(conf, PrefsStorage.properties[8], name);
                    long millis = System.currentTimeMillis();
                    // The new expiry is now plus 395 days, which is 34,128,000,000 ms.
                    consentModePrefExpires.setValue(conf, PrefsStorage.properties[9], TimeUnit.DAYS.toMillis(395L) + millis);
                    conf.privacyModeFlagProperty.setValue(conf, PrefsStorage.properties[10], mode.enabled);

                    ArrayList denied = new ArrayList<>();
                    for (Object feature : storageFeatures) {
                        if (!this.isFeatureAllowed((ConsentPurpose) feature)) {
                            denied.add(feature);
                        }
                    }

                    // Remove stored values of features the mode no longer allows.
                    for (ConsentPurpose purpose : (ArrayList<ConsentPurpose>) denied) {
                        // Each denied purpose gets its own editor and its own apply. Only the keys
                        // that PrefsStorage.featureKeys lists for that purpose are removed, and a
                        // purpose with no entry removes nothing.
                        final SharedPreferences.Editor edit = conf.preferences.edit();
                        if (purpose != ConsentPurpose.ALL) {
                            List keys = (List) PrefsStorage.featureKeys.get(purpose);
                            if (keys != null) {
                                for (String key : (List<String>) keys) {
                                    edit.remove(key);
                                }
                            }
                        } else {
                            edit.clear();
                        }
                        edit.apply();
                    }
                }
            }
        }
        // Every path reaches this line except the listener return and the unregistered-mode
        // return, so after it appliedMode equals currentMode.
        this.appliedMode = this.currentMode;
        return this.appliedMode;
    }

    /**
     * Pairs each key of purposeProducts with a consent state. All keys get NOT_ACQUIRED when
     * consentStates is empty; otherwise each gets its own state, or OPT_IN if it has none. The
     * preset then follows the state of the key that productPurposes gives for ConsentProduct.PA.
     * With no listener, or no consent under that key, the answer is NO_CONSENT.
     */
    public final ConsentPreset resolveFromConsents() {
        if (this.hasListener) {
            ConsentListener listener = this.listener;
            LinkedHashMap states = listener.consentStates;
            boolean empty = states.isEmpty();
            LinkedHashMap otherConsents = listener.purposeProducts();
            Map ippConsents = new LinkedHashMap<>(MapsKt.mapCapacity(otherConsents.size()));
            for (Map.Entry entry : (Set<Map.Entry>) otherConsents.entrySet()) {
                ConsentState ippConsent;
                Object key = entry.getKey();
                if(empty) {
                    ippConsent = ConsentState.NOT_ACQUIRED;
                }else {
                    ippConsent = (ConsentState) states.get(entry.getKey());
                    if (ippConsent == null) {
                        ippConsent = ConsentState.OPT_IN;
                    }
                }
                List value = (List) entry.getValue();

                ippConsents.put(key, new Consent(ippConsent, value));
            }

            Map defaultConsents = Collections.unmodifiableMap(listener.productPurposes);
            Consent pa = (Consent) ippConsents.get(defaultConsents.get(ConsentProduct.PA));
            ConsentState paState = null;

            if(pa != null) {
                paState = pa.a;
            }

            if (paState != null) {
                ConsentPreset value;
                // Each state maps to the preset of the same name, except ESSENTIAL, which becomes
                // EXEMPT.
                switch (paState) {
                    case OPT_IN: {
                        value = ConsentPreset.OPT_IN;
                        break;
                    }
                    case ESSENTIAL: {
                        value = ConsentPreset.EXEMPT;
                        break;
                    }
                    case OPT_OUT: {
                        value = ConsentPreset.OPT_OUT;
                        break;
                    }
                    case NOT_ACQUIRED: {
                        value = ConsentPreset.NO_CONSENT;
                        break;
                    }
                    case CUSTOM: {
                        value = ConsentPreset.CUSTOM;
                        break;
                    }
                    default: {
                        ErrorReporter2.unreachable();
                        return null;
                    }
                }
                return value;
            }
        }
        return ConsentPreset.NO_CONSENT;
    }

    /**
     * A feature is refused when vendors holds both ALL and the feature, or when purposes holds
     * neither ALL nor the feature. For example, purposes {ALL} with empty vendors allows every
     * feature, while purposes {X} refuses Y.
     */
    public final boolean isFeatureAllowed(ConsentPurpose privacyFeature) {
        ConsentPreset mode = null;

        if(this.hasListener) {
            mode = this.resolveFromConsents();
        } else {
            mode = this.appliedMode;
        }

        Set mode2 = mode.vendors;
        Set mode3 = mode.purposes;
        ConsentPurpose ALL;

        boolean vendorAllowed = true;
        boolean purposeAllowed = true;
        ALL = ConsentPurpose.ALL;
        if(mode2.contains(ALL) && mode.vendors.contains(privacyFeature)) {
            vendorAllowed = false;
        }

        if(!mode3.contains(ALL) && !mode3.contains(privacyFeature)) {
            purposeAllowed = false;
        }

        if(vendorAllowed && purposeAllowed) return true;
        return false;
    }
}
