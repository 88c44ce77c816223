/*
 * Rounded navigation chip for a journey companion card. The constructor inflates its layout, binds
 * every required child into a NavigationItemBinding and styles the frame. setSelected then shows
 * either the two dot images or the transport-type icon, and updateState refreshes the realtime
 * icons, access mode icon and opacity from the card's state at a given time. updateState does
 * nothing until card is set, and setSelected reads showDots as it stands when called.
 */
package com.cyletec;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import ch.sbb.mobile.android.vnext.common.dto.journeycompanion.JourneyCompanionCardDto;
import ch.sbb.mobile.android.vnext.common.dto.journeycompanion.JourneyCompanionCardStateDto;
import ch.sbb.mobile.android.vnext.common.model.AccessMode;
import ch.sbb.mobile.android.vnext.common.model.RealtimeType;
import ch.sbb.mobile.android.vnext.common.views.TransportIconView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundImageView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;

import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import androidx.viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;

public final class JourneyCompanionNavigationItem extends RoundFrameLayout {
    /**
     * Null until setCard; updateState returns without changes while it is null.
     */
    public JourneyCompanionCardDto card;
    public int legIndex;
    /**
     * Read only by setSelected; changing it does not refresh the dots or icon until setSelected
     * runs again.
     */
    public boolean showDots;

    public final NavigationItemBinding binding;

