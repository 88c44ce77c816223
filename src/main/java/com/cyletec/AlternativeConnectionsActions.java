/*
 * Handles the two header actions of the alternative-connections screen by adding dialogs to its
 * fragment. begin shows a hint-style dialog saying there are no additional settings for
 * alternative connections. finish opens a date-time picker seeded with the view model's current
 * search time and titled by trip direction. For any trip other than the outward one, the picker
 * also gets the arrival of the outward connection.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dialog.DateTimePickerDialog;
import ch.sbb.mobile.android.vnext.common.dialog.DateTimePickerDialogFactory;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType;
import ch.sbb.mobile.android.vnext.common.model.SearchTimeParameter;
import ch.sbb.mobile.android.vnext.common.model.Text;
import ch.sbb.mobile.android.vnext.common.model.UiError;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.ConnectionData;

import java.time.LocalDateTime;

public final class AlternativeConnectionsActions implements Transition2, HeaderActionListener
{
    public final AlternativeConnectionsFragment fragment;

    public AlternativeConnectionsActions(final AlternativeConnectionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void begin() {
        // Only informs the user: nothing is changed here. The title and message are string
        // resources, the button label is the additional-settings label, and the dialog is added
        // under ErrorDialogFragment.TAG.
        FragmentUtils.addFragment(this.fragment, TypeSystemContext.newErrorDialog("", new UiError(new Text(StringResourceIds2.no_additional_settings_for_alternative_connections_title, null), new Text(StringResourceIds2.no_additional_settings_for_alternative_connections_message, null), null, false, null, null, AlertStyle.HINT), 0, 0, 0, this.fragment.getString(StringResourceIds2.label_additional_settings), null, null, false, null, null, 8156), ErrorDialogFragment.TAG);
    }

    @Override
    public final void finish() {
        final SearchTimeParameter parameter = this.fragment.getViewModel().currentSearchTime();
        // The return trip starts no earlier than the selected outward connection arrives
        LocalDateTime arrivalDateTime = null;
        // For an outward trip arrivalDateTime stays null, so the picker gets no arrival limit. It
        // also stays null when no outward connection has been chosen yet.
        if (this.fragment.getViewModel().currentTripType() != TicketTripType.OUTWARDS) {
            // The outward step's chosen connection, as the session holds it per trip type.
            final ConnectionData connectionData = (ConnectionData) ((kotlinx.coroutines.flow.StateFlow) this.fragment.getAlternativesViewModel().connectionData.get(TicketTripType.OUTWARDS)).getValue();
            if (connectionData != null) {
                arrivalDateTime = connectionData.getArrivalDateTime();
            }
        }
        // Only OUTWARDS gets the outwards title; every other trip type gets the return title.
        final int titleRes = (this.fragment.getViewModel().currentTripType() == TicketTripType.OUTWARDS) ? StringResourceIds2.europe_trips_connections_title_outwards : StringResourceIds2.europe_trips_connections_title_return;
        // The picked value comes back to the fragment under the key from getREQUEST_KEY_DATETIME,
        // and the dialog is tagged with the picker's class name.
        FragmentUtils.addFragment(this.fragment, DateTimePickerDialogFactory.newDateTimePickerDialog(parameter.getSearchDateTime(), arrivalDateTime, null, null, null, titleRes, AlternativeConnectionsFragment.Companion.getREQUEST_KEY_DATETIME(), 28), DateTimePickerDialog.Companion.getCLASS_NAME());
    }
}
