/*
 * Binds one trip row of a RecyclerView list. bind copies the item's times, direction, platforms,
 * duration and selection state into the binding's views. It builds the pearl-cord diagram from the
 * item's transfer values and sets a click listener built from this holder and the item. It then
 * writes one spoken description onto the root view and hides most child views from accessibility,
 * so the row is read mainly through that description.
 */
package com.cyletec;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ch.sbb.mobile.android.vnext.common.model.TransportIdentifier;
import ch.sbb.mobile.android.vnext.common.views.TransportIdentifierView;
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox;
import ch.sbb.mobile.android.vnext.common.views.pearlcord.CordOptions;
import ch.sbb.mobile.android.vnext.common.views.pearlcord.PearlCordView;
import ch.sbb.mobile.android.vnext.common.views.pearlcord.PearlOptions;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class JourneyItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ItemViewHolder6 binding;
    public final MultiRoleAdapter2 listener;

    public JourneyItemViewHolder(ItemViewHolder6 binding, MultiRoleAdapter2 listener) {
        super(binding.root);
        // getClass() on listener throws NullPointerException when no listener is given, so
        // construction fails at once.
        listener.getClass();
        this.binding = binding;
        this.listener = listener;
    }

    /**
     * Rewrites the bound views on every call, because a recycled holder still shows the previous
     * item; each visibility branch below therefore sets both the shown and the hidden case.
     */
    public final void bind(BlockedTripItem item) {
        boolean deselected = item.deselected;
        String duration = item.duration;
        String headline = item.headline;
        String timeDescription = item.timeDescription;
        List transfers = item.transfers;
        ItemViewHolder6 binding = this.binding;
        TextView divider = (TextView) binding.divider;
        TransportIdentifierView identifierView = binding.transportIdentifier;
        SbbCheckbox overlay = (SbbCheckbox) binding.overlay;
        PearlCordView pearlCord = binding.pearlCord;
        TextView label = binding.label;
        TextView caption = binding.caption;
        TextView detail = binding.detail;
        TextView title = binding.title;
        View root = binding.root;
        String departureTime = item.departureTime;
        // The view named divider receives the departure time and group receives the arrival time;
        // both strings are parsed again further down as hour-minute times.
        divider.setText(departureTime);
        ((TextView) binding.group).setText(item.arrivalTime);
        TextView subtitle = binding.subtitle;
        TransportIdentifier identifier = item.identifier;
        // 0 is View.VISIBLE and 8 is View.GONE: the subtitle shows only when the identifier has a
        // direction, and its text is set even while it is hidden.
        subtitle.setVisibility((identifier != null ? identifier.direction : null) != null ? 0 : 8);
        subtitle.setText(root.getResources().getString(StringResourceIds3.label_direction, identifier != null ? identifier.direction : null));
        // Pearls and cord segments are collected side by side; on every path below the pearl list
        // ends one longer than the cord list, the first cord starts at 0 and the last ends at 100.
        ArrayList pearlOptions = new ArrayList<>();
        ArrayList cordOptions = new ArrayList<>();
        long previous;
        if (transfers != null) {
            Iterator iterator = transfers.iterator();
            previous = 0L;
            int index = 0;
            while (iterator.hasNext()) {
                Object element = iterator.next();
                int nextIndex = index + 1;
                // The index only goes negative if the counter wraps past Integer.MAX_VALUE.
                if (index < 0) {
                    IndexErrors.throwIndexOverflow();
                    throw null;
                }
                int intValue = ((Number) element).intValue();
                boolean first;
                if (index == 0) {
                    first = true;
                } else {
                    first = false;
                }
                int color = PearlCordView.blackOrWhiteColor;
                pearlOptions.add(new PearlOptions(first, color, first, false, false));
                long arrival;
                // Each cord runs from the previous transfer value to this one; for transfers [40,
                // 70] the loop adds cords 0-40 and 40-70 and pearls flagged first=true, then
                // first=false.
                cordOptions.add(new CordOptions(false, color, false, previous, arrival = intValue, false));
                previous = arrival;
                index = nextIndex;
            }
        } else {
            previous = 0L;
        }
        // Closes the cord to 100 unless the last transfer already ended there: for [40, 70] this
        // adds cord 70-100, for [40, 100] nothing is added, and for a null or empty list previous
        // is 0, giving a single cord 0-100.
        if (previous != 100L) {
            // Both flags are true only for an empty, non-null list; a null list leaves them false.
            boolean first = transfers != null && transfers.size() == 0;
            int color = PearlCordView.blackOrWhiteColor;
            boolean last = transfers != null && transfers.size() == 0;
            pearlOptions.add(new PearlOptions(first, color, last, false, false));
            cordOptions.add(new CordOptions(false, color, false, previous, 100L, false));
        }
        int color = PearlCordView.blackOrWhiteColor;
        // The closing pearl has both flags set; for [40, 70] the totals come to four pearls and
        // three cords.
        pearlOptions.add(new PearlOptions(true, color, true, false, false));
        pearlCord.setItems(pearlOptions, cordOptions);
        title.setText(item.time);
        title.setContentDescription(timeDescription);
        binding.statusText.setText(headline);
        detail.setText(duration);
        detail.setContentDescription(duration);
        // Checked when the item is not deselected, the same condition that picks the yes/no
        // selection text spoken below.
        overlay.setChecked(!deselected);
        // Setting a listener replaces the one from the previous bind, so a click refers to the
        // item bound now.
        root.setOnClickListener(new OptionCallbackListener(2, this, item));
        if (identifier != null) {
            // With a null identifier the identifier view is not rebound.
            identifierView.bindIdentifier(identifier, false);
        }
        String departurePlatform = item.departurePlatform;
        String arrivalPlatform = item.arrivalPlatform;
        ImageView arrowIcon = binding.arrowIcon;
        // The departure platform text and its arrow icon are shown or hidden together.
        if (departurePlatform != null) {
            arrowIcon.setVisibility(0);
            caption.setVisibility(0);
            caption.setText(departurePlatform);
        } else {
            arrowIcon.setVisibility(8);
            caption.setVisibility(8);
        }
        ImageView icon = binding.icon;

        // The arrival platform text and its icon follow the same rule as the departure pair.
        if (arrivalPlatform != null) {
            icon.setVisibility(0);
            label.setVisibility(0);
            label.setText(arrivalPlatform);
        } else {
            icon.setVisibility(8);
            label.setVisibility(8);
        }
        Resources resources = root.getResources();
        Context context = root.getContext();
        // The spoken text is built in this order: selection state, optional origin, departure
        // label and time, transport description, arrival label and time, optional destination,
        // duration, transfer count, then timeDescription, each part closed by a period.
        StringBuilder builder = new StringBuilder();
        int accessibilityRes;
        if (deselected) {
            accessibilityRes = StringResourceIds3.accessibility_label_selected_no;
        } else {
            accessibilityRes = StringResourceIds3.accessibility_label_selected_yes;
        }
        builder.append(context.getString(accessibilityRes));
        builder.append(". ");

        if (item.origin != null) {
            builder.append(item.origin);
            builder.append(" ");
        }

        builder.append(resources.getString(StringResourceIds3.accessibility_label_departure));
        DateTimeUtils formatter = DateTimeUtils.INSTANCE;
        // Only hour and minute come from the item; today's date is attached so
        // formatAccessibilityTime receives a full LocalDateTime.
        LocalDate date = LocalDate.now();
        DatePattern pattern = DatePattern.PATTERN_HOUR_MINUTE;
        LocalDateTime time = LocalDateTime.of(date, DateTimeUtils.parseTime(departureTime, pattern));
        time.getClass();
        builder.append(DateTimeUtils.formatAccessibilityTime(time, context));
        builder.append(" ");
        // Read after bindIdentifier above, so when an identifier is present this part describes
        // the one just bound.
        builder.append(identifierView.getContentDescription());
        builder.append(". ");
        builder.append(resources.getString(StringResourceIds3.accessibility_label_arrival));
        LocalDateTime arrivalTime = LocalDateTime.of(LocalDate.now(), DateTimeUtils.parseTime(item.arrivalTime, pattern));
        arrivalTime.getClass();
        builder.append(DateTimeUtils.formatAccessibilityTime(arrivalTime, context));
        builder.append(" . ");
        if (item.destination != null) {
            builder.append(item.destination);
            builder.append(". ");
        }
        StringBuilder duartionBuilder = builder.append(resources.getString(StringResourceIds3.accessibility_label_journeyDuration)).append(" ").append(duration).append(". ");
        int size;
        if (transfers != null) {
            size = transfers.size();
        } else {
            size = 0;
        }
        StringBuilder transfersBuilder = new StringBuilder();
        // With 2 transfers this yields "2 " followed by the number-of-transfers label; zero
        // transfers or a null list use the no-transfers string instead.
        if (size > 0) {
            transfersBuilder.append(size);
            transfersBuilder.append(" ");
            transfersBuilder.append(resources.getString(StringResourceIds3.accessibility_label_numberoftransfers));
        } else {
            transfersBuilder.append(resources.getString(StringResourceIds3.accessibility_no_transfers));
        }
        StringBuilder trans = duartionBuilder.append(transfersBuilder.toString()).append(". ");
        trans.append(timeDescription);
        trans.append(". ");
        root.setContentDescription(trans.toString());
        // 4 is View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS: these views and their
        // descendants are skipped by accessibility services, so their content is not read in
        // addition to the root's combined description.
        subtitle.setImportantForAccessibility(4);
        ((TextView) binding.divider).setImportantForAccessibility(4);
        binding.group.setImportantForAccessibility(4);
        pearlCord.setImportantForAccessibility(4);
        detail.setImportantForAccessibility(4);
        title.setImportantForAccessibility(4);
        caption.setImportantForAccessibility(4);
        label.setImportantForAccessibility(4);
        overlay.setImportantForAccessibility(4);
    }
}
