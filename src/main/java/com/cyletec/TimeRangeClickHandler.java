/*
 * Turns clicks on the park-and-rail offer screen into actions on its fragment and view model. The
 * actions are the start and end time pickers, a duration change, an hourly or daily toggle, and
 * the number plate picker. Both pickers read the current time range from the view model and do
 * nothing while it is null. Their results come back under separate request keys but share the same
 * dialog tag.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dialog.DateTimePickerDialog;
import ch.sbb.mobile.android.vnext.common.dialog.DateTimePickerDialogFactory;
import ch.sbb.mobile.android.vnext.common.dto.parkandrail.ParkingFacilityDto;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.ParkAndRailOfferViewModel;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Objects;

public final class TimeRangeClickHandler {
    public final ParkAndRailOfferFragment fragment;

    public TimeRangeClickHandler(ParkAndRailOfferFragment parkAndRailOfferFragment) {
        this.fragment = parkAndRailOfferFragment;
    }

    public final void showStartTimePicker() {
        String str = ParkAndRailOfferFragment.CANONICAL_NAME;
        ParkAndRailOfferFragment parkAndRailOfferFragment = this.fragment;
        ParkAndRailOfferViewModel.TimeRangePricingUiState value = parkAndRailOfferFragment.getOfferViewModel().getTimeRangePricingFlow()
                .getValue();
        // Without a time range, no picker is shown.
        if (value != null) {
            String str2 = DateTimePickerDialog.Companion.getCLASS_NAME();
            LocalDateTime localDateTime = value.getStartTime();
            // The earliest selectable time is now, cut to the minute; for example, 10:37:52
            // becomes 10:37.
            LocalDateTime truncatedTo = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
            ParkingFacilityDto parkingFacilityDto = parkAndRailOfferFragment.getOfferViewModel().getOfferFlow().getValue();
            // When an offer is loaded, the Done condition pairs type BEFORE with 23:59 on the
            // facility's maximum start date and that date's status message. Without an offer, no
            // condition is set. The dialog starts at the range's current start time.
            FragmentUtils.addFragment(parkAndRailOfferFragment, DateTimePickerDialogFactory.newDateTimePickerDialog(localDateTime, truncatedTo, null, null, parkingFacilityDto != null ? new DateTimePickerDialog.DoneClickCondition(DateTimePickerDialog.DoneClickCondition.ConditionType.BEFORE, Objects.requireNonNull(parkingFacilityDto.getMaximumStartDate().atTime(23, 59)), parkingFacilityDto.getMaximumStartDateStatusMessage().toStatusMessageModel()) : null, Strings.label_start_time, ParkAndRailOfferFragment.Companion.getREQUEST_KEY_START_TIME_PICKER(), 12), DateTimePickerDialog.Companion.getCLASS_NAME());
        }
    }

    /** The start time row (ParkAndRailOfferContent's start-time picker): the same picker as showStartTimePicker(). */
    public final void onStartTimeClicked() {
        showStartTimePicker();
    }

    /** The end time row: a picker from the current end, not before the start. */
    public final void onEndTimeClicked() {
        ParkAndRailOfferFragment fragment = this.fragment;
        ParkAndRailOfferViewModel.TimeRangePricingUiState range =
                fragment.getOfferViewModel().getTimeRangePricingFlow().getValue();
        if (range != null) {
            // Uses the end request key instead of the start key, so the fragment tells the two
            // picker results apart by key even though both dialogs use the same tag.
            FragmentUtils.addFragment(fragment, DateTimePickerDialogFactory.newDateTimePickerDialog(range.getEndTime(), range.getStartTime(), null, null, null,
                    ch.sbb.mobile.android.vnext.R.string.label_end_time, ParkAndRailOfferFragment.Companion.getREQUEST_KEY_END_TIME_PICKER(), 12), DateTimePickerDialog.Companion.getCLASS_NAME());
        }
    }

    /** DurationSelector's minutes: the range becomes start plus that duration. */
    public final void onDurationChanged(int minutes) {
        this.fragment.getOfferViewModel().extendTimeRange(minutes);
    }

    /** HourDayToggle: switches between the hourly and the daily pricing mode. */
    public final void onHourDayToggled() {
        kotlinx.coroutines.flow.MutableStateFlow isHourly = this.fragment.getOfferViewModel().isHourly();
        // Setting the negated value emits the new pricing mode to every collector of isHourly.
        isHourly.setValue(!((Boolean) isHourly.getValue()));
    }

    /** The number plate card's edit button: the plate picker. */
    public final void openSelectionDialog() {
        ParkAndRailOfferFragment.showNumberPlatePicker(this.fragment);
    }
}
