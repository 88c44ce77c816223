package com.cyletec;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ch.sbb.mobile.android.vnext.common.dto.TicketDisplayInfoDto;
import ch.sbb.mobile.android.vnext.common.dto.TicketDto;
import ch.sbb.mobile.android.vnext.common.dto.TicketTitleLineDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationSubtitleDisplayMode;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationType;
import ch.sbb.mobile.android.vnext.common.model.AreaType;
import ch.sbb.mobile.android.vnext.common.model.BerthType;
import ch.sbb.mobile.android.vnext.common.model.NotificationModel;
import ch.sbb.mobile.android.vnext.common.model.Occupancy;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal;
import ch.sbb.mobile.android.vnext.common.model.RefundState;
import ch.sbb.mobile.android.vnext.common.model.SeatType;
import ch.sbb.mobile.android.vnext.common.model.StatusMessageModel;
import ch.sbb.mobile.android.vnext.common.model.Text;
import ch.sbb.mobile.android.vnext.common.model.UiError;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.InternationalTicketAccommodationBerthPreference;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.InternationalTicketAccommodationPreferences;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationItem;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationLegSubtitle;
import ch.sbb.mobile.android.vnext.common.model.traveler.SwissPassTravelCardModel;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel;
import ch.sbb.mobile.android.vnext.common.recyclerview.ResponsiveGridLayoutManager;
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView;
import ch.sbb.mobile.android.vnext.common.views.CornerTagLayout;
import ch.sbb.mobile.android.vnext.common.views.DividerView;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.GradientProgressBar;
import ch.sbb.mobile.android.vnext.common.views.ReservationWagonInformationView;
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView;
import ch.sbb.mobile.android.vnext.common.views.SbbPaymentMethodsStackView;
import ch.sbb.mobile.android.vnext.common.views.SegmentedTabLayout;
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView;
import ch.sbb.mobile.android.vnext.common.views.TravelerBar;
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundImageView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundTextView;
import ch.sbb.mobile.android.vnext.featureeasyride.dto.InvoiceSummaryDto;
import ch.sbb.mobile.android.vnext.featureeasyride.dto.PaymentStatus;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection.item.SelectableTravelerListItem;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection.item.SingleTravelerListItem;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection.item.TravelerListItem;
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;
import kotlin.enums.EnumEntries;
import androidx.viewbinding.ViewBindings;
import io.reactivex.rxjava3.functions.Cancellable;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

/**
 * The modes of TicketingListAdapter that no file of the tree builds (3 and 6: ticket offer groups
 * and ticket selection; mode 3 went back, rewritten, with the offers list of TicketOffersFragment; mode 1, the EasyRide history rows, went back with EasyRideDailyHistoryFragment; also mode 5, the traveler selection of the
 * traveler sheet, whose rows went back with TravelerSelectionFragment but the lone traveler's row), moved out of it as they stand; the explore rows
 * (mode 2) stand in TicketingListAdapter again. This file stays out of the build.
 */
final class TicketingListAdapterLibrary extends SwipeCallback {

    /**
     * This is the screen mode, not a row view type. Row view types come from getItemViewType and
     * are only unique within one mode. Holders must therefore not be shared through one pool
     * between adapters of different modes.
     */
    public final int viewType;

    /**
     * In mode 6 this holds the row list, which that mode reads as a List everywhere. In all other
     * modes it holds the callbacks object that onCreateViewHolder hands to the view holders.
     */
    public final Object dataSource;
    /**
     * In mode 6 this holds the TicketSelectionListener. In all other modes it is the adapter's own
     * ArrayList of rows. submitList, getItemCount and the binders cast the two fields by mode, so
     * their roles must stay fixed per mode.
     */
    public final Object items;

    /**
     * Mode 6. The row list is supplied here and never replaced by submitList. Stable ids are not
     * switched on, so getItemId for this mode uses the inherited implementation.
     */
    public TicketingListAdapterLibrary(List tickets, TicketSelectionListener listener) {
        super();
        this.viewType = 6;
        // A null row list fails here with a NullPointerException, before any field is set.
        tickets.getClass();
        this.dataSource = tickets;
        this.items = listener;
    }

    /**
     * Mode 4. Stable ids are switched on in the constructor because RecyclerView refuses to change
     * that setting once an observer is registered, that is, once the adapter has been set on a
     * view.
     */
    public TicketingListAdapterLibrary(TicketingListAdapterCallbacks callbacks) {
        super();
        this.viewType = 4;
        this.dataSource = callbacks;
        this.items = new ArrayList<>();
        this.setHasStableIds(true);
    }

    /**
     * Mode 3, the only mode whose rows accept partial rebinds through payloads.
     */
    public TicketingListAdapterLibrary(TicketOffersCallbacks callbacks) {
        super();
        this.viewType = 3;
        this.dataSource = callbacks;
        this.items = new ArrayList<>();
        this.setHasStableIds(true);
    }

