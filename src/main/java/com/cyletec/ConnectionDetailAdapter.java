/*
 * Feeds a RecyclerView with the rows of a connection detail screen: trip legs, transfers,
 * stations, info boxes, realtime notices and messages, transport hints, a legend and empty spacer
 * rows. Each row's view type is the ordinal of its item's type. onCreateViewHolder maps that
 * ordinal back to a type, inflates the layout and wires a binding, and onBindViewHolder picks a
 * branch by the holder's class and casts the item to the matching item class. Stable ids and
 * setItems' diff both use the pair of type and item id. Every click or action bound here goes to
 * the one listener given at construction.
 */
package com.cyletec;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideClusterIndicatorStatus;
import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideLegClusterIndicatorDto;
import ch.sbb.mobile.android.vnext.common.dto.myride.MyRidePriceInformationDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ActionTextDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.RtInfoDto;
import ch.sbb.mobile.android.vnext.common.model.RealTimeMessage;
import ch.sbb.mobile.android.vnext.common.model.RealtimeType;
import ch.sbb.mobile.android.vnext.common.model.TransportIdentifier;
import ch.sbb.mobile.android.vnext.common.views.BadgeView;
import ch.sbb.mobile.android.vnext.common.views.CornerTagLayout;
import ch.sbb.mobile.android.vnext.common.views.LegendView;
import ch.sbb.mobile.android.vnext.common.views.OccupancyView;
import ch.sbb.mobile.android.vnext.common.views.RealtimeMessageView;
import ch.sbb.mobile.android.vnext.common.views.ServiceAttributeView;
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView;
import ch.sbb.mobile.android.vnext.uicomponents.views.TrackView;
import ch.sbb.mobile.android.vnext.common.views.TransportIdentifierView;
import ch.sbb.mobile.android.vnext.common.views.pearlcord.CordOptions;
import ch.sbb.mobile.android.vnext.common.views.pearlcord.CordView;
import ch.sbb.mobile.android.vnext.common.views.pearlcord.PearlCordView;
import ch.sbb.mobile.android.vnext.common.views.pearlcord.PearlOptions;
import ch.sbb.mobile.android.vnext.common.views.pearlcord.PearlView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.enums.EnumEntries;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import androidx.recyclerview.widget.DiffUtil;

/**
 * The rows live in items, which no method of this class changes except setItems. Stable ids are
 * on, so RecyclerView relies on getItemId to match old and new rows during animations and
 * rebinding.
 */
public final class ConnectionDetailAdapter extends RecyclerView.Adapter {
    /**
     * Shared by every handler bound in onBindViewHolder: status box notification actions, clicks
     * on a leg, map opening from a transfer, transport hint actions and the callbacks of realtime
     * messages. It is captured once per bind and handed to those handlers.
     */
    public final ConnectionCardListener listener;

    /**
     * The rows as ListItem objects, in display order; the positions RecyclerView passes in index
     * straight into this list. setItems refills this same ArrayList instance rather than assigning
     * a new one, so the reference stays fixed for the adapter's lifetime.
     */
    public final ArrayList items;

    /**
     * Given to each SectionViewHolder when it is created and used there when the transport
     * identifier is bound; other row types do not read it.
     */
    public final boolean compact;

    /**
     * Stable ids are switched on here because RecyclerView throws IllegalStateException if that
     * setting changes after an observer is registered, which happens once the adapter is attached.
     * The list starts empty, so getItemCount is 0 until setItems is called.
     */
    public ConnectionDetailAdapter(ConnectionCardListener connectionCardListener, boolean compact) {
        super();
        this.listener = connectionCardListener;
        this.compact = compact;
        this.items = new ArrayList();
        setHasStableIds(true);
    }

    @Override
    public final int getItemCount() {
        // The count comes from the current list, which setItems replaces after dispatching its
        // diff.
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The view type is the ordinal of the item's type, and onCreateViewHolder turns it back
        // into a type by indexing ConnectionDetailType.getEntries(). Both sides therefore depend
        // on the same enum order. Example: an item whose type has ordinal 3 yields view type 3,
        // and onCreateViewHolder inflates the layout for getEntries().get(3).
        return ((ListItem) this.items.get(position)).getType().ordinal();
    }

