/*
 * Feeds a RecyclerView with a mixed list of connection-search rows: loading markers, connections,
 * route offers, explore offers, date headers, errors and two bare rows. Each item's getType()
 * ordinal is its view type. onCreateViewHolder inflates the matching layout and wraps it in a
 * holder. onBindViewHolder casts the item to its concrete class and fills that holder's views.
 * updateItems diffs the new list against the held one, dispatches the changes, then swaps the
 * contents, and the payload overload of onBindViewHolder applies the price or loading updates
 * carried by that diff. The layout manager captured on attach backs the visible-time and
 * visible-connection queries, and it is cleared again on detach.
 */
package com.cyletec;
import ch.sbb.mobile.android.vnext.R;
import kotlin.collections.EmptySet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ch.sbb.mobile.android.vnext.common.explore.ExploreTags;
import ch.sbb.mobile.android.vnext.common.explore.ExploreTransportSummationView;
import ch.sbb.mobile.android.vnext.common.model.AccessMode;
import ch.sbb.mobile.android.vnext.common.model.Occupancy;
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal;
import ch.sbb.mobile.android.vnext.common.model.UiError;
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView;
import ch.sbb.mobile.android.vnext.uicomponents.views.TrackView;
import ch.sbb.mobile.android.vnext.common.views.TransportIdentifierView;
import ch.sbb.mobile.android.vnext.common.views.pearlcord.PearlCordView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.enums.EnumEntries;
import androidx.viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;