    public JourneyCompanionNavigationItem(Context context) {
        super(context, null, 0);
        // Inflates into this view itself, so the lookups below search its own children.
        LayoutInflater.from(context).inflate(LayoutIds3.view_journey_companion_navigation_item, this);
        // Holds the id of the view being looked up, for the error message.
        int id = ResourceIds.accessMode;
        // Each required child is looked up in order; the first one missing skips the remaining
        // checks and reaches the failure below with its resource id in id.
        ImageView accessModeView = (ImageView) ViewBindings.findChildViewById(this, id);
        if (accessModeView != null) {
            id = ResourceIds.himIcon1;
            RoundImageView himIcon1 = (RoundImageView) ViewBindings.findChildViewById(this, id);
            if (himIcon1 != null) {
                id = ResourceIds.himIcon2;
                RoundImageView himIcon2 = (RoundImageView) ViewBindings.findChildViewById(this, id);
                if (himIcon2 != null) {
                    id = ResourceIds.innerFrame;
                    RoundLinearLayout innerFrame = (RoundLinearLayout) ViewBindings.findChildViewById(this, id);
                    if (innerFrame != null) {
                        id = ResourceIds.outerFrame;
                        RoundFrameLayout outerFrame = (RoundFrameLayout) ViewBindings.findChildViewById(this, id);
                        if (outerFrame != null) {
                            id = ResourceIds.threeDotsFirst;
                            ImageView threeDotsFirst = (ImageView) ViewBindings.findChildViewById(this, id);
                            if (threeDotsFirst != null) {
                                id = ResourceIds.threeDotsSecond;
                                ImageView threeDotsSecond = (ImageView) ViewBindings.findChildViewById(this, id);
                                if (threeDotsSecond != null) {
                                    id = ResourceIds.transportIconView;
                                    TransportIconView transportIconView = (TransportIconView) ViewBindings.findChildViewById(this, id);
                                    if (transportIconView != null) {
                                        id = ResourceIds.transportType;
                                        ImageView transportType = (ImageView) ViewBindings.findChildViewById(this, id);
                                        if (transportType != null) {
                                            // The binding is built only when all nine children
                                            // exist.
                                            this.binding = new NavigationItemBinding(this, accessModeView, himIcon1, himIcon2, innerFrame, outerFrame, threeDotsFirst, threeDotsSecond, transportIconView, transportType);
                                            // Radii, padding and offset are given in dp and
                                            // converted to pixels for this context; the negative
                                            // translation lifts the chip by 1 dp.
                                            float smallRadius = DisplayUtils.dpToPx(4, context);
                                            float largeRadius = DisplayUtils.dpToPx(17, context);
                                            setCornerRadii(0.0f, smallRadius, largeRadius, largeRadius, smallRadius);
                                            int padding = (int) DisplayUtils.dpToPx(1, context);
                                            setPadding(padding, padding, padding, padding);
                                            setBackgroundResource(ColorResources.milk_or_midnight);
                                            setTranslationY(DisplayUtils.dpToPx(-1, context));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        ErrorReporter2.fail("Missing required view with ID: ".concat(getResources().getResourceName(id)));
        // Throwing null raises a NullPointerException if fail returns, so construction never
        // completes without a binding.
        throw null;
    }

    public final JourneyCompanionCardDto getCard() {
        return this.card;
    }

    public final int getLegIndex() {
        return this.legIndex;
    }

    public final void setCard(JourneyCompanionCardDto journeyCompanionCardDto) {
        this.card = journeyCompanionCardDto;
    }

    public final void setLegIndex(int i) {
        this.legIndex = i;
    }

    @Override
    public void setSelected(boolean z) {
        super.setSelected(z);
        NavigationItemBinding binding = this.binding;
        // Example: selected with showDots shows both dot images and hides the transport icon;
        // selected without showDots shows only the transport icon; unselected hides all three.
        binding.firstDots.setVisibility(z && this.showDots ? 0 : 8);
        binding.secondDots.setVisibility(z && this.showDots ? 0 : 8);
        binding.transportTypeIcon.setVisibility(z && !this.showDots ? 0 : 8);
    }

    public final void updateState(LocalDateTime localDateTime) {
        // getClass throws NullPointerException on a null time before any view changes.
        localDateTime.getClass();
        JourneyCompanionCardDto journeyCompanionCardDto = this.card;
        if (journeyCompanionCardDto != null) {
            // The local time is read as Zurich time, both here and for the isPast check below.
            JourneyCompanionCardStateDto currentState = journeyCompanionCardDto.getCurrentState(localDateTime.atZone(DateTimeUtils.ZURICH_ZONE));
            // getOrNull yields null when the chain has fewer entries, so a one-entry list shows
            // the first realtime icon and hides the second.
            RealtimeType realtimeType = CollectionsKt.getOrNull(currentState.getTransportChainRtTypes(), 0);
            RealtimeType realtimeType2 = CollectionsKt.getOrNull(currentState.getTransportChainRtTypes(), 1);
            NavigationItemBinding binding = this.binding;
            RoundImageView roundImageView = binding.firstRealtimeIcon;
            RoundImageView roundImageView2 = binding.secondRealtimeIcon;
            roundImageView.setVisibility(realtimeType != null ? 0 : 8);
            roundImageView2.setVisibility(realtimeType2 == null ? 8 : 0);
            if (realtimeType != null) {
                binding.firstRealtimeIcon.setImageResource(realtimeType.getIconRes());
            }
            if (realtimeType2 != null) {
                roundImageView2.setImageResource(realtimeType2.getIconRes());
            }
            AccessMode accessMode = currentState.getAccessMode();
            // A null access mode leaves the previous icon image in place.
            if (accessMode != null) {
                binding.accessModeIcon.setImageResource(accessMode.getIcon());
            }
            ZonedDateTime atZone = localDateTime.atZone(DateTimeUtils.ZURICH_ZONE);
            atZone.getClass();
            float f = 1.0f;
            // Past cards fade to 0.4 alpha, or 0.6 when high contrast is enabled; all others stay
            // fully opaque at 1.0.
            if (journeyCompanionCardDto.isPast(atZone)) {
                Context context = getContext();
                context.getClass();
                f = AccessibilityUtils.isHighContrastEnabled(context) ? 0.6f : 0.4f;
            }
            binding.outerFrame.setAlpha(f);
        }
    }
}
