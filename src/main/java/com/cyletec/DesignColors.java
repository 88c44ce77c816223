package com.cyletec;

import ch.sbb.mobile.android.vnext.R;

/**
 * Colour resource ids of the design system (the app's R.color resource of the same name).
 */
public final class DesignColors {
    public static final int graphite_or_granite = R.color.graphite_or_granite;

    private DesignColors() {
    }
}