public final class ConnectionOverviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed to every ConnectionViewHolder built for view types 1 and 2. Any effect it has lies
     * inside that holder, not in this adapter.
     */
    public final boolean interactive;
    /**
     * Shared callback target. The adapter calls it directly for route offer clicks and hands it to
     * the loading, connection, explore and error holders.
     */
    public final TravelerSelectionView listener;
    /**
     * Backing list for all positions. Each element is read as a ConnectionItem, and only
     * updateItems replaces its contents, so a position seen by RecyclerView always indexes into
     * it.
     */
    public final ArrayList items;
    /**
     * Set in onAttachedToRecyclerView and reset to null in onDetachedFromRecyclerView. While it is
     * null, getVisibleBoundaryTime and getFirstVisibleConnection both return null.
     */
    public LinearLayoutManager layoutManager;

    public ConnectionOverviewAdapter(boolean interactive,
                                     TravelerSelectionView listener) {
        this.interactive = interactive;
        this.listener = listener;
        this.items = new ArrayList();
        // Ids come from getItemId below, so RecyclerView matches rows across updates by each
        // item's own id, and two items with the same id are treated as one row. The call sits in
        // the constructor because the adapter library rejects this change once observers are
        // registered.
        setHasStableIds(true);
    }

    /**
     * Scans forward from a visible edge to the list end and returns the first non-null time found,
     * or null. Ordinal 0 starts at the first visible position and reads departure times. Ordinal 1
     * starts at the last visible position and reads destination times. Example for ordinal 0:
     * visible positions 2 to 5, item 2 has no departure and item 3 departs at 08:15, so the result
     * is 08:15. The scan does not stop at the last visible row; it can return a time from an
     * off-screen item below.
     */
    public final LocalDateTime getVisibleBoundaryTime(SearchTimeMode searchTimeMode) {
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        // No layout manager means the adapter is not attached, so there is nothing visible to
        // read.
        if (linearLayoutManager == null) {
            return null;
        }
        // Branches on the constant's position in SearchTimeMode, so reordering that enum changes
        // which time is read.
        switch (searchTimeMode.ordinal()) {
            case 0 -> {
                // First departure time from the first visible item onwards
                int position = linearLayoutManager.findFirstVisibleItemPosition();
                // -1 is RecyclerView.NO_POSITION, returned when no item is laid out.
                if (position != -1) {
                    int lastIndex = CollectionsKt.getLastIndex(this.items);
                    // Guards against a visible position that lies past the end of the current
                    // list.
                    if (position <= lastIndex) {
                        while (true) {
                            LocalDateTime departureLocalDateTime =
                                    ((ConnectionItem) this.items.get(position)).getDepartureLocalDateTime();
                            if (departureLocalDateTime != null) {
                                return departureLocalDateTime;
                            }
                            // The walk ends after the last index. If every item from the start
                            // position onwards has a null time, the method falls through to null.
                            if (position == lastIndex) {
                                break;
                            }
                            position++;
                        }
                    }
                }
                return null;
            }
            // Same walk as the case above, but it starts at the last visible position and reads
            // destination times.
            case 1 -> {
                // First destination time from the last visible item onwards
                int position = linearLayoutManager.findLastVisibleItemPosition();
                if (position != -1) {
                    int lastIndex = CollectionsKt.getLastIndex(this.items);
                    if (position <= lastIndex) {
                        while (true) {
                            LocalDateTime destinationLocalDateTime =
                                    ((ConnectionItem) this.items.get(position)).getDestinationLocalDateTime();
                            if (destinationLocalDateTime != null) {
                                return destinationLocalDateTime;
                            }
                            if (position == lastIndex) {
                                break;
                            }
                            position++;
                        }
                    }
                }
                return null;
            }
            // Any other ordinal ends in Assertions.fail(), and the method then returns null.
            default -> Assertions.fail();
        }
        return null;
    }

    /**
     * Returns the visible ConnectionItem2 that lies lowest on screen, not the topmost one, because
     * the visible range is walked from the last position down to the first and the first match is
     * taken. Example: positions 3 to 6 are visible and items 4 and 5 are connections, so the walk
     * visits 6, 5, 4, 3 and returns item 5. Returns null when detached, when nothing is laid out,
     * or when no visible row is a ConnectionItem2.
     */
    public final ConnectionItem2 getFirstVisibleConnection() {
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        if (linearLayoutManager == null) {
            return null;
        }
        int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
        // Both positions are NO_POSITION (-1) when the list shows no rows.
        if (firstPosition != -1 && lastPosition != -1) {
            ArrayList arrayList = this.items;
            if (lastPosition <= arrayList.size() && firstPosition <= arrayList.size()) {
                // Visible items walked from the last visible position down to the first one
                kotlin.ranges.IntProgression range = kotlin.ranges.IntProgression.Companion.fromClosedRange(lastPosition, firstPosition, -1);
                // fromClosedRange(last, first, -1) yields last, last - 1, and so on down to first.
                // collectionSizeOrDefault presizes the list to that count, or to 10 if the range
                // cannot report its size.
                ArrayList visibleItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
                Iterator iterator = range.iterator();
                while (true) {
                    // The cast to IntIterator lets the loop read positions with nextInt() without
                    // boxing.
                    kotlin.collections.IntIterator rangeIterator = (kotlin.collections.IntIterator) iterator;
                    if (!rangeIterator.hasNext()) {
                        break;
                    }
                    visibleItems.add((ConnectionItem) arrayList.get(rangeIterator.nextInt()));
                }
                // Keeps only connection rows, in the same bottom-to-top order, so firstOrNull
                // picks the lowest visible one.
                ArrayList connections = new ArrayList();
                for (Object item : visibleItems) {
                    if (item instanceof ConnectionItem2) {
                        connections.add(item);
                    }
                }
                return (ConnectionItem2) CollectionsKt.firstOrNull(connections);
            }
        }
        return null;
    }

    /**
     * Casts without a type check, so the caller must pass the index of a ConnectionItem2 row. Any
     * other row type fails the cast, and an index outside the list fails in get().
     */
    public final ConnectionItem2 getConnectionAt(int index) {
        Object obj = this.items.get(index);
        return (ConnectionItem2) obj;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        // Supplies the stable id switched on in the constructor. Each item reports its own id.
        return ((ConnectionItem) this.items.get(position)).getItemId();
    }

    @Override
    public final int getItemViewType(int position) {
        // The view type is the ScreenEventType ordinal. onCreateViewHolder turns it back into a
        // constant through getEntries(), so both sides depend on the same enum order.
        return ((ConnectionItem) this.items.get(position)).getType().ordinal();
    }

    /**
     * Computes the diff between the current contents and the new list with RecyclerDiffCallback,
     * with move detection off, so a moved row is reported as a removal plus an insertion. The diff
     * must be taken before clear(), while items still holds the old rows. The contents are swapped
     * straight afterwards, so the next layout pass binds from the new list. addAll copies the
     * element references, so later changes to the caller's list do not alter items.
     */
    public final void updateItems(List list) {
        ArrayList arrayList = this.items;
        androidx.recyclerview.widget.DiffUtil.calculateDiff(new RecyclerDiffCallback(arrayList, list, 1), false).dispatchUpdatesTo(this);
        arrayList.clear();
        arrayList.addAll(list);
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The cast requires a LinearLayoutManager or a subclass of it. A RecyclerView without a
        // layout manager leaves the field null.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        this.layoutManager = (LinearLayoutManager) layoutManager;
    }

    /**
     * Full bind. Each branch casts the holder to the class that onCreateViewHolder builds for the
     * same ordinal. Holders are recycled, so every branch resets the state that the alternative
     * path may have set on an earlier item, such as click listeners and visibility.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConnectionItem connectionItem = (ConnectionItem) this.items.get(position);
        ScreenEventType type = connectionItem.getType();
        switch (type) {
            // With showLabel set, the row shows a tappable label instead of the spinner.
            // searchEarlier picks the earlier or the later text, and ClickDispatcher3 handles the
            // tap. Without the flag, the spinner shows and the click listener is removed, so a
            // recycled label row does not stay clickable.
            case LOAD -> {
                ItemBindingViewHolder itemBindingViewHolder = (ItemBindingViewHolder) holder;
                TripPhaseMarker progressItem = (TripPhaseMarker) connectionItem;
                LoadingViewHolder loadingViewHolder = itemBindingViewHolder.itemBinding;
                if (progressItem.showLabel) {
                    loadingViewHolder.loadingView.setVisibility(View.GONE);
                    loadingViewHolder.titleView.setVisibility(View.VISIBLE);
                    TextView textView = loadingViewHolder.titleView;
                    textView.setText(progressItem.searchEarlier ? StringResourceIds3.accessibility_label_search_earlier : StringResourceIds3.accessibility_label_search_later);
                    itemBindingViewHolder.itemView.setOnClickListener(new ClickDispatcher3(loadingViewHolder, progressItem, itemBindingViewHolder, 2));
                } else {
                    loadingViewHolder.loadingView.setVisibility(View.VISIBLE);
                    loadingViewHolder.titleView.setVisibility(View.GONE);
                    itemBindingViewHolder.itemView.setOnClickListener(null);
                }
            }
            case CONNECTION -> ((ConnectionViewHolder) holder).bind((ConnectionItem2) connectionItem);
            // Route offers reuse the connection layout and holder but fill the card fields
            // directly here. The highlighted and expired flags are cleared because the holder may
            // last have shown a regular connection.
            case CONNECTION_ROUTE_OFFERS -> {
                ConnectionViewHolder connectionViewHolder = (ConnectionViewHolder) holder;
                RouteOfferItem routeOfferItem = (RouteOfferItem) connectionItem;
                CardViews cardViews = connectionViewHolder.cards;
                connectionViewHolder.highlighted = false;
                connectionViewHolder.expired = false;
                // A tap hands the route offer itself to listener.onSelected.
                connectionViewHolder.itemView.setOnClickListener(v -> listener.onSelected(routeOfferItem));
                ConnectionCardRowViews connectionRowViews = (ConnectionCardRowViews) cardViews.connectionRow;

                RoundConstraintLayout root = connectionRowViews.rootLayout;
                root.setBackgroundResource(DrawableResources.background_white_or_charcoal_ripple);
                connectionRowViews.departureText.setText(routeOfferItem.departureDisplayTime);
                connectionRowViews.arrivalText.setText(routeOfferItem.destinationDisplayTime);
                // The offer's direction is formatted into the label_direction string and shown in
                // the title text, which is made visible in case a previous bind hid it.
                String string = root.getResources().getString(StringResourceIds3.label_direction, routeOfferItem.direction);
                TextView directionLabel = connectionRowViews.titleText;
                directionLabel.setText(string);
                directionLabel.setVisibility(View.VISIBLE);
                connectionRowViews.subtitleText.setText(routeOfferItem.duration);
                ((StatusViews) cardViews.status).root.setVisibility(View.GONE);
                connectionRowViews.pearlCord.setItems(routeOfferItem.pearlOptions, routeOfferItem.cordOptions);
                connectionRowViews.track.setPlatformInfo(
                        routeOfferItem.departureTrack,
                        Boolean.FALSE,
                        R.style.SbbTextView_Medium,
                        R.style.SbbTextView_Bold_Medium_Red
                );
                // Route offers carry no occupancy, so both occupancy values are bound as UNKNOWN.
                connectionViewHolder.bindOccupancy(new Occupancy2(Occupancy.UNKNOWN, Occupancy.UNKNOWN));
                connectionRowViews.transportIdentifier.bindIdentifier(routeOfferItem.transportType, false);
                PriceBigDecimal priceBigDecimal = routeOfferItem.cheapestPrice;
                if (priceBigDecimal != null) {
                    // The purchase area and price texts are set only when the offer has a cheapest
                    // price.
                    connectionViewHolder.setPurchaseVisibility(true);
                    // The same formatted amount feeds the super-saver tag and the price tag (as
                    // ConnectionViewHolder.bindPrice does). The tickets label formats the amount
                    // again, this time with the CHF unit.
                    String format = MoneyFormatter.format(priceBigDecimal);
                    ((TextView) connectionRowViews.superSaverTag.getDetail()).setText(format);
                    connectionRowViews.priceTag.textView.setText(format);

                    String ticketsLabel = ((RoundFrameLayout) cardViews.ticketFrame).getResources().getString(
                            StringResourceIds3.label_viewticketswithprice,
                            MoneyFormatter.formatWithUnit("CHF", priceBigDecimal)
                    );
                    ((TextView) ((BuyButtonViews) cardViews.buyButton).label).setText(ticketsLabel);
                    // The tag and price constraints are applied only after the texts above are
                    // set.
                    connectionViewHolder.applyTagConstraints();
                    connectionViewHolder.applyPriceConstraints();
                }
                // The remaining parts are bound to fixed values: loading off, an empty service
                // attribute set, and the WALK access mode with no further arguments.
                connectionViewHolder.setLoading(false);
                connectionViewHolder.bindServiceAttributes(EmptySet.INSTANCE);
                connectionViewHolder.bindAccessModes(AccessMode.WALK, null, null);
            }
            // Fills the explore card: stations, times, duration, a rebuilt tag row, first- and
            // second-class prices, the pearl cord, transport identifiers and three ticket click
            // targets.
            case EXPLORE_CONNECTION_ROUTE_OFFERS -> {
                ShimmerRowViewHolder shimmerRowViewHolder = (ShimmerRowViewHolder) holder;
                final ExploreConnectionItem exploreConnectionItem = (ExploreConnectionItem) connectionItem;
                String secondClassPrice = exploreConnectionItem.secondClassStartingPrice;
                String firstClassPrice = exploreConnectionItem.firstClassStartingPrice;
                BannerViews bannerViews = shimmerRowViewHolder.getBinding();
                TextView firstClassPriceView = bannerViews.firstClassPrice;
                ViewGroup viewGroup = bannerViews.tagsContainer;
                bannerViews.departureStation.setText(exploreConnectionItem.departureStation);
                bannerViews.arrivalStation.setText(exploreConnectionItem.arrivalStation);
                bannerViews.departureTime.setText(exploreConnectionItem.departureDisplayTime);
                bannerViews.arrivalTime.setText(exploreConnectionItem.destinationDisplayTime);
                // The arrival-date marker is shown only when isArrivalNotToday is set.
                bannerViews.arrivalDateNotToday.setVisibility(exploreConnectionItem.isArrivalNotToday ? View.VISIBLE : View.GONE);
                TextViewUtils.setDuration(bannerViews.duration, exploreConnectionItem.duration);
                // Keep the first child (the flow helper) and drop the previously added tags
                viewGroup.removeViews(1, viewGroup.getChildCount() - 1);
                // Collects the id of each new tag view so that the Flow helper can lay them out.
                List tagViewIds = CollectionsKt.createListBuilder();
                for (ExploreTags exploreTags : (List<ExploreTags>) exploreConnectionItem.exploreTags) {
                    Context context = bannerViews.root.getContext();
                    // A new tag view is built for every tag on every bind; the old ones were
                    // removed just above.
                    RouteOfferTagView routeOfferTagView = new RouteOfferTagView(context, null, 0);
                    routeOfferTagView.setIncludeFontPadding(false);
                    // getDimension returns a float in pixels, and the int cast truncates it.
                    int horizontalPadding = (int) context.getResources().getDimension(R.dimen.dp8);
                    int verticalPadding = (int) context.getResources().getDimension(R.dimen.dp2);
                    routeOfferTagView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                    RoundedClipDelegate.radiiWithDefaults(routeOfferTagView, context.getResources().getDimension(R.dimen.dp16), 0.0f, 0.0f, 0.0f, 0.0f, 30);
                    routeOfferTagView.setTextAppearance(R.style.SbbTextView_Bold_XSmall);
                    routeOfferTagView.setTypeface(routeOfferTagView.getResources().getFont(FontResources.sbbweb_bold));
                    routeOfferTagView.setGravity(16);
                    routeOfferTagView.setMinHeight((int) context.getResources().getDimension(R.dimen.dp20));
                    // In layout preview (edit mode) the tag is first bound to SUPERSAVER, and the
                    // real tag bound on the next line then replaces it.
                    if (routeOfferTagView.isInEditMode()) {
                        routeOfferTagView.bindTag(ExploreTags.SUPERSAVER);
                    }
                    routeOfferTagView.bindTag(exploreTags);
                    // Flow references its children by id, so each new tag view gets a unique
                    // generated id before it is added.
                    routeOfferTagView.setId(View.generateViewId());
                    viewGroup.addView(routeOfferTagView);
                    tagViewIds.add(Integer.valueOf(routeOfferTagView.getId()));
                }
                int[] intArray = CollectionsKt.toIntArray(CollectionsKt.build(tagViewIds));
                // The tags are laid out by Flow in the order of their ids. With no tags the array
                // is empty and the flow references nothing.
                bannerViews.tagsFlow.setReferencedIds(intArray);
                // A null first-class price hides the price view and switches its label from
                // label_abchf to label_buy_tickets.
                boolean hasFirstClassPrice = firstClassPrice != null;
                firstClassPriceView.setText(firstClassPrice);
                int labelRes = hasFirstClassPrice ? StringResourceIds3.label_abchf : StringResourceIds3.label_buy_tickets;
                TextView firstClassPriceLabel = bannerViews.firstClassPriceLabel;
                firstClassPriceLabel.setText(labelRes);
                firstClassPriceView.setVisibility(hasFirstClassPrice ? View.VISIBLE : View.GONE);
                bannerViews.secondClassPrice.setText(secondClassPrice);
                // Each call binds one class row: the boolean is false for the second-class price
                // and its loading flag, and true for the first-class ones.
                shimmerRowViewHolder.bindPriceRow(secondClassPrice, exploreConnectionItem.secondClassPriceStillLoading, false);
                shimmerRowViewHolder.bindPriceRow(firstClassPrice, exploreConnectionItem.firstClassPriceStillLoading, true);
                bannerViews.pearlCord.setItems(exploreConnectionItem.pearlOptions, exploreConnectionItem.cordOptions);
                bannerViews.transportSummation.setTransportIdentifiers(exploreConnectionItem.transportTypes);
                // The three ticket areas each get a TravelClassClickListener over the same holder
                // and item, told apart by the last argument (0, 1 or 2).
                bannerViews.ticketTop.setOnClickListener(new TravelClassClickListener(shimmerRowViewHolder, exploreConnectionItem, 0));
                bannerViews.ticketLeft.setOnClickListener(new TravelClassClickListener(shimmerRowViewHolder, exploreConnectionItem, 1));
                bannerViews.ticketRight.setOnClickListener(new TravelClassClickListener(shimmerRowViewHolder, exploreConnectionItem, 2));
            }
            // Shows the header date in the localized long weekday, day, month and year pattern.
            // formatFullDate supplies the content description that screen readers use.
            case HEADER -> {
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                DateHeaderItem dateHeaderItem = (DateHeaderItem) connectionItem;
                ListItemBinding headerBinding = headerViewHolder.binding;
                TextView headerText = (TextView) headerBinding.itemLayout;
                DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
                LocalDate localDate = dateHeaderItem.date;
                DatePattern datePattern = DatePattern.PATTERN_WEEKDAY_LONG_DAY_MONTH_YEAR;
                Context context = headerBinding.root.getContext();
                headerText.setText(DateTimeUtils.formatDateLocalized(localDate, datePattern, context));
                headerText.setContentDescription(DateTimeUtils.formatFullDate(localDate));
            }
            // Fills the error card from the item's UiError. Retry taps are wired only when
            // showRetry is set and the item is flagged as code zero or code one. Otherwise the
            // listener is removed and the root made non-clickable, so a recycled holder does not
            // keep an older retry action.
            case ERROR -> {
                ErrorViewHolder errorViewHolder = (ErrorViewHolder) holder;
                ErrorItem errorItem = (ErrorItem) connectionItem;
                ErrorRowBinding errorBinding = errorViewHolder.binding;
                UiError uiError = errorItem.error;
                if (uiError.getShowRetry() && (errorItem.isCodeZero || errorItem.isCodeOne)) {
                    RoundConstraintLayout roundConstraintLayout = errorBinding.root;
                    // The top error (id 0) searches earlier again, the bottom one (id 1) later.
                    ViewExtensionsKt.setDebouncedClickListener(roundConstraintLayout, isClick -> {
                        if (errorItem.isCodeZero) {
                            errorViewHolder.listener.onRefreshStart();
                        } else {
                            errorViewHolder.listener.onRefresh();
                        }
                        return kotlin.Unit.INSTANCE;
                    });
                    errorBinding.root.setClickable(true);
                } else {
                    errorBinding.root.setOnClickListener(null);
                    errorBinding.root.setClickable(false);
                }
                // The title and message are resolved through the row's context, so they follow the
                // current locale and resources.
                Context context = errorBinding.root.getContext();
                errorBinding.titleView.setText(uiError.getErrorTitle(context));
                errorBinding.messageView.setText(uiError.getErrorMessage(context));

                // The code line appears only when the error has a code, formatted into the
                // error_code string; without one it is hidden.
                String code = uiError.getCode();
                if (code != null) {
                    errorBinding.codeView.setText(context.getString(StringResourceIds3.error_code, code));
                    errorBinding.codeView.setVisibility(View.VISIBLE);
                } else {
                    errorBinding.codeView.setVisibility(View.GONE);
                }
                // The accessibility event is sent from the row itself, and only when the item says
                // accessibility is enabled.
                if (errorItem.isAccessibilityEnabled) {
                    errorViewHolder.itemView.sendAccessibilityEvent(128);
                }
            }
            // These rows have static layouts, so binding does nothing.
            case FORCE_SCROLLING, SHOW_IN_TIMETABLE_BUTTON -> {}
            // Any other type ends in Assertions.fail().
            default -> Assertions.fail();
        }
    }

    /**
     * Maps viewType back to a ScreenEventType through getEntries() and inflates a layout by
     * ordinal. Ordinals 1 and 2 share the connection layout and its ConnectionViewHolder, which
     * the CONNECTION and CONNECTION_ROUTE_OFFERS binds both cast to. Required child views are
     * looked up one at a time. missingId always holds the id being checked, so when a lookup
     * fails, the report names that first absent id and the method returns null. Example: if the
     * label is found but loadingProgressBar is not, missingId already holds loadingProgressBar,
     * and that is the name reported.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflaterFor = StringUtils.layoutInflaterFor(parent);
        ScreenEventType screenEventType = (ScreenEventType) ScreenEventType.getEntries().get(viewType);
        switch (screenEventType.ordinal()) {
            case 0 -> {
                View view = layoutInflaterFor.inflate(LayoutIds4.item_connection_overview_loading, parent, false);
                // The loading layout's root is a FrameLayout, and it is passed twice to
                // LoadingViewHolder.
                FrameLayout frameLayout = (FrameLayout) view;
                int missingId = ViewIds.loadingAccessibilityLoadMore;
                TextView loadMoreLabel = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (loadMoreLabel != null) {
                    missingId = ViewIds.loadingProgressBar;
                    SbbLoadingView sbbLoadingView = (SbbLoadingView) ViewBindings.findChildViewById(view, missingId);
                    if (sbbLoadingView != null) {
                        return new ItemBindingViewHolder(new LoadingViewHolder(frameLayout, frameLayout, loadMoreLabel, sbbLoadingView, 0), this.listener);
                    }
                }
                ErrorReporter2.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            case 1, 2 -> {
                View view = layoutInflaterFor.inflate(LayoutIds4.item_connection_overview_connection, parent, false);
                // CardViewsBinder binds the connection card views; interactive and listener go to
                // the holder unchanged.
                return new ConnectionViewHolder(CardViewsBinder.bind(view), this.interactive, this.listener);
            }
            case 3 -> {
                // The explore card needs every child below to be present. The views are found in
                // the same order as the BannerViews constructor takes them, and the inflated root
                // itself is cast to RoundConstraintLayout.
                View view = layoutInflaterFor.inflate(LayoutIds4.item_international_connection_overview_connection, parent, false);
                int missingId = ViewIds.connectionArrivalDateNotToday;
                ImageView arrivalDateNotToday = (ImageView) ViewBindings.findChildViewById(view, missingId);
                if (arrivalDateNotToday != null) {
                    missingId = ViewIds.connectionArrivalStation;
                    TextView arrivalStation = (TextView) ViewBindings.findChildViewById(view, missingId);
                    if (arrivalStation != null) {
                        missingId = ViewIds.connectionArrivalTime;
                        TextView arrivalTime = (TextView) ViewBindings.findChildViewById(view, missingId);
                        if (arrivalTime != null) {
                            missingId = ViewIds.connectionDepartureStation;
                            TextView departureStation = (TextView) ViewBindings.findChildViewById(view, missingId);
                            if (departureStation != null) {
                                missingId = ViewIds.connectionDepartureTime;
                                TextView departureTime = (TextView) ViewBindings.findChildViewById(view, missingId);
                                if (departureTime != null) {
                                    missingId = ViewIds.connectionDuration;
                                    TextView duration = (TextView) ViewBindings.findChildViewById(view, missingId);
                                    if (duration != null) {
                                        missingId = ViewIds.connectionFirstClassLabel;
                                        TextView firstClassLabel = (TextView) ViewBindings.findChildViewById(view, missingId);
                                        if (firstClassLabel != null) {
                                            missingId = ViewIds.connectionFirstClassLabelShimmer;
                                            ShimmerFrameLayout firstClassLabelShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, missingId);
                                            if (firstClassLabelShimmer != null) {
                                                missingId = ViewIds.connectionFirstClassPrice;
                                                TextView firstClassPrice = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                if (firstClassPrice != null) {
                                                    missingId = ViewIds.connectionFirstClassPriceGroupShimmer;
                                                    ShimmerFrameLayout firstClassPriceGroupShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, missingId);
                                                    if (firstClassPriceGroupShimmer != null) {
                                                        missingId = ViewIds.connectionFirstClassPriceLabel;
                                                        TextView firstClassPriceLabel = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                        if (firstClassPriceLabel != null) {
                                                            missingId = ViewIds.connectionPearlCord;
                                                            PearlCordView pearlCordView = (PearlCordView) ViewBindings.findChildViewById(view, missingId);
                                                            if (pearlCordView != null) {
                                                                missingId = ViewIds.connectionSecondClassLabel;
                                                                TextView secondClassLabel = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                                if (secondClassLabel != null) {
                                                                    missingId = ViewIds.connectionSecondClassLabelShimmer;
                                                                    ShimmerFrameLayout secondClassLabelShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, missingId);
                                                                    if (secondClassLabelShimmer != null) {
                                                                        missingId = ViewIds.connectionSecondClassPrice;
                                                                        TextView secondClassPrice = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                                        if (secondClassPrice != null) {
                                                                            missingId = ViewIds.connectionSecondClassPriceGroupShimmer;
                                                                            ShimmerFrameLayout secondClassPriceGroupShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, missingId);
                                                                            if (secondClassPriceGroupShimmer != null) {
                                                                                missingId = ViewIds.connectionSecondClassPriceLabel;
                                                                                TextView secondClassPriceLabel = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                                                if (secondClassPriceLabel != null) {
                                                                                    missingId = ViewIds.connectionTicketLeft;
                                                                                    RoundConstraintLayout ticketLeft = (RoundConstraintLayout) ViewBindings.findChildViewById(view, missingId);
                                                                                    if (ticketLeft != null) {
                                                                                        missingId = ViewIds.connectionTicketRight;
                                                                                        RoundConstraintLayout ticketRight = (RoundConstraintLayout) ViewBindings.findChildViewById(view, missingId);
                                                                                        if (ticketRight != null) {
                                                                                            missingId = ViewIds.connectionTicketTop;
                                                                                            RoundConstraintLayout ticketTop = (RoundConstraintLayout) ViewBindings.findChildViewById(view, missingId);
                                                                                            if (ticketTop != null) {
                                                                                                missingId = ViewIds.connectionTransportSummation;
                                                                                                ExploreTransportSummationView exploreTransportSummationView = (ExploreTransportSummationView) ViewBindings.findChildViewById(view, missingId);
                                                                                                if (exploreTransportSummationView != null) {
                                                                                                    missingId = ViewIds.exploreTagsContainer;
                                                                                                    ConstraintLayout tagsContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
                                                                                                    if (tagsContainer != null) {
                                                                                                        missingId = ViewIds.exploreTagsContainerFlow;
                                                                                                        Flow flow = (Flow) ViewBindings.findChildViewById(view, missingId);
                                                                                                        if (flow != null) {
                                                                                                            return new ShimmerRowViewHolder(new BannerViews((RoundConstraintLayout) view, arrivalDateNotToday, arrivalStation, arrivalTime, departureStation, departureTime, duration, firstClassLabel, firstClassLabelShimmer, firstClassPrice, firstClassPriceGroupShimmer, firstClassPriceLabel, pearlCordView, secondClassLabel, secondClassLabelShimmer, secondClassPrice, secondClassPriceGroupShimmer, secondClassPriceLabel, ticketLeft, ticketRight, ticketTop, exploreTransportSummationView, tagsContainer, flow), this.listener);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                ErrorReporter2.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            case 4 -> {
                View view = layoutInflaterFor.inflate(LayoutIds4.item_connection_overview_header, parent, false);
                int missingId = ViewIds.headerText;
                TextView headerText = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (headerText != null) {
                    // The header layout has a single required text view; the last two binding
                    // arguments are null.
                    return new HeaderViewHolder(new ListItemBinding(view, headerText, null, null));
                }
                ErrorReporter2.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            case 5 -> {
                View view = layoutInflaterFor.inflate(LayoutIds4.item_connection_overview_error, parent, false);
                int missingId = ViewIds.itemConnectionOverviewErrorCode;
                TextView codeView = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (codeView != null) {
                    missingId = ViewIds.itemConnectionOverviewErrorText;
                    TextView messageView = (TextView) ViewBindings.findChildViewById(view, missingId);
                    if (messageView != null) {
                        missingId = ViewIds.itemConnectionOverviewErrorTitle;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, missingId);
                        if (titleView != null) {
                            // The error card needs its code, message and title views, and its root
                            // is cast to RoundConstraintLayout.
                            return new ErrorViewHolder(new ErrorRowBinding((RoundConstraintLayout) view, codeView, messageView, titleView, 0), this.listener);
                        }
                    }
                }
                ErrorReporter2.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            case 6 -> {
                View view = layoutInflaterFor.inflate(LayoutIds4.item_connection_overview_force_scrolling, parent, false);
                if (view != null) {
                    // A plain holder with no bound views, matching the empty bind for this type.
                    return new SimpleViewHolder(view);
                }
                ErrorReporter2.report("rootView");
                return null;
            }
            case 7 -> {
                View view = layoutInflaterFor.inflate(LayoutIds4.item_connection_overview_show_in_plan_tab_button, parent, false);
                if (view != null) {
                    // A bare row as case 6: its button binding and click holder (ShowInTimetableBinding into
                    // TravelerViewHolder) stand in no version, and no list of this version produces the row.
                    return new SimpleViewHolder(view);
                }
                ErrorReporter2.report("rootView");
                return null;
            }
            // Any other ordinal ends in Assertions.fail(), and the method then returns null.
            default -> Assertions.fail();
        }
        return null;
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Dropping the reference makes the visibility queries return null while detached, and the
        // adapter no longer holds the manager.
        this.layoutManager = null;
    }

    /**
     * Partial bind. Empty payloads, or any row that is not a ConnectionItem2, fall through to the
     * default, which runs the full two-argument bind. Only the first payload is read, and it must
     * be a Bundle. A missing key reads as false, and if both flags are set, only the price is
     * rebound. When neither flag is set, the full bind runs.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        ConnectionItem connectionItem = (ConnectionItem) this.items.get(position);
        if (payloads.isEmpty() || !(connectionItem instanceof ConnectionItem2)) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        // Partial rebinds requested through the diff payload
        Object first = CollectionsKt.first(payloads);
        Bundle bundle = (Bundle) first;
        boolean updatePriceTag = bundle.getBoolean("UPDATE_PRICE_TAG");
        boolean updateLoading = bundle.getBoolean("UPDATE_LOADING");
        if (updatePriceTag) {
            ((ConnectionViewHolder) holder).bindPrice((ConnectionItem2) connectionItem);
        } else if (updateLoading) {
            ((ConnectionViewHolder) holder).setLoading(((ConnectionItem2) connectionItem).isLoading);
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }
}
