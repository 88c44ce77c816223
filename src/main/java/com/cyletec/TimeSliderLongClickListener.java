/*
 * Long-click handler that flips a route map's time slider between shown and gone, saves the new
 * state in shared preferences, and keeps the view model's sliderTime in step with it.
 */
package com.cyletec;

import android.view.View;

import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto;

import com.google.android.material.slider.Slider;

public final class TimeSliderLongClickListener implements View.OnLongClickListener {
    public final Slider slider;
    public final RouteFragment fragment;
    public final TripDto trip;

    public TimeSliderLongClickListener(Slider slider, RouteFragment connectionDetailMapFragment, TripDto tripDto) {
        this.slider = slider;
        this.fragment = connectionDetailMapFragment;
        this.trip = tripDto;
    }

    // Toggles the time slider, stores the choice and updates the selected time.
    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        Slider slider = this.slider;
        // 0 is View.VISIBLE, so z is true when the slider is hidden and is about to be shown.
        boolean z = slider.getVisibility() != 0;
        RouteFragment connectionDetailMapFragment = this.fragment;
        AppPreferences appPreferences = AppPreferences.getInstance(connectionDetailMapFragment.requireContext());
        // apply() writes in the background, and the stored flag is the new visibility, not the old
        // one.
        appPreferences.preferences.edit().putBoolean("JOURNEY_COMPANION_TIME_SLIDER_ENABLED", z).apply();
        slider.setVisibility(z ? 0 : 8);
        if (z) {
            ConnectionDetailViewModel viewModel = connectionDetailMapFragment.getViewModel();
            // Seeds sliderTime from the slider's current value, adjusted against this trip.
            viewModel.sliderTime.setValue(ConnectionDetailViewModel.adjustedTripTime(slider.getValue(), this.trip));
            return true;
        }
        // Hiding the slider clears sliderTime to null; both paths return true, which consumes the
        // long click.
        connectionDetailMapFragment.getViewModel().sliderTime.setValue(null);
        return true;
    }
}
