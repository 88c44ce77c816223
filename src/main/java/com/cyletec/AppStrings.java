package com.cyletec;

import ch.sbb.mobile.android.vnext.R;

/**
 * String resource ids read by name (the app's R.string id of the same name).
 */
public final class AppStrings {
    public static final int easyride_new_agb_text = R.string.easyride_new_agb_text;
    public static final int explorer_header_placeholder = R.string.explorer_header_placeholder;
    public static final int graphical_reservation_change_selection = R.string.graphical_reservation_change_selection;
    public static final int graphical_reservation_missed_dialog_title = R.string.graphical_reservation_missed_dialog_title;
    public static final int graphical_reservation_purchase_not_possible_dialog_title = R.string.graphical_reservation_purchase_not_possible_dialog_title;
    public static final int ipv_cancel_flow_title = R.string.ipv_cancel_flow_title;
    public static final int mtrl_picker_toggled_to_day_selection = R.string.mtrl_picker_toggled_to_day_selection;
    public static final int mtrl_picker_toggled_to_year_selection = R.string.mtrl_picker_toggled_to_year_selection;
    public static final int title_agbs_normal = R.string.title_agbs_normal;

    private AppStrings() {
    }
}
