/*
 * Declares the shared table of wallet Feature descriptors, which pair a number with a name. It
 * also carries static helpers. Two of them wrap a body in a ScopedBlock and run it through
 * FragmentUtils. The others test or unwrap values against SegmentMarkers.CLOSED, or append a
 * DelegatingElement to an ElementModifier.
 */
package com.cyletec;

import com.google.android.gms.common.Feature;

public abstract class WalletFeatures implements TrackProvider {
    public static final Feature[] ALL_FEATURES;
    public static final Feature PAYMENT_FEATURE;
    /**
     * Set in its declaration, which runs before the static block, so it is already non-null when
     * ALL_FEATURES stores it.
     */
    public static final Feature ACCOUNT_FEATURE = new Feature(2, "wallet_payment_dynamic_update");
    public static final int VERSION = 0;

    /**
     * Base answer is null for every feature and version; subclasses may override it.
     */
    public Object getFeatureOrNull(int feature, int minVersion) {
        return null;
    }

    public abstract int getFeatureCount();

    static {
        Feature feature = new Feature(1, "wallet_get_payment_card_recognition_intent");
        PAYMENT_FEATURE = feature;
        // Eight entries; PAYMENT_FEATURE and ACCOUNT_FEATURE are the same objects as their slots
        // in the array, so identity checks against them match.
        ALL_FEATURES = new Feature[]{new Feature(1, "wallet"), new Feature(1, "wallet_biometric_auth_keys"), ACCOUNT_FEATURE, new Feature(1, "wallet_1p_initialize_buyflow"), new Feature(1, "wallet_warm_up_ui_process"), new Feature(4, "wallet_get_setup_wizard_intent"), feature, new Feature(1, "wallet_save_instrument")};
    }

    public static final Frame createExecution(ExecutionScope receiver, String text, Lambda0 body) {
        return FragmentUtils.execute(new ScopedBlock(receiver, text, body, 7));
    }

    public static final boolean isClosedToken(Object value) {
        return value == SegmentMarkers.CLOSED;
    }

    public static Frame launchWith(ExecutionContext context, Lambda2 body) {
        StartMode start = StartMode.DEFAULT;
        return FragmentUtils.execute(new ScopedBlock(context, start, body, 6));
    }

    public static final SegmentNode toSegment(Object value) {
        // Any value other than CLOSED is cast, so a value that is not a SegmentNode throws
        // ClassCastException. CLOSED goes to Failures.illegalState instead.
        if (value != SegmentMarkers.CLOSED) {
            return (SegmentNode) value;
        }
        Failures.illegalState("Does not contain segment");
        return null;
    }

    public static final ElementModifier wrapModifier(ElementModifier modifier, Lambda1 factory) {
        return modifier.append(new DelegatingElement(factory));
    }

    public abstract int getMaxVersion();

    public abstract boolean isFeatureSupported(int feature, int minVersion);

    public abstract boolean isVersionSupported(int feature, int minVersion);
}