    /**
     * Mode 7. Most switches handle it in their default branch.
     */
    public TicketingListAdapterLibrary(TicketsListener callbacks) {
        super();
        this.viewType = 7;
        this.dataSource = callbacks;
        this.items = new ArrayList<>();
        this.setHasStableIds(true);
    }

    /**
     * Partial rebinds exist only in mode 3; every other mode takes the inherited path. Each
     * payload must be a Bundle. Keys are tested in order, and a bundle that carries
     * CHANGE_SELECTED is handled by that branch alone. A bundle with none of the three keys leaves
     * the row untouched. With several payloads, the row may be rebound once per payload.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        switch (this.viewType) {
            case 3: {
                ArrayList list0 = (ArrayList) this.items;
                holder.getClass();
                payloads.getClass();
                // An empty payload list means a full bind, which goes to the inherited method.
                if (payloads.isEmpty()) {
                    super.onBindViewHolder(holder, position, payloads);
                } else {
                    for (Object payload : payloads) {
                        payload.getClass();
                        BaseBundle bundle = (Bundle) payload;
                        // Only a TicketGroupViewHolder may receive this key. The group is rebound
                        // first and its first view is animated afterwards, so the animation runs
                        // against the new content.
                        if (bundle.containsKey("CHANGE_SELECTED")) {
                            TicketGroupViewHolder groupHolder = (TicketGroupViewHolder) holder;
                            Object obj = list0.get(position);
                            obj.getClass();
                            groupHolder.bind((TicketGroupItem) obj);
                            ViewUtils.animateChanges(groupHolder.binding.firstView);
                            continue;
                        }
                        // A price change rebinds the group the same way but without the animation.
                        if (bundle.containsKey("CHANGE_PRICE")) {
                            TicketGroupViewHolder groupHolder = (TicketGroupViewHolder) holder;
                            Object obj = list0.get(position);
                            obj.getClass();
                            groupHolder.bind((TicketGroupItem) obj);
                            continue;
                        }
                        // Only rows of type SWITCHES may receive this key; the cast fails for any
                        // other holder.
                        if (bundle.containsKey("CHANGE_SWITCHES")) {
                            TicketSwitchesViewHolder switchesHolder = (TicketSwitchesViewHolder) holder;
                            Object obj = list0.get(position);
                            obj.getClass();
                            switchesHolder.bind((TicketSwitchesItem) obj);
                        }
                    }
                }
                return;
            }
            default:
                super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public int getSwipeDirections(int position, Context context) {
        int i = this.viewType;
        Object obj = this.items;
        int n = 0;
        switch (i) {
            // Every offer row gets a value here, never 0: the dp16 dimension for SWITCHES and the
            // dp8 dimension for all other types.
            case 3: {
                TicketOptionsItemType itemType = ((TicketOptionsItem) ((ArrayList) obj).get(position)).getType();
                int dimensionPixelSize;
                switch (itemType) {
                    case SWITCHES:
                        dimensionPixelSize = context.getResources().getDimensionPixelSize(TicketingDimen.dp16);
                        break;
                    default:
                        dimensionPixelSize = context.getResources().getDimensionPixelSize(TicketingDimen.dp8);
                        break;
                }
                return dimensionPixelSize;
            }
            // Mode 6 reads its rows from dataSource. Only ticket type headers get the dp8 value.
            case 6:
                return ((TicketSelectionItem) ((List) this.dataSource).get(position)).getType() == TicketEntryType.TICKET_TYPE_HEADER
                        ? context.getResources().getDimensionPixelSize(TicketingDimen.dp8) : n;
            // The first row gets 0, and every later row gets the dp8 value whatever its type.
            default:
                return position == 0 ? n : context.getResources().getDimensionPixelSize(TicketingDimen.dp8);
        }
    }

    @Override
    public final int getMovementFlags(int position, Context context) {
        switch (i) {
            // Section headers get dp8 and errors dp16. All other offer rows get 0, including at
            // the first position.
            case 3: {
                TicketOptionsItemType itemType = ((TicketOptionsItem) ((ArrayList) obj).get(position)).getType();
                switch (itemType) {
                    case SECTION_HEADER:
                        n = context.getResources().getDimensionPixelSize(TicketingDimen.dp8);
                        break;
                    case ERROR:
                        n = context.getResources().getDimensionPixelSize(TicketingDimen.dp16);
                        break;
                    default:
                        break;
                }
                return n;
            }
            // The first row always gets 0. After it, headers and status boxes get the dp16 value.
            case 6: {
                List list = (List) this.dataSource;
                if (position != 0) {
                    if (((TicketSelectionItem) list.get(position)).getType() == TicketEntryType.TICKET_TYPE_HEADER) {
                        n = context.getResources().getDimensionPixelSize(TicketingDimen.dp16);
                    } else if (((TicketSelectionItem) list.get(position)).getType() == TicketEntryType.PHOTO_OR_DOCUMENT_BUTTON) {
                        n = context.getResources().getDimensionPixelSize(TicketingDimen.dp16);
                    }
                }
                return n;
            }
            // Reached only by mode 7. The first two rows never get a value; header and date header
            // rows after them get dp8.
        }
    }

    @Override
    public final int getItemCount() {
        int n = 0;
        switch (this.viewType) {
            case 3:
            default: {
                n = ((ArrayList) this.items).size();
                break;
            }
            case 6: {
                n = ((List) this.dataSource).size();
                break;
            }
        }
        return n;
    }

    @Override
    public long getItemId(int position) {
        int i = this.viewType;
        Object obj = this.items;
        switch (i) {
            case 3:
                return ((TicketOptionsItem) ((ArrayList) obj).get(position)).getId();
            case 6:
                return super.getItemId(position);
            // The id follows the position. A row keeps its id only while it stays at the same
            // index, so a row that moves is seen as a different item.
            default:
                return position;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        switch (i) {
            case 3: {
                TicketOptionsItem offerItem = (TicketOptionsItem) ((ArrayList) obj).get(position);
                return offerItem.getType().ordinal();
            }
            case 6: {
                return ((TicketSelectionItem) ((List) this.dataSource).get(position)).getType().ordinal();
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        switch (this.viewType) {
            // Offer mode only null-checks the view and skips the inherited attach.
            // onDetachedFromRecyclerView does the same, so attach and detach stay symmetric.
            case 3: {
                recyclerView.getClass();
                return;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (type) {
            case 3: {
                holder.getClass();
                TicketOptionsItem offerItem = (TicketOptionsItem) ((ArrayList) items).get(position);
                TicketOptionsItemType packageid = offerItem.getType();
                // LIMBO and BUY_YOUR_TICKET_BEFORE_BOARDING_THE_TRAIN rows fall to the default
                // branch and bind nothing.
                switch (packageid) {
                    case TRAVELERS: {
                        TravelersViewHolder travelersHolder = (TravelersViewHolder) holder;
                        TravelersItem travelersItem = (TravelersItem) offerItem;
                        WrappedViewBinding binding = travelersHolder.binding;
                        ((TravelerBar) binding.secondView).bindTravelers(travelersItem.travelers);
                        ((TravelerBar) binding.secondView).setOnEditClickListener(new EditClick(29, travelersHolder, binding));
                        break;
                    }
                    case SECTION_HEADER: {
                        SectionHeaderViewHolder headerHolder = (SectionHeaderViewHolder) holder;
                        SectionHeaderItem headerItem = (SectionHeaderItem) offerItem;
                        headerHolder.binding.secondView.setText(headerItem.title);
                        break;
                    }
                    // Group and switches rows bind through their holders, with the same calls the
                    // payload path uses.
                    case TICKET_GROUP:
                        ((TicketGroupViewHolder) holder).bind((TicketGroupItem) offerItem);
                        break;
                    case EMPTY_REASON: {
                        EmptyReasonViewHolder reasonHolder = (EmptyReasonViewHolder) holder;
                        EmptyReasonItem reasonItem = (EmptyReasonItem) offerItem;
                        ((StatusBoxView) reasonHolder.binding.secondView).bind(reasonItem.status,
                                new MethodRef(1, reasonHolder.listener, TicketOffersCallbacks.class, "onStatusBoxClicked",
                                        "onStatusBoxClicked(Lch/sbb/mobile/android/vnext/common/model/NotificationAction;)V",
                                        0, 3));
                        break;
                    }
                    case SWITCHES:
                        ((TicketSwitchesViewHolder) holder).bind((TicketSwitchesItem) offerItem);
                        break;
                    // The date is formatted with the short weekday pattern and passed to
                    // label_valid_date as its only argument.
                    case TRAVEL_DATE: {
                        Object[] args = new Object[1];
                        TravelDateViewHolder dateHolder = (TravelDateViewHolder) holder;
                        TravelDateItem dateItem = (TravelDateItem) offerItem;
                        QuadViewBinding binding = dateHolder.binding;
                        Context context = ((RoundLinearLayout) binding.secondView).getContext();
                        int label_valid_date = TicketingString.label_valid_date;
                        DateTimeUtils formatter = DateTimeUtils.INSTANCE;
                        LocalDate date = dateItem.date;
                        DatePattern pattern = DatePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR;
                        Context month = ((RoundLinearLayout) binding.secondView).getContext();
                        month.getClass();
                        args[0] = DateTimeUtils.format(date, pattern, month);
                        String string = context.getString(label_valid_date, args);
                        string.getClass();
                        ((TextView) binding.fourthView).setText(string);
                        break;
                    }
                    case ADD_COUPON: {
                        AddCouponViewHolder couponHolder = (AddCouponViewHolder) holder;
                        AddCouponItem couponItem = (AddCouponItem) offerItem;
                        couponHolder.binding.secondView.setText(couponItem.label);
                        break;
                    }
                    case ERROR: {
                        TicketOptionsErrorViewHolder errorHolder = (TicketOptionsErrorViewHolder) holder;
                        TicketOffersErrorItem errorItem = (TicketOffersErrorItem) offerItem;
                        ErrorView.show((ErrorView) errorHolder.binding.firstView, errorItem.error,
                                new RetryAction(errorHolder, 23), 2);
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            case 6:
                bindTicketSelectionItem(holder, position);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        switch (i) {
            case 5: {
                // (Mode 5's other rows went back to TicketingListAdapter with the traveler sheet;
                // the lone traveler's row stays here: its holder's click class stands nowhere.)
                TravelerSelectionHost callbacks = (TravelerSelectionHost) obj;
                LayoutInflater inflater = StringUtils.layoutInflaterFor(parent);
                TravelerListItemType travelerType = (TravelerListItemType) ((EnumEntries) TravelerListItemType.getEntries()).get(itemType);
                switch (travelerType) {
                    case SINGLE_TRAVELER: {
                        View view = inflater.inflate(MainLayout.item_single_traveler, parent, false);
                        int description = MainId.description;
                        TextView descriptionView = (TextView) ViewBindings.findChildViewById(view, description);
                        if (descriptionView != null) {
                            description = MainId.editTravelerButton;
                            ImageButton editButton = (ImageButton) ViewBindings.findChildViewById(view, description);
                            if (editButton != null) {
                                description = MainId.text;
                                TextView text = (TextView) ViewBindings.findChildViewById(view, description);
                                if (text != null) {
                                    ConstraintLayout layout = (ConstraintLayout) view;
                                    TravelerRowBinding binding = new TravelerRowBinding(layout, descriptionView, editButton, text);
                                    holder = new SingleTravelerViewHolder(binding, callbacks);
                                    break;
                                }
                            }
                        }
                        Failures.nullPointer("Missing required view with ID: "
                                .concat(view.getResources().getResourceName(description)));
                        break;
                    }
                    default:
                        Assertions.unreachable();
                        break;
                }
                return holder;
            }
            case 3: {
                TicketOffersCallbacks callbacks = (TicketOffersCallbacks) obj;
                LayoutInflater inflater = StringUtils.layoutInflaterFor(parent);
                TicketOptionsItemType offerType = (TicketOptionsItemType) ((EnumEntries) TicketOptionsItemType.getEntries()).get(itemType);
                switch (offerType) {
                    case TRAVELERS: {
                        View view = inflater.inflate(TicketingLayout.item_traveler_bar, parent, false);
                        if (view != null) {
                            TravelerBar bar = (TravelerBar) view;
                            WrappedViewBinding binding = new WrappedViewBinding(bar, bar, 9);
                            holder = new TravelersViewHolder(binding, callbacks);
                            break;
                        }
                        Failures.nullPointer("rootView");
                        break;
                    }
                    case SECTION_HEADER: {
                        View view = inflater.inflate(TicketingLayout.item_section_header, parent, false);
                        if (view != null) {
                            TextView textView = (TextView) view;
                            TitleRowBinding binding = new TitleRowBinding(textView, textView, 3);
                            holder = new SectionHeaderViewHolder(binding);
                            break;
                        }
                        Failures.nullPointer("rootView");
                        break;
                    }
                    case TICKET_GROUP: {
                        View view = inflater.inflate(TicketingLayout.item_ticket_group, parent, false);
                        int animationContainer = TicketingId.animationContainer;
                        LinearLayout animationContainerView = (LinearLayout) ViewBindings.findChildViewById(view, animationContainer);
                        if (animationContainerView != null) {
                            animationContainer = TicketingId.bikeIcon;
                            ImageView bikeIcon = (ImageView) ViewBindings.findChildViewById(view, animationContainer);
                            if (bikeIcon != null) {
                                animationContainer = TicketingId.chooseOffers;
                                MaterialButton chooseOffers = (MaterialButton) ViewBindings.findChildViewById(view, animationContainer);
                                if (chooseOffers != null) {
                                    animationContainer = TicketingId.coupons;
                                    LinearLayout coupons = (LinearLayout) ViewBindings.findChildViewById(view, animationContainer);
                                    if (coupons != null) {
                                        animationContainer = TicketingId.currency;
                                        TextView currency = (TextView) ViewBindings.findChildViewById(view, animationContainer);
                                        if (currency != null) {
                                            animationContainer = TicketingId.editIcon;
                                            ImageView editIcon = (ImageView) ViewBindings.findChildViewById(view, animationContainer);
                                            if (editIcon != null) {
                                                animationContainer = TicketingId.errorRetry;
                                                ImageButton errorRetry = (ImageButton) ViewBindings.findChildViewById(view,
                                                        animationContainer);
                                                if (errorRetry != null) {
                                                    animationContainer = TicketingId.errorText;
                                                    StatusBoxView errorText = (StatusBoxView) ViewBindings.findChildViewById(view,
                                                            animationContainer);
                                                    if (errorText != null) {
                                                        animationContainer = TicketingId.from;
                                                        TextView from = (TextView) ViewBindings.findChildViewById(view,
                                                                animationContainer);
                                                        if (from != null) {
                                                            animationContainer = TicketingId.groupContent;
                                                            RoundConstraintLayout groupContent = (RoundConstraintLayout) ViewBindings.findChildViewById(view,
                                                                    animationContainer);
                                                            if (groupContent != null) {
                                                                animationContainer = TicketingId.icon;
                                                                ImageView icon = (ImageView) ViewBindings.findChildViewById(view,
                                                                        animationContainer);
                                                                if (icon != null) {
                                                                    animationContainer = TicketingId.lazyLoadingBar;
                                                                    GradientProgressBar lazyLoadingBar = (GradientProgressBar) ViewBindings.findChildViewById(view,
                                                                            animationContainer);
                                                                    if (lazyLoadingBar != null) {
                                                                        animationContainer = TicketingId.mainline;
                                                                        TextView mainline = (TextView) ViewBindings.findChildViewById(view,
                                                                                animationContainer);
                                                                        if (mainline != null) {
                                                                            animationContainer = TicketingId.manageFareNetworks;
                                                                            MaterialButton manageFareNetworks = (MaterialButton) ViewBindings.findChildViewById(view,
                                                                                    animationContainer);
                                                                            if (manageFareNetworks != null) {
                                                                                animationContainer = TicketingId.offersDivider;
                                                                                // The divider views checked here must exist in the
                                                                                // layout, but the binding does not keep them.
                                                                                if ((DividerView) ViewBindings.findChildViewById(view,
                                                                                        animationContainer) != null) {
                                                                                    animationContainer = TicketingId.optionDivider;
                                                                                    DividerView optionDivider = (DividerView) ViewBindings.findChildViewById(view,
                                                                                            animationContainer);
                                                                                    if (optionDivider != null) {
                                                                                        animationContainer = TicketingId.optionsContainer;
                                                                                        LinearLayout optionsContainer = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                                                animationContainer);
                                                                                        if (optionsContainer != null) {
                                                                                        animationContainer = TicketingId.price;
                                                                                        TextView price = (TextView) ViewBindings.findChildViewById(view,
                                                                                                animationContainer);
                                                                                        if (price != null) {
                                                                                        animationContainer = TicketingId.priceReductionIndicator;
                                                                                        ImageView priceReductionIndicator = (ImageView) ViewBindings.findChildViewById(view,
                                                                                                animationContainer);
                                                                                        if (priceReductionIndicator != null) {
                                                                                        animationContainer = TicketingId.reservationContainerWrapper;
                                                                                        LinearLayout reservationContainerWrapper = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                                                animationContainer);
                                                                                        if (reservationContainerWrapper != null) {
                                                                                        animationContainer = TicketingId.reservationGroup;
                                                                                        Group reservationGroup = (Group) ViewBindings.findChildViewById(view,
                                                                                                animationContainer);
                                                                                        if (reservationGroup != null) {
                                                                                        animationContainer = TicketingId.reservationTitle;
                                                                                        TextView reservationTitle = (TextView) ViewBindings.findChildViewById(view,
                                                                                                animationContainer);
                                                                                        if (reservationTitle != null) {
                                                                                        animationContainer = TicketingId.reservationsDivider;
                                                                                        if ((DividerView) ViewBindings.findChildViewById(view,
                                                                                                animationContainer) != null) {
                                                                                        animationContainer = TicketingId.seatIcon;
                                                                                        ImageView seatIcon = (ImageView) ViewBindings.findChildViewById(view,
                                                                                                animationContainer);
                                                                                        if (seatIcon != null) {
                                                                                        animationContainer = TicketingId.space2;
                                                                                        Space space2 = (Space) ViewBindings.findChildViewById(view,
                                                                                                animationContainer);
                                                                                        if (space2 != null) {
                                                                                        animationContainer = TicketingId.summaryGroup;
                                                                                        Group summaryGroup = (Group) ViewBindings.findChildViewById(view,
                                                                                                animationContainer);
                                                                                        if (summaryGroup != null) {
                                                                                        animationContainer = TicketingId.ticketOfferSummaryContainer;
                                                                                        LinearLayout ticketOfferSummaryContainer = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                                                animationContainer);
                                                                                        if (ticketOfferSummaryContainer != null) {
                                                                                        animationContainer = TicketingId.ticketOfferSummaryContainerWrapper;
                                                                                        LinearLayout ticketOfferSummaryContainerWrapper = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                                                animationContainer);
                                                                                        if (ticketOfferSummaryContainerWrapper != null) {
                                                                                        animationContainer = TicketingId.ticketOfferSummaryWarningsContainer;
                                                                                        LinearLayout ticketOfferSummaryWarningsContainer = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                                                animationContainer);
                                                                                        if (ticketOfferSummaryWarningsContainer != null) {
                                                                                        animationContainer = TicketingId.ticketOfferSummaryWarningsContainerWrapper;
                                                                                        FrameLayout ticketOfferSummaryWarningsContainerWrapper = (FrameLayout) ViewBindings.findChildViewById(view,
                                                                                                animationContainer);
                                                                                        if (ticketOfferSummaryWarningsContainerWrapper != null) {
                                                                                        animationContainer = TicketingId.title;
                                                                                        TextView title = (TextView) ViewBindings.findChildViewById(view,
                                                                                                animationContainer);
                                                                                        if (title != null) {
                                                                                        animationContainer = TicketingId.titleBarrier;
                                                                                        if ((Barrier) ViewBindings.findChildViewById(view, animationContainer)
                                                                                                != null) {
                                                                                        animationContainer = TicketingId.titleRadioButton;
                                                                                        MaterialRadioButton titleRadioButton = (MaterialRadioButton) ViewBindings.findChildViewById(view,
                                                                                                animationContainer);
                                                                                        if (titleRadioButton != null) {
                                                                                        animationContainer = TicketingId.touristIcon;
                                                                                        ImageView touristIcon = (ImageView) ViewBindings.findChildViewById(view,
                                                                                                animationContainer);
                                                                                        if (touristIcon != null) {
                                                                                        animationContainer = TicketingId.upsellHintLayout;
                                                                                        LinearLayout upsellHintLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                                                animationContainer);
                                                                                        if (upsellHintLayout != null) {
                                                                                        animationContainer = TicketingId.upsellHintView;
                                                                                        TextView upsellHintView = (TextView) ViewBindings.findChildViewById(view,
                                                                                                animationContainer);
                                                                                        if (upsellHintView != null) {
                                                                                        RoundFrameLayout root = (RoundFrameLayout) view;
                                                                                        TicketSelectionGroupItemBinding binding = new TicketSelectionGroupItemBinding(root,
                                                                                                animationContainerView, bikeIcon, chooseOffers, coupons, currency,
                                                                                                editIcon, errorRetry, errorText, from, groupContent, icon,
                                                                                                lazyLoadingBar, mainline, manageFareNetworks, optionDivider,
                                                                                                optionsContainer, price, priceReductionIndicator,
                                                                                                reservationContainerWrapper, reservationGroup, reservationTitle,
                                                                                                seatIcon, space2, summaryGroup, ticketOfferSummaryContainer,
                                                                                                ticketOfferSummaryContainerWrapper,
                                                                                                ticketOfferSummaryWarningsContainer,
                                                                                                ticketOfferSummaryWarningsContainerWrapper, title,
                                                                                                titleRadioButton, touristIcon, upsellHintLayout, upsellHintView);
                                                                                        holder = new TicketGroupViewHolder(binding, callbacks);
                                                                                        break;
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
                        Failures.nullPointer("Missing required view with ID: "
                                .concat(view.getResources().getResourceName(animationContainer)));
                        break;
                    }
                    case EMPTY_REASON: {
                        View view = inflater.inflate(TicketingLayout.item_empty_reason, parent, false);
                        if (view != null) {
                            StatusBoxView statusBox = (StatusBoxView) view;
                            WrappedViewBinding binding = new WrappedViewBinding(statusBox, statusBox, 6);
                            holder = new EmptyReasonViewHolder(binding, callbacks);
                            break;
                        }
                        Failures.nullPointer("rootView");
                        break;
                    }
                    case SWITCHES: {
                        View view = inflater.inflate(TicketingLayout.item_ticket_options_switches, parent, false);
                        int travelClassTabLayout = TicketingId.travelClassTabLayout;
                        SegmentedTabLayout travelClassTabs = (SegmentedTabLayout) ViewBindings.findChildViewById(view, travelClassTabLayout);
                        if (travelClassTabs != null) {
                            travelClassTabLayout = TicketingId.travelModeTabLayout;
                            SegmentedTabLayout travelModeTabs = (SegmentedTabLayout) ViewBindings.findChildViewById(view, travelClassTabLayout);
                            if (travelModeTabs != null) {
                                ConstraintLayout layout = (ConstraintLayout) view;
                                TripleViewBinding binding = new TripleViewBinding(layout, travelClassTabs, travelModeTabs, 9);
                                holder = new TicketSwitchesViewHolder(binding, callbacks);
                                break;
                            }
                        }
                        Failures.nullPointer("Missing required view with ID: "
                                .concat(view.getResources().getResourceName(travelClassTabLayout)));
                        break;
                    }
                    case TRAVEL_DATE: {
                        View view = inflater.inflate(TicketingLayout.item_ticket_options_fixed, parent, false);
                        int editButton = TicketingId.editButton;
                        ImageButton edit = (ImageButton) ViewBindings.findChildViewById(view, editButton);
                        if (edit != null) {
                            editButton = TicketingId.imageView;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, editButton);
                            if (imageView != null) {
                                editButton = TicketingId.message;
                                TextView message = (TextView) ViewBindings.findChildViewById(view, editButton);
                                if (message != null) {
                                    RoundLinearLayout layout = (RoundLinearLayout) view;
                                    QuadViewBinding binding = new QuadViewBinding(layout, edit, imageView, message, 7);
                                    holder = new TravelDateViewHolder(binding, callbacks);
                                    break;
                                }
                            }
                        }
                        Failures.nullPointer("Missing required view with ID: "
                                .concat(view.getResources().getResourceName(editButton)));
                        break;
                    }
                    // The limbo row is a bare Space with nothing to bind.
                    case LIMBO: {
                        View view = inflater.inflate(TicketingLayout.item_ticket_offers_limbo, parent, false);
                        if (view != null) {
                            Space space = (Space) view;
                            holder = new SimpleViewHolder(space);
                            break;
                        }
                        Failures.nullPointer("rootView");
                        break;
                    }
                    case ADD_COUPON: {
                        View view = inflater.inflate(TicketingLayout.item_ticket_options_add_coupon, parent, false);
                        if (view != null) {
                            MaterialButton button = (MaterialButton) view;
                            ButtonRowBinding binding = new ButtonRowBinding(button, button, 1);
                            holder = new AddCouponViewHolder(binding, callbacks);
                            break;
                        }
                        Failures.nullPointer("rootView");
                        break;
                    }
                    case ERROR: {
                        View view = inflater.inflate(TicketingLayout.item_ticket_options_error, parent, false);
                        if (view != null) {
                            ErrorView errorView = (ErrorView) view;
                            TravelerBindingAccessor binding = new TravelerBindingAccessor(errorView, 2);
                            holder = new TicketOptionsErrorViewHolder(binding, callbacks);
                            break;
                        }
                        Failures.nullPointer("rootView");
                        break;
                    }
                    case BUY_YOUR_TICKET_BEFORE_BOARDING_THE_TRAIN: {
                        View view = inflater.inflate(TicketingLayout.item_ticket_buy_your_ticket_before_boarding_the_train,
                                parent, false);
                        if (view != null) {
                            StatusBoxView statusBox = (StatusBoxView) view;
                            callbacks.getClass();
                            holder = new SimpleViewHolder(statusBox);
                            // Dismissal goes to the offer callbacks; the row has no data to bind.
                            statusBox.setOnDismissListener(new DismissAction(callbacks, 0));
                            break;
                        }
                        Failures.nullPointer("rootView");
                        break;
                    }
                    default:
                        Assertions.unreachable();
                        break;
                }
                return holder;
            }
            case 6: {
                // In mode 6 the listener comes from items, because dataSource holds the rows.
                TicketSelectionListener listener = (TicketSelectionListener) this.items;
                LayoutInflater inflater = StringUtils.layoutInflaterFor(parent);
                TicketEntryType rowType = (TicketEntryType) ((EnumEntries) TicketEntryType.getEntries()).get(itemType);
                switch (rowType) {
                    case TICKET: {
                        View view = inflater.inflate(MainLayout.item_ticket_selection, parent, false);
                        int customerName = MainId.customerName;
                        TextView customerNameView = (TextView) ViewBindings.findChildViewById(view, customerName);
                        if (customerNameView != null) {
                            customerName = MainId.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(view, customerName);
                            if (title != null) {
                                customerName = MainId.validity;
                                TextView validity = (TextView) ViewBindings.findChildViewById(view, customerName);
                                if (validity != null) {
                                    ConstraintLayout layout = (ConstraintLayout) view;
                                    QuadViewBinding binding = new QuadViewBinding(layout, customerNameView, title, validity, 8);
                                    holder = new TicketSelectionViewHolder(binding, listener);
                                    break;
                                }
                            }
                        }
                        Failures.nullPointer("Missing required view with ID: "
                                .concat(view.getResources().getResourceName(customerName)));
                        break;
                    }
                    case TICKET_TYPE_HEADER: {
                        TextItemHolder binding = TextItemHolder.inflateHeader(inflater, parent);
                        holder = new TicketTypeHeaderViewHolder(binding);
                        break;
                    }
                    // Text and click are set once here; the row carries no data.
                    case PHOTO_OR_DOCUMENT_BUTTON: {
                        AddButtonBinding binding = AddButtonBinding.inflate(inflater, parent);
                        listener.getClass();
                        MaterialButton button = binding.firstView;
                        holder = new SimpleViewHolder(button);
                        button.setText(holder.itemView.getContext().getString(TicketingString.refund_ticket_selection_image_button));
                        button.setOnClickListener(new ClickListenerFactory(listener, 10));
                        break;
                    }
                    default:
                        Assertions.unreachable();
                        break;
                }
                return holder;
            }
        }
    }

    /**
     * Binds the lone traveler's row (the selectable row went back to TicketingListAdapter). Other traveler types, such as the empty
     * state and the add button, are set up completely in onCreateViewHolder and bind nothing here.
     */
    private final void bindTravelerItem(RecyclerView.ViewHolder holder, int i) {
        holder.getClass();
        TravelerListItem travelerListItem = (TravelerListItem) ((ArrayList) this.items).get(i);
        TravelerListItemType type = travelerListItem.getItemType();
        // The switch relies on enum order. The constant at ordinal 0 must be the selectable
        // traveler and ordinal 1 the single traveler, because each branch casts both holder and
        // item to that kind. Reordering TravelerItemType breaks these casts.
        int traveleritem = type.ordinal();
        List emptyList = CollectionsKt.emptyList();
        switch (traveleritem) {
            case 1: {
                SingleTravelerViewHolder singleHolder = (SingleTravelerViewHolder) holder;
                SingleTravelerListItem singleTravelerListItem = (SingleTravelerListItem) travelerListItem;
                singleHolder.listItem = singleTravelerListItem;
                TravelerRowBinding binding = singleHolder.binding;
                View view = binding.firstView;
                TextView textView = binding.secondView;
                TextView textView2 = binding.fourthView;
                Context context2 = view.getContext();
                SwissPassTravelCardModel swissPassTravelCardModel2 = (SwissPassTravelCardModel) CollectionsKt.firstOrNull((Iterable) singleTravelerListItem.getTraveler().getTravelCards(TravelerModel.CardFilter.NOT_CANCELED));
                context2.getClass();
                String description = TravelerTexts.describe(context2, singleTravelerListItem.profile, emptyList,
                        singleTravelerListItem.discounts, singleTravelerListItem.options, false, swissPassTravelCardModel2);
                textView2.setText(singleTravelerListItem.getName());
                textView.setText(TextFormatter.format(context2, description));
                // Built from the text the two views already show, so it must follow both setText
                // calls. A name "Traveler 1" with the description "Adult" reads "Traveler 1
                // Adult".
                binding.firstView.setContentDescription(new StringBuilder().append(textView2.getText()).append(" ")
                        .append(textView.getText()).toString());
                return;
            }
            default:
                return;
        }
    }



    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        switch (this.viewType) {
            case 3: {
                recyclerView.getClass();
                return;
            }
        }
    }

    /**
     * Mode 6 binder. Rows come from dataSource, not from items. Holders other than the header and
     * ticket kinds, such as the photo-or-document button, are left as they were created.
     */
    private final void bindTicketSelectionItem(RecyclerView.ViewHolder holder, int i) {
        holder.getClass();
        TicketSelectionItem row = (TicketSelectionItem) ((List) this.dataSource).get(i);
        if (holder instanceof TicketTypeHeaderViewHolder) {
            TicketTypeHeaderViewHolder headerHolder = (TicketTypeHeaderViewHolder) holder;
            row.getClass();
            HeaderItem3 itemheader = (HeaderItem3) row;
            headerHolder.binding.textView.setText(headerHolder.itemView.getContext().getString(itemheader.titleResId));
            return;
        }
        if (holder instanceof TicketSelectionViewHolder) {
            TicketSelectionViewHolder selectionHolder = (TicketSelectionViewHolder) holder;
            row.getClass();
            TicketItem ticket = (TicketItem) row;
            boolean last = ticket.isLastInSegment;
            QuadViewBinding binding = selectionHolder.binding;
            Context context3 = ((ConstraintLayout) binding.firstView).getContext();
            View constraintLayout2 = (ConstraintLayout) binding.firstView;
            constraintLayout2.getClass();
            // A disabled ticket is still bound with all its data; only its appearance changes
            // here.
            ViewUtils.setEnabledAppearance(constraintLayout2, ticket.isEnabled);
            TextView textView5 = (TextView) binding.thirdView;
            TicketDto ticketDto = ticket.ticketDto;
            TicketDisplayInfoDto ticketDisplayInfoDto = ticketDto.displayInfo;
            textView5.setText(ticketDisplayInfoDto.getTitle());
            Resources resources = context3.getResources();
            resources.getClass();
            TicketTitleLineDto ticketTitleLineDto = ticketDisplayInfoDto.titleLine;
            // Screen readers get the title line's own description when there is one, and otherwise
            // the plain title text.
            textView5.setContentDescription(ticketTitleLineDto != null ? ticketTitleLineDto.toContentDescription(resources)
                    : ticketDisplayInfoDto.titleText);
            ((TextView) binding.fourthView).setText(ValidityFormatter.format(ticketDto.getValidFrom(), context3,
                    ticketDto.getValidityType()));
            ((TextView) binding.secondView).setText(ticketDto.customerName);
            // The listener is replaced on every bind so that a recycled row acts on its current
            // ticket.
            constraintLayout2.setOnClickListener(new ClickAction(21, selectionHolder, ticket));
            boolean first = ticket.isFirstInSegment;
            Drawable background;
            // Same four-way corner rule as the traveler rows: all corners for a lone row, top for
            // the first, bottom for the last, square in between.
            if (first && last) {
                background = ContextCompat.getDrawable(context3, DesignDrawable.background_white_or_charcoal_ripple_round);
            } else if (first) {
                background = ContextCompat.getDrawable(context3, DesignDrawable.background_white_or_charcoal_ripple_round_top);
            } else if (last) {
                background = ContextCompat.getDrawable(context3, DesignDrawable.background_white_or_charcoal_ripple_round_bottom);
            } else {
                background = ContextCompat.getDrawable(context3, DesignDrawable.background_white_or_charcoal_ripple);
            }
            constraintLayout2.setBackground(background);
        }
    }
}
