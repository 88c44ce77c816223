package com.cyletec;

import android.view.View;
import ch.sbb.mobile.android.vnext.common.dto.TransportDesignationCompatDto;
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRoutePlannedTripDto;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in written from its callers: the holder of the commute restrictable connection row over
 * its binding, with the callback the row reports its selection to.
 */
public final class RestrictableConnectionViewHolder extends RecyclerView.ViewHolder {
    public final RestrictableConnectionBinding binding;
    public final ItemSelectionCallback callback;

    public RestrictableConnectionViewHolder(RestrictableConnectionBinding binding, ItemSelectionCallback callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.callback = callback;
    }

    /**
     * The planned trip of the row: its times, duration, days and transport; the checkbox is on
     * while the trip is not blocked, and a tap on the row blocks or unblocks it on the restrict
     * screen (the callback's payload, CommuteRestrictFragment).
     */
    public final void bind(RestrictableConnectionItem item) {
        CommutingRoutePlannedTripDto trip = item.trip;
        binding.headerDepartureTimeText.setText(trip.getDepartureTime());
        binding.headerDestinationTimeText.setText(trip.getArrivalTime());
        binding.durationText.setText(trip.getDuration());
        binding.durationText.setContentDescription(trip.getDurationAccessibility());
        binding.daysText.setText(trip.getServiceDays());
        binding.daysText.setContentDescription(trip.getServiceDaysAccessibility());
        binding.footpathStartDuration.setText(trip.getStartWalkDuration());
        binding.footpathStartDuration.setVisibility(trip.getStartWalkDuration() != null ? View.VISIBLE : View.GONE);
        binding.footpathStartIcon.setVisibility(trip.getStartWalkDuration() != null ? View.VISIBLE : View.GONE);
        binding.footpathEndDuration.setText(trip.getEndWalkDuration());
        binding.footpathEndDuration.setVisibility(trip.getEndWalkDuration() != null ? View.VISIBLE : View.GONE);
        binding.footpathEndIcon.setVisibility(trip.getEndWalkDuration() != null ? View.VISIBLE : View.GONE);
        TransportDesignationCompatDto designation = trip.getTransportDesignation();
        binding.transportIdentifier.setVisibility(designation != null ? View.VISIBLE : View.GONE);
        if (designation != null) {
            binding.transportIdentifier.bindIdentifier(designation.toTransportIdentifier(), true);
            binding.directionText.setText(designation.getTransportDirection());
        } else {
            binding.directionText.setText("");
        }
        binding.checkbox.setChecked(!item.blocked);
        String hash = trip.getHash();
        binding.getRoot().setOnClickListener(v -> ((CommuteRestrictFragment) ((MultiRoleAdapter2) callback).payload).getRouteViewModel().toggleBlockedTrip(hash));
    }
}