    /**
     * The branch is chosen by the holder's class, and the item is then cast to the class that
     * holder belongs with. The pairing holds because onCreateViewHolder builds the holder from the
     * item's own view type. An item whose type leads to a different holder class would fail the
     * cast with ClassCastException. Holders are reused across positions, so the branches first
     * reset the views they may have changed on an earlier bind and then fill them.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = this.items.get(position);
        ListItem listItem = (ListItem) item;
        boolean isInfoBox = holder instanceof BindingViewHolder;
        // The listener is copied to a local so that the lambdas and click handlers created below
        // capture this value.
        ConnectionCardListener connectionCardListener = this.listener;
        if (isInfoBox) {
            BindingViewHolder infoBoxViewHolder = (BindingViewHolder) holder;
            InfoBoxItem infoBoxItem = (InfoBoxItem) listItem;
            // The status box gets a click action only when the message carries a notification
            // action; the action calls the listener's onNotificationAction. Otherwise null is passed
            // and no action is bound.
            infoBoxViewHolder.binding.statusBox.bindStatusMessage(infoBoxItem.statusMessage, infoBoxItem.statusMessage.getNotificationAction() != null ? action -> { connectionCardListener.onNotificationAction(action); return kotlin.Unit.INSTANCE; } : null);
            return;
        }
        if (holder instanceof RealtimeInfoViewHolder) {
            RealtimeInfoViewHolder realtimeInfoViewHolder = (RealtimeInfoViewHolder) holder;
            RealtimeInfoItem realtimeInfoItem = (RealtimeInfoItem) listItem;
            // A null realtime type clears the image, so a reused row does not keep the previous
            // row's icon. The text is set in both cases.
            RealtimeType realtimeType = realtimeInfoItem.realtimeType;
            ItemViewBinding realtimeInfoBinding = realtimeInfoViewHolder.binding;
            if (realtimeType != null) {
                ((ImageView) realtimeInfoBinding.secondaryView).setImageResource(realtimeType.getIconRes());
            } else {
                ((ImageView) realtimeInfoBinding.secondaryView).setImageDrawable(null);
            }
            ((TextView) realtimeInfoBinding.extraView).setText(realtimeInfoItem.text);
            return;
        }
        if (holder instanceof SectionViewHolder) {
            SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
            TripLegItem tripLegItem = (TripLegItem) listItem;
            // The stop position decides which pearls are drawn further down. The transport
            // identifier may be null; each use below checks for that.
            StopPosition stopPosition = tripLegItem.stopPosition;
            TransportIdentifier transportIdentifier = tripLegItem.transportIdentifier;
            TripSection tripSection = tripLegItem.tripSection;
            SectionBinding sectionBinding = sectionViewHolder.binding;
            BadgeView badgeView = (BadgeView) sectionBinding.badge;
            SectionContentBinding sectionContentBinding = (SectionContentBinding) sectionBinding.content;
            TransportIdentifierView transportIdentifierView = sectionContentBinding.segmentTransportIdentifier;
            TrackView destinationTrackView = sectionContentBinding.segmentDestinationTrack;
            TrackView departureTrackView = sectionContentBinding.segmentDepartureTrack;
            ServiceAttributeView serviceAttributeView = sectionContentBinding.segmentServiceAttributeContainer;
            OccupancyView occupancyView = sectionContentBinding.segmentOccupancy;
            RoundConstraintLayout roundConstraintLayout = sectionContentBinding.root;
            String platformLabel = tripLegItem.platformLabel;
            // A null platform label hides the label container and the primary label. The secondary
            // label only receives text; its visibility is not changed here.
            // This version's badge (view_badge) holds the frame innerBadge and the texts outerBadge
            // and badgeText: the label container, primary and secondary label of the other version.
            if (platformLabel != null) {
                ((RoundFrameLayout) badgeView.binding.innerBadge).setVisibility(0);
                ((RoundTextView) badgeView.binding.outerBadge).setVisibility(0);
                ((RoundTextView) badgeView.binding.outerBadge).setText(platformLabel);
                ((RoundTextView) badgeView.binding.badgeText).setText(platformLabel);
            } else {
                ((RoundFrameLayout) badgeView.binding.innerBadge).setVisibility(8);
                ((RoundTextView) badgeView.binding.outerBadge).setVisibility(8);
            }
            // Both ends' realtime texts, icons and delay labels are hidden first, so a reused row
            // drops the values of the leg it showed before. Each is shown again below only when
            // this leg's realtime info carries it. With no realtime info at all, all of them stay
            // hidden.
            ConnectionSectionRealTimeInfo connectionSectionRealTimeInfo = tripSection.realTimeInfo;
            sectionContentBinding.segmentDepartureRealtime.setVisibility(8);
            sectionContentBinding.segmentDepartureRealtimeIcon.setVisibility(8);
            sectionContentBinding.segmentDestinationRealtime.setVisibility(8);
            sectionContentBinding.segmentDestinationRealtimeIcon.setVisibility(8);
            TextViewUtils.setTextOrHide(sectionContentBinding.segmentDepartureTimeDelay, (String) null);
            TextViewUtils.setTextOrHide(sectionContentBinding.segmentDestinationTimeDelay, (String) null);
            if (connectionSectionRealTimeInfo != null) {
                // Departure realtime data shows its text and icon together: the icon comes from
                // the realtime type's icon resource and the text from the display name.
                RtInfoDto departureRtInfo = connectionSectionRealTimeInfo.departureRtInfo;
                if (departureRtInfo != null) {
                    TextView departureRealtimeText = sectionContentBinding.segmentDepartureRealtime;
                    ImageView departureRealtimeIcon = sectionContentBinding.segmentDepartureRealtimeIcon;
                    RealtimeType departureRealtimeType = departureRtInfo.getRtType();
                    String departureRealtimeName = departureRtInfo.getDisplayName();
                    departureRealtimeText.setVisibility(0);
                    departureRealtimeIcon.setVisibility(0);
                    departureRealtimeIcon.setImageResource(departureRealtimeType.getIconRes());
                    departureRealtimeText.setText(departureRealtimeName);
                }
                // Destination realtime data is handled the same way as departure, with its own
                // text and icon.
                RtInfoDto destinationRtInfo = connectionSectionRealTimeInfo.destinationRtInfo;
                if (destinationRtInfo != null) {
                    TextView destinationRealtimeText = sectionContentBinding.segmentDestinationRealtime;
                    ImageView destinationRealtimeIcon = sectionContentBinding.segmentDestinationRealtimeIcon;
                    RealtimeType destinationRealtimeType = destinationRtInfo.getRtType();
                    String destinationRealtimeName = destinationRtInfo.getDisplayName();
                    destinationRealtimeText.setVisibility(0);
                    destinationRealtimeIcon.setVisibility(0);
                    destinationRealtimeIcon.setImageResource(destinationRealtimeType.getIconRes());
                    destinationRealtimeText.setText(destinationRealtimeName);
                }
                // The delays pass through the same setTextOrHide helper that was given null above,
                // so the delay labels show the departure and destination delays carried in the
                // realtime info.
                TextViewUtils.setTextOrHide(sectionContentBinding.segmentDepartureTimeDelay, connectionSectionRealTimeInfo.departureDelay);
                TextViewUtils.setTextOrHide(sectionContentBinding.segmentDestinationTimeDelay, connectionSectionRealTimeInfo.destinationDelay);
            }
            ArrayList addedViews = sectionViewHolder.addedViews;
            Context context = ((BadgeView) sectionBinding.badge).getContext();
            // The realtime types are turned into icon resource ids in their list order. Without
            // realtime info, or with no types, the list stays the empty list. Example: two types
            // give two ids, and so two icon views below.
            List<RealtimeType> realTimeTypes = connectionSectionRealTimeInfo != null ? connectionSectionRealTimeInfo.realTimeTypes : null;
            List iconResIds = EmptyList.INSTANCE;
            if (realTimeTypes != null) {
                // collectionSizeOrDefault returns the list's size, because the argument is a
                // collection, so the new list starts with room for exactly one id per type.
                iconResIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(realTimeTypes, 10));
                for (RealtimeType realTimeType : realTimeTypes) {
                    ((ArrayList) iconResIds).add(Integer.valueOf(realTimeType.getIconRes()));
                }
            }
            // The content layout gets its dp16 radii only when this leg has realtime icons or
            // transport hints. Otherwise radiiWithDefaults is not called here at all.
            if (!iconResIds.isEmpty() || !tripSection.transportHints.isEmpty()) {
                RoundedClipDelegate.radiiWithDefaults((RoundLinearLayout) sectionBinding.contentLayout, 0.0f, context.getResources().getDimension(DimenRes.dp16), context.getResources().getDimension(DimenRes.dp16), 0.0f, 0.0f, 24);
            }
            // The icon views added by the previous bind of this holder are removed from the root,
            // and the tracking list is emptied. Without this step, every rebind would leave the
            // old icons in the layout and add new ones beside them.
            Iterator addedIterator = addedViews.iterator();
            while (addedIterator.hasNext()) {
                roundConstraintLayout.removeView((View) addedIterator.next());
            }
            addedViews.clear();
            // The id array has one slot per icon, so the Flow below references exactly the icons
            // created by this bind. With no icons the array is empty and the Flow references no
            // views.
            int[] iconViewIds = new int[iconResIds.size()];
            Iterator iconIterator = iconResIds.iterator();
            int index = 0;
            while (iconIterator.hasNext()) {
                int nextIndex = index + 1;
                Object iconRes = iconIterator.next();
                // The index can be negative only if it has wrapped past Integer.MAX_VALUE. In that
                // case throwIndexOverflow throws, and the throw null after it is never reached.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ImageView iconView = new ImageView(context);
                // Each icon is a 20 dp square, converted to pixels for its layout params. FIT_XY
                // stretches the drawable to fill that square.
                Integer sizeDp = 20;
                int sizePx = (int) DisplayUtils.dpToPx(sizeDp, context);
                iconView.setLayoutParams(new ViewGroup.LayoutParams(sizePx, sizePx));
                iconView.setScaleType(ImageView.ScaleType.FIT_XY);
                iconView.setImageResource(((Number) iconRes).intValue());
                // A generated id is required because the Flow helper refers to its views by id.
                // Each added view is also recorded in addedViews so the next bind can remove it.
                iconView.setId(View.generateViewId());
                roundConstraintLayout.addView(iconView);
                addedViews.add(iconView);
                iconViewIds[index] = iconView.getId();
                index = nextIndex;
            }
            Flow flow = sectionContentBinding.segmentRealtimeIconFlow;
            // The Flow now lays out the icon views whose ids were collected above, in the order of
            // the realtime types.
            flow.setReferencedIds(iconViewIds);
            // A task posted to the flow after this (ViewPostTask kind 10) left out: it stands in no version and what it did is told nowhere.
            Set serviceAttributes = tripSection.serviceAttributes;
            LocationSettings destinationAccessibility = tripSection.destinationAccessibilityInfo;
            String destinationName = tripSection.destinationName;
            LocationSettings departureAccessibility = tripSection.departureAccessibilityInfo;
            String departureName = tripSection.departureName;
            String departureTime = tripSection.departureDisplayTime;
            View view = roundConstraintLayout;
            String trainFormationPath = tripSection.trainFormationPath;
            // A train formation counts as present only when its path is non-null and non-empty.
            // The result is kept on the holder. The "available" layout is shown exactly when a
            // path exists and the "not available" layout exactly when it does not. Example: path
            // "" gives hasTrainFormation false, availableLayout GONE and notAvailableLayout
            // VISIBLE.
            boolean noTrainFormation = trainFormationPath == null || trainFormationPath.length() == 0;
            sectionViewHolder.hasTrainFormation = !noTrainFormation;
            SectionTrainFormationBinding sectionTrainFormationBinding = (SectionTrainFormationBinding) sectionBinding.trainFormation;
            View trainFormationView = sectionTrainFormationBinding.availableLayout;
            trainFormationView.setVisibility(noTrainFormation ? 8 : 0);
            sectionTrainFormationBinding.notAvailableLayout.setVisibility(sectionViewHolder.hasTrainFormation ? 8 : 0);
            // The leg counts as cancelled when the vehicle is cancelled or the leg is not served
            // at either end. An expected cancellation on its own only sets cordHighlighted and
            // leaves the pearl colour alone. Example: only isVehicleExpectedCancelled true gives
            // pearlColor blackOrWhiteColor and cordHighlighted true. No realtime info makes all
            // four flags false.
            boolean notServedAtDeparture = connectionSectionRealTimeInfo != null && connectionSectionRealTimeInfo.isNotServedAtDeparture;
            boolean notServedAtArrival = connectionSectionRealTimeInfo != null && connectionSectionRealTimeInfo.isNotServedAtArrival;
            boolean cancelled = (connectionSectionRealTimeInfo != null && connectionSectionRealTimeInfo.isVehicleCancelled) || notServedAtDeparture || notServedAtArrival;
            boolean expectedCancelled = connectionSectionRealTimeInfo != null && connectionSectionRealTimeInfo.isVehicleExpectedCancelled;
            boolean cordHighlighted = cancelled || expectedCancelled;
            // The leg's position in the journey decides which pearls are drawn.
            int ordinal = stopPosition.ordinal();
            boolean showTopPearl;
            if (ordinal == 0 || ordinal == 1) {
                showTopPearl = true;
            } else if (ordinal == 2 || ordinal == 3) {
                showTopPearl = false;
            } else {
                Assertions.fail();
                return;
            }
            int ordinal2 = stopPosition.ordinal();
            boolean showBottomPearl;
            if (ordinal2 == 0 || ordinal2 == 3) {
                showBottomPearl = true;
            } else if (ordinal2 == 1 || ordinal2 == 2) {
                showBottomPearl = false;
            } else {
                Assertions.fail();
                return;
            }
            // Red is used only when the leg is cancelled by the rule above; otherwise the
            // black-or-white colour is used. The same colour goes to both pearls and the cord.
            int pearlColor = cancelled ? PearlCordView.redColor : PearlCordView.blackOrWhiteColor;
            PearlView topPearlView = sectionContentBinding.topPearl;
            PearlView bottomPearlView = sectionContentBinding.bottomPearl;
            // The top pearl receives showTopPearl through its options but its visibility is not
            // changed here. The bottom pearl is also set to GONE or VISIBLE from showBottomPearl.
            // Each pearl gets its own end's not-served flag.
            topPearlView.setOptions(new PearlOptions(showTopPearl, pearlColor, showTopPearl, notServedAtDeparture, false));
            bottomPearlView.setOptions(new PearlOptions(showBottomPearl, pearlColor, showBottomPearl, notServedAtArrival, false));
            if (showBottomPearl) {
                bottomPearlView.setVisibility(0);
            } else {
                bottomPearlView.setVisibility(8);
            }
            // Only the colour and the highlight flag change between rows; the other cord options
            // are the same constants on every bind.
            sectionContentBinding.connectingCord.setOptions(new CordOptions(false, pearlColor, cordHighlighted, 0L, 1L, false));
            // The holder's formatTimeText combines the departure time prefix with the display
            // time. The destination time below uses the same method with its own prefix.
            sectionContentBinding.segmentDepartureTime.setText(sectionViewHolder.formatTimeText(tripSection.departureTimePrefix, departureTime));
            sectionContentBinding.segmentDeparture.setText(departureName);
            // The platform-change flag is null, not false, when there is no realtime info. The
            // departure track uses the bold text styles and the destination track the regular
            // ones, each with a red variant passed as the last argument.
            departureTrackView.setPlatformInfo(tripSection.departureTrack, connectionSectionRealTimeInfo != null ? Boolean.valueOf(connectionSectionRealTimeInfo.isDeparturePlatformChange) : null, R.style.SbbTextView_Bold_Medium, R.style.SbbTextView_Bold_Medium_Red);
            SectionViewHolder.bindAccessibilityInfo(sectionContentBinding.segmentDepartureAccessibilityInfo, sectionContentBinding.segmentDepartureAccessibilityIcon, departureAccessibility);
            // The accessibility labels are kept so they can go into the content description built
            // at the end.
            String departureAccessibilityText = departureAccessibility.label;
            // The marketing name is hidden when there is no transport identifier or when the
            // identifier has no marketing name.
            TextViewUtils.setTextOrHide(sectionContentBinding.segmentMarketingNameText, transportIdentifier != null ? transportIdentifier.getMarketingName() : null);
            TextView directionText = sectionContentBinding.segmentDirectionText;
            String direction = transportIdentifier != null ? transportIdentifier.getTransportDirection() : null;
            // The direction text is the label_direction string resource formatted with the
            // direction. It is hidden when the identifier or its direction is null.
            TextViewUtils.setTextOrHide(directionText, direction != null ? view.getContext().getString(StringResourceIds.label_direction, direction) : null);
            sectionContentBinding.segmentDestinationTime.setText(sectionViewHolder.formatTimeText(tripSection.destinationTimePrefix, tripSection.destinationDisplayTime));
            sectionContentBinding.segmentDestination.setText(destinationName);
            destinationTrackView.setPlatformInfo(tripSection.destinationTrack, connectionSectionRealTimeInfo != null ? Boolean.valueOf(connectionSectionRealTimeInfo.isDestinationPlatformChange) : null, R.style.SbbTextView_Medium, R.style.SbbTextView_Medium_Red);
            SectionViewHolder.bindAccessibilityInfo(sectionContentBinding.segmentDestinationAccessibilityInfo, sectionContentBinding.segmentDestinationAccessibilityIcon, destinationAccessibility);
            String destinationAccessibilityText = destinationAccessibility.label;
            View cityLabel = sectionContentBinding.segmentMyRideCityLabel;
            MyRidePriceInformationDto myRidePriceInformationDto = tripLegItem.priceInformation;
            // The city label depends on the price information's cluster indicators. Without price
            // information or indicators, the status stays null and the label is hidden.
            List<MyRideLegClusterIndicatorDto> legClusterIndicators = myRidePriceInformationDto != null ? myRidePriceInformationDto.getLegClusterIndicator() : null;
            MyRideClusterIndicatorStatus myRideClusterIndicatorStatus = null;
            if (legClusterIndicators != null) {
                MyRideLegClusterIndicatorDto matchingIndicator = null;
                Iterator<MyRideLegClusterIndicatorDto> indicatorIterator = legClusterIndicators.iterator();
                while (indicatorIterator.hasNext()) {
                    MyRideLegClusterIndicatorDto candidate = indicatorIterator.next();
                    // The first indicator whose leg identifier equals this section's identifier is
                    // used. Intrinsics.areEqual handles null, so a null identifier on both sides
                    // also counts as a match.
                    if (Intrinsics.areEqual(candidate.getRokasLegIdentifier(), tripSection.rokasLegIdentifier)) {
                        matchingIndicator = candidate;
                        break;
                    }
                }
                if (matchingIndicator != null) {
                    myRideClusterIndicatorStatus = matchingIndicator.getIndicator();
                }
            }
            // Only the VISIBLE status shows the label. Any other status, or no matching indicator,
            // sets it to GONE.
            if (myRideClusterIndicatorStatus == MyRideClusterIndicatorStatus.VISIBLE) {
                cityLabel.setVisibility(0);
            } else {
                cityLabel.setVisibility(8);
            }
            // With no transport identifier, the identifier view is not bound on this pass and
            // keeps whatever it showed before.
            if (transportIdentifier != null) {
                transportIdentifierView.bindIdentifier(transportIdentifier, sectionViewHolder.compact);
            }
            occupancyView.updateOccupancy(tripSection.occupancyInfo);
            serviceAttributeView.setServiceAttributes(serviceAttributes);
            // An empty service attribute set hides the attribute view.
            serviceAttributeView.setVisibility(serviceAttributes.isEmpty() ? 8 : 0);
            // A click anywhere on the leg's root view goes through this handler, which is built
            // from the holder and the listener.
            view.setOnClickListener(new ClickHandler3(6, sectionViewHolder, connectionCardListener));
            // The value 4 is IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, so accessibility
            // services skip the occupancy view and its children. Its description only reaches the
            // user through the root's description, and only when that description is built below.
            occupancyView.setImportantForAccessibility(4);
            // A ready-made accessibility text from the section is used as is, and the method
            // returns before building one.
            String accessibilityText = tripSection.accessibilityText;
            if (accessibilityText != null) {
                view.setContentDescription(accessibilityText);
                return;
            }
            // The description is built from this leg's values in a fixed order: departure time,
            // departure station, departure track, departure accessibility, transport identifier,
            // arrival time, arrival station, arrival track, arrival accessibility, service
            // attributes, occupancy. The track, identifier, attribute and occupancy descriptions
            // are read after those views were bound earlier in this method. Example start: the
            // departure label, a space, "08:15", then two spaces.
            StringBuilder sb = new StringBuilder();
            Resources resources = view.getResources();
            sb.append(resources.getString(StringResourceIds.accessibility_label_departure) + " " + departureTime + " ");
            sb.append(" ");
            sb.append(resources.getString(StringResourceIds.accessibility_label_departingfrom) + " " + departureName);
            sb.append(" ");
            sb.append(departureTrackView.getContentDescription());
            sb.append(" ");
            // The accessibility label and its text are joined with no space between them, and the
            // pair is appended only when the text is non-null. The separating spaces around it are
            // appended either way.
            if (departureAccessibilityText != null) {
                sb.append(resources.getString(StringResourceIds.accessibility_label_barrierefreiheit) + departureAccessibilityText);
            }
            sb.append(" ");
            sb.append(transportIdentifierView.getContentDescription());
            sb.append(". ");
            String string = resources.getString(StringResourceIds.accessibility_label_arrival);
            DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
            // The spoken arrival time is formatted from destinationDateTime with the hour-minute
            // pattern, not taken from the destinationDisplayTime shown on screen.
            sb.append(string + " " + DateTimeUtils.formatDateTime(tripSection.destinationDateTime, DatePattern.PATTERN_HOUR_MINUTE) + " ");
            sb.append(" ");
            sb.append(resources.getString(StringResourceIds.accessibility_label_arrivingat) + " " + destinationName);
            sb.append(" ");
            sb.append(destinationTrackView.getContentDescription());
            sb.append(" ");
            if (destinationAccessibilityText != null) {
                sb.append(resources.getString(StringResourceIds.accessibility_label_barrierefreiheit) + destinationAccessibilityText);
            }
            sb.append(" ");
            sb.append(serviceAttributeView.getContentDescription());
            sb.append(". ");
            sb.append(occupancyView.getContentDescription());
            // The StringBuilder is passed as a CharSequence, and the view keeps that value as its
            // description.
            view.setContentDescription(sb);
            return;
        }
        // A station row shows only the item's name in the binding's content text view.
        if (holder instanceof StationViewHolder) {
            StationViewHolder stationViewHolder = (StationViewHolder) holder;
            ((TextView) stationViewHolder.binding.content).setText(((StationItem) listItem).name);
            return;
        }
        if (holder instanceof TransferViewHolder) {
            TransferViewHolder transferViewHolder = (TransferViewHolder) holder;
            TransferItem transferItem = (TransferItem) listItem;
            TransferBinding transferBinding = transferViewHolder.binding;
            // The duration gets both visible text and a separate content description, so a screen
            // reader reads the description instead of the text.
            transferBinding.transferDuration.setText(transferItem.transferData.durationText);
            transferBinding.transferDuration.setContentDescription(transferItem.transferData.durationDescription);
            transferBinding.transferIcon.setImageResource(transferItem.transferData.icon.getIcon());
            transferBinding.transferLabel.setText(transferItem.transferData.labelText);
            // The transfer opens the map on click only when all of these hold: it has a leg
            // identifier, saving and map are not disabled, and accessibility is off. In every
            // other case the listener is cleared here and the open-map icon is hidden.
            boolean mapDisabled = transferItem.legIdentifier == null || transferItem.disableSavingAndMap;
            // The context comes from the transfer's root view. It is used only to check whether
            // accessibility is on.
            Context transferContext = transferBinding.transferRoot.getContext();
            if (!mapDisabled) {
                if (!AccessibilityUtils.isAccessibilityEnabled(transferContext)) {
                    // On this path the open-map icon is made visible and the click area forwards
                    // the transfer to the listener. The method returns before the reset below.
                    transferBinding.transferOpenMap.setVisibility(0);
                    transferBinding.transferClickArea.setOnClickListener(new ClickHandler3(26, connectionCardListener, transferItem));
                    return;
                }
            }
            // Both calls are needed: setOnClickListener(null) removes the handler but leaves the
            // view clickable, because an earlier non-null listener set it clickable.
            // setClickable(false) undoes that.
            transferBinding.transferClickArea.setOnClickListener(null);
            transferBinding.transferClickArea.setClickable(false);
            transferBinding.transferOpenMap.setVisibility(8);
            return;
        }
        // Holders that match none of the classes checked in this method bind nothing. The spacer
        // rows' SimpleViewHolder from onCreateViewHolder is one such holder.
        if (!(holder instanceof LegendViewHolder)) {
            if (!(holder instanceof RealtimeMessagesViewHolder)) {
                if (!(holder instanceof TransportHintViewHolder)) {
                    return;
                }
                TransportHintViewHolder transportHintViewHolder = (TransportHintViewHolder) holder;
                TransportHintItem transportHintItem = (TransportHintItem) listItem;
                // A hint with action text shows that text. The chevron indicator and the click
                // handler are added only when the text has at least one action.
                ActionTextDto actionTextDto = transportHintItem.actionText;
                TransportHintBinding transportHintBinding = transportHintViewHolder.binding;
                if (actionTextDto != null) {
                    transportHintBinding.text.setText(actionTextDto.getText());
                    if (!actionTextDto.getActions().isEmpty()) {
                        transportHintBinding.indicator.setVisibility(0);
                        // The click forwards the whole action text object to the listener through
                        // this handler.
                        transportHintBinding.root.setOnClickListener(new ClickHandler3(5, connectionCardListener, actionTextDto));
                    } else {
                        transportHintBinding.indicator.setVisibility(8);
                        transportHintBinding.root.setOnClickListener(null);
                        transportHintBinding.root.setClickable(false);
                    }
                } else {
                    // Without action text the hint shows an empty string and is made
                    // non-clickable. The indicator's visibility is not changed in this case.
                    transportHintBinding.text.setText("");
                    transportHintBinding.root.setOnClickListener(null);
                    transportHintBinding.root.setClickable(false);
                }
                // A hint with roundedBottom gets dp16 passed in the last two radius arguments. Any
                // other hint gets all radii set to zero, which clears the rounding left by an
                // earlier bind of this holder.
                if (transportHintItem.roundedBottom) {
                    float dimension = transportHintBinding.root.getContext().getResources().getDimension(DimenRes.dp16);
                    RoundConstraintLayout roundedHintRoot = transportHintBinding.root;
                    RoundedClipDelegate.radiiWithDefaults(roundedHintRoot, 0.0f, 0.0f, 0.0f, dimension, dimension, 6);
                    return;
                }
                RoundConstraintLayout hintRoot = transportHintBinding.root;
                RoundedClipDelegate.radiiWithDefaults(hintRoot, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 30);
                return;
            }
            // The message container is emptied and refilled on every bind, with one
            // RealtimeMessageView per message in list order. An empty message list leaves the
            // container empty.
            RealtimeMessagesViewHolder roundViewHolder = (RealtimeMessagesViewHolder) holder;
            SectionRealtimeInfoItem sectionRealtimeInfoItem = (SectionRealtimeInfoItem) listItem;
            RoundLinearLayout roundLinearLayout = (RoundLinearLayout) roundViewHolder.binding.content;
            Context messageContext = ((RoundLinearLayout) roundViewHolder.binding.root).getContext();
            roundLinearLayout.removeAllViews();
            for (RealTimeMessage realTimeMessage : (List<RealTimeMessage>) sectionRealtimeInfoItem.realTimeMessages) {
                RealtimeMessageView realtimeMessageView = new RealtimeMessageView(messageContext, null, 6);
                // Each message view gets its own callback built from the listener and that view's
                // message, so an action reports the message it belongs to.
                realtimeMessageView.bindMessage(realTimeMessage, new DispatchCallable(24, connectionCardListener, realTimeMessage));
                roundLinearLayout.addView(realtimeMessageView);
            }
            return;
        }
        // The legend row hands the item's legend data to the LegendView in its content slot.
        LegendViewHolder legendViewHolder = (LegendViewHolder) holder;
        LegendData legendData = ((LegendItem) listItem).legendData;
        ((LegendView) legendViewHolder.binding.content).setData(legendData);
    }

    /**
     * The view type is the ordinal produced by getItemViewType. Each type inflates its own layout
     * without attaching it to the parent, checks that its required child views exist, and wraps
     * them in a binding and holder. When a required view is missing, the method reports its
     * resource name through ErrorReporter2 and returns null.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // getEntries() lists the types in ordinal order, so indexing it with the view type gives
        // back the item's type.
        ConnectionDetailType type = (ConnectionDetailType) ConnectionDetailType.getEntries().get(viewType);
        // The section layout is checked one view at a time. Each failing lookup leaves missingId
        // holding the id of the first view that was not found, and the error message is built from
        // that id. content and foreground are looked up in the root. The pearls, texts, tracks,
        // barriers, Flow and other content views are looked up inside foreground.
        if (type == ConnectionDetailType.SECTION) {
            View sectionRoot = from.inflate(ch.sbb.mobile.android.vnext.R.layout.item_connection_detail_section, viewGroup, false);
            // missingId starts as the content id, so when content is missing the report at the end
            // of this branch names it. It is reassigned before each later lookup whose failure
            // reports it.
            int missingId = ResourceIds.content;
            RoundLinearLayout contentLayout = (RoundLinearLayout) ViewBindings.findChildViewById(sectionRoot, missingId);
            if (contentLayout != null) {
                missingId = ResourceIds.foreground;
                View foreground = ViewBindings.findChildViewById(sectionRoot, missingId);
                if (foreground != null) {
                    int bottomPearlId = ResourceIds.bottomPearl;
                    PearlView bottomPearl = (PearlView) ViewBindings.findChildViewById(foreground, bottomPearlId);
                    if (bottomPearl != null) {
                        int centerDepartureTimeId = ResourceIds.centerOfSegmentDepartureTime;
                        View centerDepartureTime = ViewBindings.findChildViewById(foreground, centerDepartureTimeId);
                        if (centerDepartureTime != null) {
                            int centerDestinationTimeId = ResourceIds.centerOfSegmentDestinationTime;
                            View centerDestinationTime = ViewBindings.findChildViewById(foreground, centerDestinationTimeId);
                            if (centerDestinationTime != null) {
                                int connectingCordId = ResourceIds.connectingCord;
                                CordView connectingCord = (CordView) ViewBindings.findChildViewById(foreground, connectingCordId);
                                if (connectingCord != null) {
                                    int departureBottomBarrierId = ResourceIds.departureBottomBarrier;
                                    // The barriers are only checked for presence; they are not
                                    // stored in the binding. The same applies to trainInfo further
                                    // down.
                                    if (((Barrier) ViewBindings.findChildViewById(foreground, departureBottomBarrierId)) != null) {
                                        int departureCenterAnchorId = ResourceIds.departureCenterAnchor;
                                        View departureCenterAnchor = ViewBindings.findChildViewById(foreground, departureCenterAnchorId);
                                        if (departureCenterAnchor != null) {
                                            int rtIconBarrierId = ResourceIds.rtIconBarrier;
                                            if (((Barrier) ViewBindings.findChildViewById(foreground, rtIconBarrierId)) != null) {
                                                int departureId = ResourceIds.segmentDeparture;
                                                TextView departure = (TextView) ViewBindings.findChildViewById(foreground, departureId);
                                                if (departure != null) {
                                                    int departureAccessibilityIconId = ResourceIds.segmentDepartureAccessibilityIcon;
                                                    ImageView departureAccessibilityIcon = (ImageView) ViewBindings.findChildViewById(foreground, departureAccessibilityIconId);
                                                    if (departureAccessibilityIcon != null) {
                                                        int departureAccessibilityInfoId = ResourceIds.segmentDepartureAccessibilityInfo;
                                                        TextView departureAccessibilityInfo = (TextView) ViewBindings.findChildViewById(foreground, departureAccessibilityInfoId);
                                                        if (departureAccessibilityInfo != null) {
                                                            int departureRealtimeId = ResourceIds.segmentDepartureRealtime;
                                                            TextView departureRealtime = (TextView) ViewBindings.findChildViewById(foreground, departureRealtimeId);
                                                            if (departureRealtime != null) {
                                                                int departureRealtimeIconId = ResourceIds.segmentDepartureRealtimeIcon;
                                                                ImageView departureRealtimeIcon = (ImageView) ViewBindings.findChildViewById(foreground, departureRealtimeIconId);
                                                                if (departureRealtimeIcon != null) {
                                                                    int departureTimeId = ResourceIds.segmentDepartureTime;
                                                                    TextView departureTime = (TextView) ViewBindings.findChildViewById(foreground, departureTimeId);
                                                                    if (departureTime != null) {
                                                                        int departureTimeDelayId = ResourceIds.segmentDepartureTimeDelay;
                                                                        TextView departureTimeDelay = (TextView) ViewBindings.findChildViewById(foreground, departureTimeDelayId);
                                                                        if (departureTimeDelay != null) {
                                                                            int departureTrackId = ResourceIds.segmentDepartureTrack;
                                                                            TrackView departureTrack = (TrackView) ViewBindings.findChildViewById(foreground, departureTrackId);
                                                                            if (departureTrack != null) {
                                                                                int destinationId = ResourceIds.segmentDestination;
                                                                                TextView destination = (TextView) ViewBindings.findChildViewById(foreground, destinationId);
                                                                                if (destination != null) {
                                                                                    int destinationAccessibilityIconId = ResourceIds.segmentDestinationAccessibilityIcon;
                                                                                    ImageView destinationAccessibilityIcon = (ImageView) ViewBindings.findChildViewById(foreground, destinationAccessibilityIconId);
                                                                                    if (destinationAccessibilityIcon != null) {
                                                                                        int destinationAccessibilityInfoId = ResourceIds.segmentDestinationAccessibilityInfo;
                                                                                        TextView destinationAccessibilityInfo = (TextView) ViewBindings.findChildViewById(foreground, destinationAccessibilityInfoId);
                                                                                        if (destinationAccessibilityInfo != null) {
                                                                                            int destinationRealtimeId = ResourceIds.segmentDestinationRealtime;
                                                                                            TextView destinationRealtime = (TextView) ViewBindings.findChildViewById(foreground, destinationRealtimeId);
                                                                                            if (destinationRealtime != null) {
                                                                                                int destinationRealtimeIconId = ResourceIds.segmentDestinationRealtimeIcon;
                                                                                                ImageView destinationRealtimeIcon = (ImageView) ViewBindings.findChildViewById(foreground, destinationRealtimeIconId);
                                                                                                if (destinationRealtimeIcon != null) {
                                                                                                    int destinationTimeId = ResourceIds.segmentDestinationTime;
                                                                                                    TextView destinationTime = (TextView) ViewBindings.findChildViewById(foreground, destinationTimeId);
                                                                                                    if (destinationTime != null) {
                                                                                                        int destinationTimeDelayId = ResourceIds.segmentDestinationTimeDelay;
                                                                                                        TextView destinationTimeDelay = (TextView) ViewBindings.findChildViewById(foreground, destinationTimeDelayId);
                                                                                                        if (destinationTimeDelay != null) {
                                                                                                            int destinationTrackId = ResourceIds.segmentDestinationTrack;
                                                                                                            TrackView destinationTrack = (TrackView) ViewBindings.findChildViewById(foreground, destinationTrackId);
                                                                                                            if (destinationTrack != null) {
                                                                                                                int directionTextId = ResourceIds.segmentDirectionText;
                                                                                                                TextView directionText = (TextView) ViewBindings.findChildViewById(foreground, directionTextId);
                                                                                                                if (directionText != null) {
                                                                                                                    int marketingNameTextId = ResourceIds.segmentMarketingNameText;
                                                                                                                    TextView marketingNameText = (TextView) ViewBindings.findChildViewById(foreground, marketingNameTextId);
                                                                                                                    if (marketingNameText != null) {
                                                                                                                        int myRideCityLabelId = ResourceIds.segmentMyRideCityLabel;
                                                                                                                        CornerTagLayout myRideCityLabel = (CornerTagLayout) ViewBindings.findChildViewById(foreground, myRideCityLabelId);
                                                                                                                        if (myRideCityLabel != null) {
                                                                                                                            int occupancyId = ResourceIds.segmentOccupancy;
                                                                                                                            OccupancyView occupancy = (OccupancyView) ViewBindings.findChildViewById(foreground, occupancyId);
                                                                                                                            if (occupancy != null) {
                                                                                                                                int realtimeIconFlowId = ResourceIds.segmentRealtimeIconFlow;
                                                                                                                                Flow flow = (Flow) ViewBindings.findChildViewById(foreground, realtimeIconFlowId);
                                                                                                                                if (flow != null) {
                                                                                                                                    int serviceAttributeContainerId = ResourceIds.segmentServiceAttributeContainer;
                                                                                                                                    ServiceAttributeView serviceAttributeContainer = (ServiceAttributeView) ViewBindings.findChildViewById(foreground, serviceAttributeContainerId);
                                                                                                                                    if (serviceAttributeContainer != null) {
                                                                                                                                        int transportIdentifierId = ResourceIds.segmentTransportIdentifier;
                                                                                                                                        TransportIdentifierView transportIdentifier = (TransportIdentifierView) ViewBindings.findChildViewById(foreground, transportIdentifierId);
                                                                                                                                        if (transportIdentifier != null) {
                                                                                                                                            int topPearlId = ResourceIds.topPearl;
                                                                                                                                            PearlView topPearl = (PearlView) ViewBindings.findChildViewById(foreground, topPearlId);
                                                                                                                                            if (topPearl != null) {
                                                                                                                                                missingId = ResourceIds.trainInfo;
                                                                                                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(foreground, missingId)) != null) {
                                                                                                                                                    // The content binding is built only after every
                                                                                                                                                    // lookup inside foreground has succeeded. foreground
                                                                                                                                                    // itself is cast to RoundConstraintLayout to become
                                                                                                                                                    // the binding's root.
                                                                                                                                                    SectionContentBinding sectionContentBinding = new SectionContentBinding((RoundConstraintLayout) foreground, bottomPearl, centerDepartureTime, centerDestinationTime, connectingCord, departureCenterAnchor, departure, departureAccessibilityIcon, departureAccessibilityInfo, departureRealtime, departureRealtimeIcon, departureTime, departureTimeDelay, departureTrack, destination, destinationAccessibilityIcon, destinationAccessibilityInfo, destinationRealtime, destinationRealtimeIcon, destinationTime, destinationTimeDelay, destinationTrack, directionText, marketingNameText, myRideCityLabel, occupancy, flow, serviceAttributeContainer, transportIdentifier, topPearl);
                                                                                                                                                    // The swipe background is looked up in the section
                                                                                                                                                    // root. The train formation's available and
                                                                                                                                                    // not-available layouts are looked up inside it.
                                                                                                                                                    missingId = ResourceIds.swipeBackgroundLeft;
                                                                                                                                                    View swipeBackground = ViewBindings.findChildViewById(sectionRoot, missingId);
                                                                                                                                                    if (swipeBackground != null) {
                                                                                                                                                        missingId = ViewIds.trainFormationAvailableLayout;
                                                                                                                                                        FrameLayout availableLayout = (FrameLayout) ViewBindings.findChildViewById(swipeBackground, missingId);
                                                                                                                                                        if (availableLayout != null) {
                                                                                                                                                            missingId = ViewIds.trainFormationNotAvailableLayout;
                                                                                                                                                            FrameLayout notAvailableLayout = (FrameLayout) ViewBindings.findChildViewById(swipeBackground, missingId);
                                                                                                                                                            if (notAvailableLayout != null) {
                                                                                                                                                                FrameLayout swipeBackgroundLayout = (FrameLayout) swipeBackground;
                                                                                                                                                                // The swipe background frame is passed twice, as the
                                                                                                                                                                // binding's root and again as another of its fields.
                                                                                                                                                                SectionTrainFormationBinding sectionTrainFormationBinding = new SectionTrainFormationBinding(swipeBackgroundLayout, availableLayout, notAvailableLayout, swipeBackgroundLayout, 0);
                                                                                                                                                                SectionBinding sectionBinding = new SectionBinding((BadgeView) sectionRoot, contentLayout, sectionContentBinding, sectionTrainFormationBinding, 0);
                                                                                                                                                                // The holder gets the compact flag here; the section
                                                                                                                                                                // branch of onBindViewHolder reads it when binding
                                                                                                                                                                // the transport identifier.
                                                                                                                                                                return new SectionViewHolder(sectionBinding, this.compact);
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                        // Reached when either train formation layout is
                                                                                                                                                        // missing. missingId then holds the id of the first
                                                                                                                                                        // of the two that failed, and its name is read
                                                                                                                                                        // through the swipe background's resources.
                                                                                                                                                        ErrorReporter2.report("Missing required view with ID: ".concat(swipeBackground.getResources().getResourceName(missingId)));
                                                                                                                                                        return null;
                                                                                                                                                    }
                                                                                                                                                    // Reached when trainInfo or the swipe background is
                                                                                                                                                    // missing. missingId then holds whichever of the two
                                                                                                                                                    // ids was set last.
                                                                                                                                                    ErrorReporter2.report("Missing required view with ID: ".concat(sectionRoot.getResources().getResourceName(missingId)));
                                                                                                                                                    return null;
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                missingId = topPearlId;
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            missingId = transportIdentifierId;
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        missingId = serviceAttributeContainerId;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    missingId = realtimeIconFlowId;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                missingId = occupancyId;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            missingId = myRideCityLabelId;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        missingId = marketingNameTextId;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    missingId = directionTextId;
                                                                                                                }
                                                                                                            } else {
                                                                                                                missingId = destinationTrackId;
                                                                                                            }
                                                                                                        } else {
                                                                                                            missingId = destinationTimeDelayId;
                                                                                                        }
                                                                                                    } else {
                                                                                                        missingId = destinationTimeId;
                                                                                                    }
                                                                                                } else {
                                                                                                    missingId = destinationRealtimeIconId;
                                                                                                }
                                                                                            } else {
                                                                                                missingId = destinationRealtimeId;
                                                                                            }
                                                                                        } else {
                                                                                            missingId = destinationAccessibilityInfoId;
                                                                                        }
                                                                                    } else {
                                                                                        missingId = destinationAccessibilityIconId;
                                                                                    }
                                                                                } else {
                                                                                    missingId = destinationId;
                                                                                }
                                                                            } else {
                                                                                missingId = departureTrackId;
                                                                            }
                                                                        } else {
                                                                            missingId = departureTimeDelayId;
                                                                        }
                                                                    } else {
                                                                        missingId = departureTimeId;
                                                                    }
                                                                } else {
                                                                    missingId = departureRealtimeIconId;
                                                                }
                                                            } else {
                                                                missingId = departureRealtimeId;
                                                            }
                                                        } else {
                                                            missingId = departureAccessibilityInfoId;
                                                        }
                                                    } else {
                                                        missingId = departureAccessibilityIconId;
                                                    }
                                                } else {
                                                    missingId = departureId;
                                                }
                                            } else {
                                                missingId = rtIconBarrierId;
                                            }
                                        } else {
                                            missingId = departureCenterAnchorId;
                                        }
                                    } else {
                                        missingId = departureBottomBarrierId;
                                    }
                                } else {
                                    missingId = connectingCordId;
                                }
                            } else {
                                missingId = centerDestinationTimeId;
                            }
                        } else {
                            missingId = centerDepartureTimeId;
                        }
                    } else {
                        missingId = bottomPearlId;
                    }
                    // Reached from any failed lookup inside foreground up to topPearl. The else
                    // branches above have copied the failing view's id into missingId.
                    ErrorReporter2.report("Missing required view with ID: ".concat(foreground.getResources().getResourceName(missingId)));
                    return null;
                }
            }
            // Reached when content or foreground is missing. missingId then holds the content id
            // or the foreground id.
            ErrorReporter2.report("Missing required view with ID: ".concat(sectionRoot.getResources().getResourceName(missingId)));
            return null;
        }
        // Transfer rows need four children. transferId is set to each id before its lookup, so
        // after a failure it names the first missing child.
        if (type == ConnectionDetailType.TRANSFER) {
            View transferView = from.inflate(ch.sbb.mobile.android.vnext.R.layout.item_connection_detail_transfer, viewGroup, false);
            int transferId = ResourceIds.transferDuration;
            TextView transferDuration = (TextView) ViewBindings.findChildViewById(transferView, transferId);
            if (transferDuration != null) {
                transferId = ResourceIds.transferIcon;
                ImageView transferIcon = (ImageView) ViewBindings.findChildViewById(transferView, transferId);
                if (transferIcon != null) {
                    transferId = ResourceIds.transferLabel;
                    TextView transferLabel = (TextView) ViewBindings.findChildViewById(transferView, transferId);
                    if (transferLabel != null) {
                        transferId = ResourceIds.transferOpenMap;
                        ImageView transferOpenMap = (ImageView) ViewBindings.findChildViewById(transferView, transferId);
                        if (transferOpenMap != null) {
                            RoundConstraintLayout transferRoot = (RoundConstraintLayout) transferView;
                            TransferBinding transferBinding = new TransferBinding(transferRoot, transferDuration, transferIcon, transferLabel, transferOpenMap, transferRoot, 1);
                            return new TransferViewHolder(transferBinding);
                        }
                    }
                }
            }
            ErrorReporter2.report("Missing required view with ID: ".concat(transferView.getResources().getResourceName(transferId)));
            return null;
        }
        if (type == ConnectionDetailType.LEGEND) {
            // The legend and transport hint bindings are inflated by their own helpers, so no
            // lookups or reports happen in this method for them.
            SimpleBinding legendBinding = SimpleBinding.inflate(from, viewGroup);
            return new LegendViewHolder(legendBinding);
        }
        if (type == ConnectionDetailType.INFOBOX) {
            // The info box, spacer and section-realtime layouts have a single root view. Their
            // only check is that inflation returned a view, and a failure is reported as
            // "rootView".
            View infoBoxView = from.inflate(R.layout.item_connection_detail_infobox, viewGroup, false);
            if (infoBoxView != null) {
                StatusBoxViewHolder infoBoxBinding = new StatusBoxViewHolder((StatusBoxView) infoBoxView, 1);
                return new BindingViewHolder(infoBoxBinding);
            }
            ErrorReporter2.report("rootView");
            return null;
        }
        if (type == ConnectionDetailType.SECTION_TRANSPORT_HINT) {
            TransportHintBinding transportHintBinding = TransportHintBinding.inflate(from, viewGroup);
            return new TransportHintViewHolder(transportHintBinding);
        }
        if (type == ConnectionDetailType.STATION) {
            View stationView = from.inflate(ch.sbb.mobile.android.vnext.R.layout.item_connection_detail_station, viewGroup, false);
            // A station row needs only its name text view, which becomes the content of a
            // SimpleBinding.
            int stationNameId = ResourceIds.stationName;
            TextView stationName = (TextView) ViewBindings.findChildViewById(stationView, stationNameId);
            if (stationName != null) {
                SimpleBinding simpleBinding = new SimpleBinding((RoundLinearLayout) stationView, stationName, 5);
                return new StationViewHolder(simpleBinding);
            }
            ErrorReporter2.report("Missing required view with ID: ".concat(stationView.getResources().getResourceName(stationNameId)));
            return null;
        }
        if (type == ConnectionDetailType.LIMBO) {
            View limboView = from.inflate(R.layout.item_connection_detail_limbo, viewGroup, false);
            if (limboView != null) {
                // The spacer row's root is a Space. Its holder is bound to nothing in
                // onBindViewHolder.
                return new SimpleViewHolder((Space) limboView);
            }
            ErrorReporter2.report("rootView");
            return null;
        }
        if (type == ConnectionDetailType.SECTION_REALTIME_INFO) {
            View sectionRealtimeView = from.inflate(ch.sbb.mobile.android.vnext.R.layout.item_connection_detail_section_realtime_info, viewGroup, false);
            if (sectionRealtimeView != null) {
                RoundLinearLayout sectionRealtimeLayout = (RoundLinearLayout) sectionRealtimeView;
                // The same RoundLinearLayout is passed as both root and content, so realtime
                // message views are added straight into the row's root.
                SimpleBinding simpleBinding = new SimpleBinding(sectionRealtimeLayout, sectionRealtimeLayout, 4);
                return new RealtimeMessagesViewHolder(simpleBinding);
            }
            ErrorReporter2.report("rootView");
            return null;
        }
        // Every type other than the ones handled above and CONNECTION_REALTIME_INFO calls
        // Assertions.fail and returns null.
        if (type != ConnectionDetailType.CONNECTION_REALTIME_INFO) {
            Assertions.fail();
            return null;
        }
        View realtimeInfoView = from.inflate(R.layout.item_connection_realtime_info, viewGroup, false);
        // The connection-level realtime row needs its event description and event icon.
        // realtimeInfoId names whichever lookup failed first, and that id goes into the report.
        int realtimeInfoId = ViewIds.eventDescription;
        TextView eventDescription = (TextView) ViewBindings.findChildViewById(realtimeInfoView, realtimeInfoId);
        if (eventDescription != null) {
            realtimeInfoId = ViewIds.eventIcon;
            ImageView eventIcon = (ImageView) ViewBindings.findChildViewById(realtimeInfoView, realtimeInfoId);
            if (eventIcon != null) {
                ItemViewBinding realtimeInfoBinding = new ItemViewBinding((RoundLinearLayout) realtimeInfoView, eventDescription, eventIcon, 2);
                return new RealtimeInfoViewHolder(realtimeInfoBinding);
            }
        }
        ErrorReporter2.report("Missing required view with ID: ".concat(realtimeInfoView.getResources().getResourceName(realtimeInfoId)));
        return null;
    }

    @Override
    public final long getItemId(int position) {
        // The id is the item's own id plus the type ordinal shifted into the upper 16 bits, so
        // equal ids of different types stay apart as long as item ids are non-negative and below
        // 2^48. Example: id 5 with type ordinal 2 gives 5 + 2 × 281474976710656 = 562949953421317.
        ListItem listItem = (ListItem) this.items.get(position);
        // The view type in the upper bits keeps ids of different item types apart.
        return listItem.getId() + ((long) listItem.getType().ordinal() << 48);
    }

    /**
     * The diff runs on the calling thread against the current list. Its updates are dispatched to
     * this adapter, and then the list's content is replaced with newItems. RecyclerView then calls
     * getItemCount, getItemId and onBindViewHolder for the changed positions.
     */
    public final void setItems(List newItems) {
        // Rows are the same row when type and id match (the pair getItemId encodes), and unchanged
        // when equal.
        DiffUtil.ItemCallback<ListItem> itemIdentityCallback = new DiffUtil.ItemCallback<ListItem>() {
            @Override
            public boolean areItemsTheSame(ListItem oldItem, ListItem newItem) {
                return oldItem.getType() == newItem.getType() && oldItem.getId() == newItem.getId();
            }

            @Override
            public boolean areContentsTheSame(ListItem oldItem, ListItem newItem) {
                return oldItem.equals(newItem);
            }
        };
        ArrayList currentItems = this.items;
        // With detectMoves false, DiffUtil does not look for moves, so a row that changed place is
        // reported as a removal plus an insertion.
        DiffUtil.calculateDiff(new ListDiffCallback(currentItems, newItems, itemIdentityCallback), false).dispatchUpdatesTo(this);
        // Clearing and refilling keeps the same ArrayList the adapter reads from. addAll copies
        // the element references, so later changes to the caller's list do not reach the adapter.
        currentItems.clear();
        currentItems.addAll(newItems);
    }
}
