package com.cyletec;

import ch.sbb.mobile.android.vnext.R;

/**
 * Boolean resource ids of the feature switches (the app's R.bool id of the same name).
 */
public final class BoolResources {
    public static final int cyletec_certificate_pinning_enabled = R.bool.cyletec_certificate_pinning_enabled;
    public static final int cyletec_contextual_campaigns_image_cache_enabled = R.bool.cyletec_contextual_campaigns_image_cache_enabled;
    public static final int cyletec_foreground_service_enabled = R.bool.cyletec_foreground_service_enabled;

    private BoolResources() {
    }
}
