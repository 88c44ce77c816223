package com.cyletec;

import ch.sbb.mobile.android.vnext.R;

/**
 * View tag and notification ids the SDK and transition helpers use (the app's R.id id of the same
 * name).
 */
public final class IdResources {
    public static final int button_min_width = R.id.button_min_width;
    public static final int cyletec_foreground_service_id = R.id.cyletec_foreground_service_id;
    public static final int transition_pause_alpha = R.id.transition_pause_alpha;
}
