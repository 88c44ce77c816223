package com.cyletec;

import ch.sbb.mobile.android.vnext.R;

/**
 * String resource ids of the touch timetable screens (the app's R.string id of the same name).
 */
public final class TouchfahrplanStrings {
    public static final int tf2_edit_action_add_image = R.string.tf2_edit_action_add_image;
    public static final int tf2_user_tile_change_image = R.string.tf2_user_tile_change_image;
}
