/*
 * Drives one RecyclerView adapter for several list screens. Each constructor fixes viewType,
 * stores that screen's callbacks (in mode 6, the row list and its listener) and, in every mode but
 * 6, switches stable ids on; every override then branches on viewType. Rows live in the items
 * ArrayList and change only through submitList, which diffs old rows against new ones before
 * dispatching updates. RecyclerView asks getItemViewType for the ordinal of a row's type enum.
 * onCreateViewHolder turns that ordinal back into the same enum to inflate and check the row
 * layout, and onBindViewHolder casts the row at that position to its item class and fills the
 * holder. Click and action handlers built during create and bind call back into the stored
 * callbacks, through each holder's listener. getSwipeDirections and getMovementFlags both return
 * per-row pixel sizes read from dimension resources.
 */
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
import ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection.item.FareNetworkTravelCardListItem;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection.item.InternationalTravelCardListItem;
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import ch.sbb.mobile.android.vnext.common.model.AccommodationIcon;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.SelectedPlace;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;
import ch.sbb.mobile.android.vnext.common.model.NotificationAction;
import kotlin.enums.EnumEntries;
import androidx.viewbinding.ViewBindings;
import io.reactivex.rxjava3.functions.Cancellable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

/**
 * One adapter class backs eight different list screens. The constructor that was called fixes
 * viewType at a value from 0 to 7, and every override switches on it. The modes are: 0 number
 * plates, 1 history rows (HistoryListItem), 2 explore rows, 3 ticket offers, 4 reservation groups,
 * 5 traveler selection, 6 ticket selection and 7 the tickets overview. Most switches reach mode 7
 * through their default branch. A new mode has to be added to every switch, including
 * getItemCount, getItemViewType and onCreateViewHolder. Otherwise it falls into the mode 7 code
 * and casts its rows to TicketsListItem. Modes 3, 5 and 6 came back from TicketingListAdapterLibrary,
 * out of the build: mode 3 (the ticket offers) with its class and trip type row (SWITCHES) left out,
 * mode 6 (the refund form's ticket picker), mode 5 (the traveler sheet's rows).
 */
public final class TicketingListAdapter extends SwipeCallback {

    /**
     * Set once by the chosen constructor and never changed afterwards. Each override's switch
     * reads it. Values that no case names reach the default branches, which treat every row as a
     * tickets overview item and every callbacks object as a TicketsListener.
     */
    public final int viewType;

    /**
     * Holds the constructor's callbacks object, which onCreateViewHolder casts to the mode's
     * callback type and hands to the holders. In mode 6 it holds the ticket row list instead, and
     * getItemCount, getItemViewType, the spacing methods and the mode 6 binder read their rows
     * from here.
     */
    public final Object dataSource;
    /**
     * The row list. submitList clears and refills this same ArrayList in place, so the reference
     * never changes after construction. In mode 6 it holds the TicketSelectionListener instead,
     * which onCreateViewHolder passes to ticket rows. Both fields are typed Object, so every read
     * casts to whatever type its mode stored.
     */
    public final Object items;

    /**
     * Mode 4, the reservation groups. Rows arrive later through submitList as ReservationItem2
     * values. The callbacks reach the header, leg and status box holders, and the status box
     * actions of legs and status rows call onStatusBoxClicked on the holder's listener.
     */
    public TicketingListAdapter(TicketingListAdapterCallbacks callbacks) {
        super();
        this.viewType = 4;
        this.dataSource = callbacks;
        this.items = new ArrayList<>();
        // setHasStableIds has to run before any observer is registered, because
        // RecyclerView.Adapter throws IllegalStateException once observers exist. Calling it in
        // the constructor guarantees that order. With stable ids on, getItemId for this mode
        // returns the row's position.
        this.setHasStableIds(true);
    }

    /**
     * Mode 3, the ticket offers. Rows are TicketOptionsItem values whose getId gives the stable
     * id. The object passed must also be a TicketOffersFragment, because the offer holders cast
     * their listener to that class, some when the row is bound and some when it is clicked.
     */
    public TicketingListAdapter(TicketOffersCallbacks callbacks) {
        super();
        this.viewType = 3;
        this.dataSource = callbacks;
        this.items = new ArrayList<>();
        this.setHasStableIds(true);
    }

    /**
     * Mode 6, back from TicketingListAdapterLibrary (the refund form's ticket picker,
     * TicketSelectionFragment). The row list is supplied here and never replaced by submitList.
     * Stable ids are not switched on, so getItemId for this mode uses the inherited implementation.
     */
    public TicketingListAdapter(List tickets, TicketSelectionListener listener) {
        super();
        this.viewType = 6;
        // Calling getClass on a null list throws NullPointerException. A null row list therefore
        // fails here at construction instead of at the first getItemCount.
        tickets.getClass();
        // In this mode the row list sits in dataSource and the listener in items. Every mode 6
        // branch below reads its rows from dataSource for that reason.
        this.dataSource = tickets;
        this.items = listener;
    }

    /**
     * Mode 5, back from TicketingListAdapterLibrary with the traveler sheet (TravelerSelectionFragment),
     * whose rows (TravelerListItem) it shows.
     */
    public TicketingListAdapter(TravelerSelectionHost callbacks) {
        super();
        this.viewType = 5;
        this.dataSource = callbacks;
        // Rows arrive through submitList as TravelerListItem values. getItemId uses each row's
        // getId. getMovementFlags gives an add-traveler button dp16 unless it is the first row.
        this.items = new ArrayList<>();
        this.setHasStableIds(true);
    }

    /**
     * Mode 7, the tickets overview, which every default branch serves. Rows are ItemIdentified
     * values, keyed by getItemId and typed by getKind. The TicketsListener goes to the check-in,
     * ticket, abo, international and button holders.
     */
    public TicketingListAdapter(TicketsListener callbacks) {
        super();
        this.viewType = 7;
        this.dataSource = callbacks;
        this.items = new ArrayList<>();
        this.setHasStableIds(true);
    }

    /**
     * Partial rebind for change payloads. Only mode 3 reads payloads. Every other mode, and mode 3
     * with an empty payload list, goes to the inherited three-argument bind. Each payload must be
     * a Bundle, or the cast below throws ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        switch (this.viewType) {
            case 3: {
                // The row is read from items at the adapter position. A payload therefore only
                // matches its row when submitList has already stored the list that produced it.
                ArrayList list0 = (ArrayList) this.items;
                if (payloads.isEmpty()) {
                    super.onBindViewHolder(holder, position, payloads);
                    return;
                }
                // Payloads are handled one at a time. Two bundles that each carry one of the two
                // keys bind the card twice, and a bundle with neither key leaves the row
                // untouched.
                for (Object payload : payloads) {
                    BaseBundle bundle = (Bundle) payload;
                    // Only a TicketGroupViewHolder may receive these keys: a selection or price
                    // change rebinds the card. (The selection change's animation helper and the
                    // CHANGE_SWITCHES rebind of the class and trip type row stand in no version:
                    // that row's item, TicketSwitchesItem, is nowhere.)
                    if (bundle.containsKey("CHANGE_SELECTED") || bundle.containsKey("CHANGE_PRICE")) {
                        ((TicketGroupViewHolder) holder).bind((TicketGroupItem) list0.get(position));
                    }
                }
                // Returning here skips the inherited bind. A payload-only update therefore changes
                // nothing beyond what TicketGroupViewHolder.bind writes.
                return;
            }
            default:
                super.onBindViewHolder(holder, position, payloads);
                return;
        }
    }

    /**
     * Mode 1, the ride history rows. Rows are ItemDescriptor values. The callbacks go to the
     * loading, past day, error and payment pending holders. setHasStableIds runs before items is
     * assigned here, which is harmless because nothing in between reads items.
     */
    public TicketingListAdapter(ScreenCallbacks callbacks) {
        super();
        this.viewType = 1;
        this.dataSource = callbacks;
        this.setHasStableIds(true);
        this.items = new ArrayList<>();
    }

    /**
     * Mode 2, the explore rows. The byte only tells this overload apart; the callbacks carry the
     * explore fragment.
     */
    public TicketingListAdapter(ScreenCallbacks callbacks, byte flag) {
        super();
        // Rows are ExploreListItem values. Stable ids combine each row's type with its key (see
        // getItemId). The callbacks reach the destination, location error and feedback holders,
        // and onAttachedToRecyclerView gives this mode its own grid layout manager.
        this.viewType = 2;
        this.dataSource = callbacks;
        this.items = new ArrayList<>();
        this.setHasStableIds(true);
    }

    /**
     * Mode 0, the number plates. Rows are PlateListItem values that carry their own ids. The
     * dialog is handed to the plate holders and, in onCreateViewHolder, wired directly to the add
     * button.
     */
    public TicketingListAdapter(PlateSelectionDialog callbacks) {
        super();
        this.viewType = 0;
        this.dataSource = callbacks;
        this.items = new ArrayList<>();
        this.setHasStableIds(true);
    }

    /**
     * Returns a pixel size per row, not a combination of direction flags. History and explore rows
     * get 0. Mode 6 ticket type headers get dp8 and every other mode 6 row gets 0. Every tickets
     * overview row except position 0 gets dp8, and every offer row gets dp8. Modes 0, 4 and 5 fall
     * to the inherited value. The size is read from the passed context's resources on each call,
     * so it follows that context's configuration.
     */
    @Override
    public int getSwipeDirections(int position, Context context) {
        int i = this.viewType;
        Object obj = this.items;
        // n stays 0 throughout this method. It is the value for rows that get no extra size.
        int n = 0;
        switch (i) {
            case 1:
                return n;
            // Destination rows that show tabs got the tab layout height plus 8 dp; this version's
            // DestinationItem shows no tabs, so every explore row gets 0.
            case 2:
                return n;
            // Mode 6 reads its rows from dataSource, not items. Example: rows [header, ticket,
            // ticket] give dp8, 0, 0.
            case 6:
                return ((TicketSelectionItem) ((List) this.dataSource).get(position)).getType() == TicketEntryType.TICKET_TYPE_HEADER
                        ? context.getResources().getDimensionPixelSize(TicketingDimen.dp8) : n;
            case 7:
                // Position 0 gets 0 whatever its row kind. With four rows the results are 0, dp8,
                // dp8, dp8.
                return position != 0 ? context.getResources().getDimensionPixelSize(TicketingDimen.dp8) : n;
            // Every offer row gets the dp8 value.
            case 3:
                return context.getResources().getDimensionPixelSize(TicketingDimen.dp8);
            default:
                return super.getSwipeDirections(position, context);
        }
    }

    /**
     * A second per-row pixel size, chosen per mode from the row type and position. Rows that match
     * no rule get 0. Most modes read dimension resources through the given context. Mode 2 instead
     * converts fixed dp values with DisplayUtils.dpToPx.
     */
    @Override
    public final int getMovementFlags(int position, Context context) {
        int i = this.viewType;
        Object obj = this.items;
        int n = 0;
        switch (i) {
            case 5:
                // Only an add-traveler button that is not the first row gets dp16. An add button
                // alone at position 0 gets 0, like every selectable or empty row.
                return position != 0 && ((TravelerListItem) ((ArrayList) obj).get(position)).getItemType() == TravelerListItemType.ADD_TRAVELER_BUTTON
                        ? context.getResources().getDimensionPixelSize(TicketingDimen.dp16) : n;
            case 1:
                // A pending payment row gets dp12 even at position 0. Any other row gets dp8
                // unless it is first. Example: [pending, header, day] yields dp12, dp8, dp8, and
                // [header, day] yields 0, dp8.
                if (((ItemDescriptor) ((ArrayList) obj).get(position)).getSpec() == EasyRideHistoryItemType.PAYMENT_PENDING) {
                    n = context.getResources().getDimensionPixelSize(EasyRideDimen.dp12);
                } else if (position > 0) {
                    n = context.getResources().getDimensionPixelSize(EasyRideDimen.dp8);
                }
                return n;
            case 0:
                // Only the add button row gets dp16. Plate rows get 0 at any position.
                return ((PlateListItem) ((ArrayList) obj).get(position)).getType() == PlateItemType.ADD_BUTTON
                        ? context.getResources().getDimensionPixelSize(TicketingDimen.dp16) : n;
            case 2:
                // Position 0 gets 32 dp plus 8 dp, each converted and cast to int separately. At
                // density 2.75 that is 88 + 22 = 110 px. The first row gets this whatever its
                // type.
                if (position == 0) {
                    n = (int) DisplayUtils.dpToPx(32, context) + (int) DisplayUtils.dpToPx(8, context);
                } else if (((ExploreListItem) ((ArrayList) obj).get(position)).getType() == ExploreItemType.ORIGIN) {
                    n = (int) DisplayUtils.dpToPx(24, context);
                }
                return n;
            case 3: {
                // Section headers get dp8 and error rows dp16, with no exception for position 0.
                // Travelers, groups, dates, coupons and the other offer rows get 0.
                TicketOptionsItemType itemType = ((TicketOptionsItem) ((ArrayList) obj).get(position)).getType();
                if (itemType == TicketOptionsItemType.SECTION_HEADER) {
                    n = context.getResources().getDimensionPixelSize(TicketingDimen.dp8);
                } else if (itemType == TicketOptionsItemType.ERROR) {
                    n = context.getResources().getDimensionPixelSize(TicketingDimen.dp16);
                }
                return n;
            }
            case 4: {
                ArrayList list = (ArrayList) obj;
                // Position 0 gets 0 even when it is a header. Later headers and status boxes both
                // get dp16, and legs get 0. Example: [header, leg, leg, header] gives 0, 0, 0,
                // dp16.
                if (position != 0) {
                    if (((ReservationItem2) list.get(position)).getType() == ReservationItemType.HEADER) {
                        n = context.getResources().getDimensionPixelSize(TicketingDimen.dp16);
                    } else if (((ReservationItem2) list.get(position)).getType() == ReservationItemType.STATUS_BOX) {
                        n = context.getResources().getDimensionPixelSize(TicketingDimen.dp16);
                    }
                }
                return n;
            }
            case 6: {
                // Same rule as mode 4, over the rows in dataSource. After position 0, ticket type
                // headers and photo-or-document buttons get dp16. Ticket rows always get 0.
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
            // Tickets overview. Headers and date headers from position 2 on get dp8. Positions 0
            // and 1 get 0 whatever they hold. Example: [row, header, ticket, date header] gives 0,
            // 0, 0, dp8.
            default: {
                ArrayList list = (ArrayList) obj;
                if (position > 1) {
                    if (((ItemIdentified) list.get(position)).getKind() == ListItemType.HEADER) {
                        n = context.getResources().getDimensionPixelSize(TicketingDimen.dp8);
                    } else if (((ItemIdentified) list.get(position)).getKind() == ListItemType.DATE_HEADER) {
                        n = context.getResources().getDimensionPixelSize(TicketingDimen.dp8);
                    }
                }
                return n;
            }
        }
    }

    /**
     * Counts the current mode's rows. Mode 6 counts the list in dataSource. Every other mode
     * counts the items list, which stays empty until the first submitList.
     */
    @Override
    public final int getItemCount() {
        int n;
        switch (this.viewType) {
            case 0:
                n = ((ArrayList) this.items).size();
                break;
            case 1: {
                n = ((ArrayList) this.items).size();
                break;
            }
            case 2:
                n = ((ArrayList) this.items).size();
                break;
            case 4: {
                n = ((ArrayList) this.items).size();
                break;
            }
            case 6: {
                // The mode 6 list is the one passed to the constructor. Its size only changes if
                // the caller changes that list, and no notification follows from this class when
                // it does.
                n = ((List) this.dataSource).size();
                break;
            }
            default: {
                n = ((ArrayList) this.items).size();
            }
        }
        return n;
    }

    /**
     * Stable id per row. Modes 0, 3, 5 and 7 take the id the row carries. Modes 1 and 2 pack the
     * row type and the row key into one long. Mode 4 uses the position, and mode 6, whose stable
     * ids are off, gets the inherited value.
     */
    @Override
    public long getItemId(int position) {
        int i = this.viewType;
        Object obj = this.items;
        long l;
        int key;
        switch (i) {
            case 0:
                return ((PlateListItem) ((ArrayList) obj).get(position)).getId();
            case 1: {
                ItemDescriptor historyItem = (ItemDescriptor) ((ArrayList) obj).get(position);
                // The item type goes into the upper bits so keys of different types never collide.
                l = (long) historyItem.getSpec().ordinal() << 48;
                key = historyItem.getIndex();
                return l + key;
            }
            case 2: {
                ExploreListItem exploreItem = (ExploreListItem) ((ArrayList) obj).get(position);
                // Same packing for explore rows, with the row's key as the low part. Reordering
                // ExploreItemType's constants changes every explore id.
                l = (long) exploreItem.getType().ordinal() << 48;
                key = exploreItem.getKey();
                return l + key;
            }
            case 5:
                return ((TravelerListItem) ((ArrayList) obj).get(position)).getId();
            case 3:
                return ((TicketOptionsItem) ((ArrayList) obj).get(position)).getId();
            case 4:
                // Reservation rows use their position as id, so a row that moves gets a different
                // id.
                return position;
            case 7:
                return ((ItemIdentified) ((ArrayList) obj).get(position)).getItemId();
            default:
                return super.getItemId(position);
        }
    }

    /**
     * The view type is the ordinal of the row's type enum, and onCreateViewHolder decodes it with
     * the same enum's getEntries list. Each mode's two switches must therefore use the same enum.
     * View type values from different modes overlap, which is harmless because one adapter
     * instance serves one mode.
     */
    @Override
    public final int getItemViewType(int position) {
        int i = this.viewType;
        Object obj = this.items;
        switch (i) {
            case 0: {
                return ((PlateListItem) ((ArrayList) obj).get(position)).getType().ordinal();
            }
            case 1: {
                return ((ItemDescriptor) ((ArrayList) obj).get(position)).getSpec().ordinal();
            }
            case 2: {
                return ((ExploreListItem) ((ArrayList) obj).get(position)).getType().ordinal();
            }
            case 3: {
                return ((TicketOptionsItem) ((ArrayList) obj).get(position)).getType().ordinal();
            }
            case 4: {
                return ((ReservationItem2) ((ArrayList) obj).get(position)).getType().ordinal();
            }
            case 5: {
                TravelerListItem travelerListItem = (TravelerListItem) ((ArrayList) obj).get(position);
                TravelerListItemType itemType = travelerListItem.getItemType();
                return itemType.ordinal();
            }
            case 6: {
                // Mode 6 again reads dataSource. The ordinal indexes TicketEntryType in
                // onCreateViewHolder.
                return ((TicketSelectionItem) ((List) this.dataSource).get(position)).getType().ordinal();
            }
            default:
                // Mode 7 returns the ordinal of the row's getKind, which onCreateViewHolder
                // decodes with ListItemType.getEntries.
                return ((ItemIdentified) ((ArrayList) obj).get(position)).getKind().ordinal();
        }
    }

    /**
     * Replaces the rows with list and animates the change. The diff runs synchronously on the
     * calling thread, against a copy of the current rows. The live list is then cleared and
     * refilled, and only after that are the updates dispatched, so getItemCount already reports
     * the new size when RecyclerView handles the notifications. Explore rows are matched by
     * ExploreItemMatcher, all other modes by TicketItemMatcher.
     */
    public void submitList(List list) {
        int i = this.viewType;
        Object obj = this.items;
        // A null list throws NullPointerException here, before anything has changed.
        list.getClass();
        switch (i) {
            case 2: {
                ArrayList current;
                // true turns on move detection. It costs extra time on large lists, but a
                // reordered row is reported as a move instead of a removal plus an insertion.
                androidx.recyclerview.widget.DiffUtil.DiffResult diff = androidx.recyclerview.widget.DiffUtil.calculateDiff(
                        new ListDiffCallback(new ArrayList(current = (ArrayList) obj), list, ExploreItemMatcher.INSTANCE), true);
                // The diff result was fully computed before this point, so clearing the live list
                // does not disturb it. The new list's elements are copied in rather than its
                // reference kept, so later changes to the caller's list do not alter the adapter's
                // row count or order.
                current.clear();
                current.addAll(list);
                diff.dispatchUpdatesTo(this);
                return;
            }
            default: {
                ArrayList current;
                androidx.recyclerview.widget.DiffUtil.DiffResult diff = androidx.recyclerview.widget.DiffUtil.calculateDiff(
                        new ListDiffCallback(new ArrayList(current = (ArrayList) obj), list, TicketItemMatcher.INSTANCE), true);
                current.clear();
                current.addAll(list);
                diff.dispatchUpdatesTo(this);
                return;
            }
        }
    }

    /**
     * Mode 3 returns before the inherited attach. Mode 2 installs its own layout manager. Every
     * other mode keeps the inherited behaviour.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        switch (this.viewType) {
            // Offer mode skips the inherited attach; onDetachedFromRecyclerView does the same.
            case 3:
                return;
            case 2: {
                recyclerView.getClass();
                // The grid is built from the RecyclerView's own context. Any layout manager set
                // before attachment, for instance in XML, is replaced. The span lookup receives
                // this adapter, from which it decides each position's span size.
                GridLayoutManager responsiveGridLayoutManager = new ResponsiveGridLayoutManager(
                        Objects.requireNonNull(recyclerView.getContext()), null, 0, 0);
                responsiveGridLayoutManager.setSpanSizeLookup(new ExploreSpanSizeLookup(this));
                // The layout manager is set on every attach, so attaching the adapter again builds
                // a fresh grid.
                recyclerView.setLayoutManager(responsiveGridLayoutManager);
                return;
            }
            default: {
                super.onAttachedToRecyclerView(recyclerView);
                return;
            }
        }
    }

    /**
     * Full bind for one row. Each mode casts the row at the position to its item class and the
     * holder to the holder class onCreateViewHolder built for that type, then writes every view
     * that depends on the row. Views are reset as well as set (visibility, listeners, images,
     * ids), because a holder is recycled across rows of the same type. Modes 5 and 6 hand off to
     * private binders.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = this.viewType;
        // emptyList is the default status list for abo cards. Only two abo kinds replace it
        // further down.
        List emptyList = CollectionsKt.emptyList();
        // Android view visibility values: 4 is View.INVISIBLE and 8 is View.GONE. The literal 0
        // used throughout is View.VISIBLE.
        int invisible = 4;
        int gone = 8;
        Object items = this.items;
        // An image resource of 0 clears the image. Reservation headers without a type use it.
        int noIcon = 0;

        switch (type) {
            case 5:
                bindTravelerItem(holder, position);
                return;
            case 6:
                bindTicketSelectionItem(holder, position);
                return;
            case 3: {
                // The row's getType must match the holder built for its view type, or the casts
                // below throw ClassCastException.
                TicketOptionsItem offerItem = (TicketOptionsItem) ((ArrayList) items).get(position);
                // LIMBO and BUY_YOUR_TICKET_BEFORE_BOARDING_THE_TRAIN rows bind nothing.
                switch (offerItem.getType()) {
                    case TRAVELERS: {
                        TravelersViewHolder travelersHolder = (TravelersViewHolder) holder;
                        ((TravelerBar) travelersHolder.binding.secondView).bindTravelers(((TravelersItem) offerItem).travelers);
                        // Its edit click opens the traveler sheet over the offers (the lambda class of
                        // another version, EditClick kind 29, stands nowhere).
                        ((TravelerBar) travelersHolder.binding.secondView).setOnEditClickListener(() -> {
                            ((TicketOffersFragment) travelersHolder.listener).openTravelerSelection();
                            // The bar takes a Kotlin function type, hence the Unit return. The
                            // holder's listener is cast to TicketOffersFragment when the edit
                            // click fires, not at bind time.
                            return kotlin.Unit.INSTANCE;
                        });
                        break;
                    }
                    case SECTION_HEADER:
                        ((SectionHeaderViewHolder) holder).binding.secondView.setText(((SectionHeaderItem) offerItem).title);
                        break;
                    case TICKET_GROUP:
                        ((TicketGroupViewHolder) holder).bind((TicketGroupItem) offerItem);
                        break;
                    case EMPTY_REASON: {
                        EmptyReasonViewHolder reasonHolder = (EmptyReasonViewHolder) holder;
                        // The listener is cast at bind time here. A callbacks object that is not a
                        // TicketOffersFragment therefore fails as soon as an empty reason row is
                        // bound.
                        TicketOffersFragment reasonFragment = (TicketOffersFragment) reasonHolder.listener;
                        ((StatusBoxView) reasonHolder.binding.secondView).bind(((EmptyReasonItem) offerItem).status, action -> {
                            // Each action reported by the status box goes to the fragment
                            // unchanged.
                            reasonFragment.handleNotificationAction(action);
                            return kotlin.Unit.INSTANCE;
                        });
                        break;
                    }
                    // The date is formatted with the short weekday pattern and passed to
                    // label_valid_date as its only argument; the edit button opens the date picker.
                    case TRAVEL_DATE: {
                        TravelDateViewHolder dateHolder = (TravelDateViewHolder) holder;
                        QuadViewBinding binding = dateHolder.binding;
                        Context context = binding.secondView.getContext();
                        String date = DateTimeUtils.formatDateLocalized(((TravelDateItem) offerItem).date, DatePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR, context);
                        ((TextView) binding.fourthView).setText(context.getString(TicketingString.label_valid_date, date));
                        // The click goes on the binding's second view, not on the row root. Each
                        // bind replaces the previous listener with a new one.
                        binding.secondView.setOnClickListener(v -> ((TicketOffersFragment) dateHolder.listener).openTravelDatePicker());
                        break;
                    }
                    case ADD_COUPON:
                        ((AddCouponViewHolder) holder).binding.secondView.setText(((AddCouponItem) offerItem).label);
                        break;
                    case ERROR: {
                        TicketOptionsErrorViewHolder errorHolder = (TicketOptionsErrorViewHolder) holder;
                        TicketOffersFragment errorFragment = (TicketOffersFragment) errorHolder.listener;
                        // The row's error is shown with a retry that reloads every offer through
                        // the fragment, which is cast at bind time.
                        ErrorView.showError((ErrorView) errorHolder.binding.firstView, ((TicketOffersErrorItem) offerItem).error, () -> {
                            errorFragment.reloadOffers();
                            return kotlin.Unit.INSTANCE;
                        }, 2);
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            case 1: {
                // getClass on the holder throws NullPointerException for a null holder, before any
                // cast runs. The same check opens the other mode branches.
                holder.getClass();
                ItemDescriptor historyItem = (ItemDescriptor) ((ArrayList) items).get(position);
                // The row's getSpec decides both the holder class and the item subclass each
                // branch casts to.
                EasyRideHistoryItemType eventType = historyItem.getSpec();
                switch (eventType) {
                    case LOADING: {
                        HistoryLoadingViewHolder loadingHolder = (HistoryLoadingViewHolder) holder;
                        LoadingItem loadingItem = (LoadingItem) historyItem;
                        LoadingRowBinding binding = loadingHolder.binding;
                        // With accessibility on, the row swaps which of the binding's two views is
                        // visible and gets a click listener built from the binding and the holder.
                        // Without it the listener is removed, so a recycled row does not keep the
                        // click of the row it showed before.
                        if (loadingItem.isAccessibilityEnabled) {
                            binding.fourthView.setVisibility(8);
                            binding.thirdView.setVisibility(0);
                            loadingHolder.itemView.setOnClickListener(new ClickListener2(13, binding, loadingHolder));
                            break;
                        }
                        binding.fourthView.setVisibility(0);
                        binding.thirdView.setVisibility(8);
                        loadingHolder.itemView.setOnClickListener(null);
                        break;
                    }
                    case PAST_TRIP_DAY: {
                        PastTripDayViewHolder dayHolder = (PastTripDayViewHolder) holder;
                        PastTripDayItem dayItem = (PastTripDayItem) historyItem;
                        SextViewBinding binding = dayHolder.binding;
                        View root = (ConstraintLayout) binding.secondView;
                        TextView statusView = (TextView) binding.sixthView;
                        TextView currencyView = (TextView) binding.firstView;
                        // The card root receives a fresh click listener carrying this day's item,
                        // replacing the one from the previously shown row.
                        Context context = root.getContext();
                        ((ConstraintLayout) binding.secondView).setOnClickListener(new ClickListener2(18, dayHolder, dayItem));
                        TextView dayTitle = (TextView) binding.fourthView;
                        DateTimeUtils formatter = DateTimeUtils.INSTANCE;
                        InvoiceSummaryDto invoice = dayItem.invoiceSummaryDto;
                        // The day is formatted with the long weekday pattern for the row's
                        // context. The total, currency and payment status come from the same
                        // invoice summary.
                        LocalDate date = invoice.getDay();
                        PriceBigDecimal price = invoice.getTotalAmount();
                        DatePattern pattern = DatePattern.PATTERN_WEEKDAY_LONG_DAY_MONTH_YEAR;
                        context.getClass();
                        dayTitle.setText(DateTimeUtils.format(date, pattern, context));
                        TextView priceView = (TextView) binding.fifthView;
                        // A null total still formats, as zero through MoneyFormatter.orZero, but
                        // the price view is then hidden.
                        priceView.setText(MoneyFormatter.format(MoneyFormatter.orZero(price)));
                        priceView.setVisibility(price != null ? 0 : 8);
                        currencyView.setText(invoice.getCurrency());
                        CharSequence text = priceView.getText();
                        text.getClass();
                        // The currency follows the price view's text, read back after it was set,
                        // not the price view's visibility. Any non-empty formatted text keeps the
                        // currency visible.
                        currencyView.setVisibility(text.length() > 0 ? 0 : 8);
                        // The status title and colour both come from the invoice's PaymentStatus.
                        // The alert icon shows only for PAYMENT_PENDING and is gone for every
                        // other status.
                        PaymentStatus status = invoice.getPaymentStatus();
                        TextViewUtils.setTextOrGone(statusView, context.getString(status.getPrimaryTitle()));
                        statusView.setTextColor(context.getColor(status.getColor()));
                        ((ImageView) binding.thirdView).setVisibility(status == PaymentStatus.PAYMENT_PENDING ? 0 : 8);
                        break;
                    }
                    case HEADER: {
                        HistoryHeaderViewHolder headerHolder = (HistoryHeaderViewHolder) holder;
                        HistoryHeaderItem headerItem = (HistoryHeaderItem) historyItem;
                        LocalDate localDate = headerItem.month;
                        TextRowBinding binding = headerHolder.binding;
                        // Rows flagged hideTitle hide the month title. The others show it with the
                        // full month name and year.
                        if (headerItem.hideTitle) {
                            binding.secondView.setVisibility(8);
                        } else {
                            binding.secondView.setVisibility(0);
                            TextView textView4 = binding.secondView;
                            DateTimeUtils formatter = DateTimeUtils.INSTANCE;
                            DatePattern pattern = DatePattern.PATTERN_MONTH_FULL_NAME_YEAR;
                            Context context4 = binding.firstView.getContext();
                            context4.getClass();
                            textView4.setText(DateTimeUtils.format(localDate, pattern, context4));
                        }
                        // The content description is set even when the title is hidden. It is
                        // built from the month date, not from the visible text.
                        View textView5 = binding.secondView;
                        DateTimeUtils formatter = DateTimeUtils.INSTANCE;
                        textView5.setContentDescription(DateTimeUtils.describeForAccessibility(localDate));
                        break;
                    }
                    case ERROR: {
                        HistoryErrorViewHolder errorHolder = (HistoryErrorViewHolder) holder;
                        HistoryErrorItem errorItem = (HistoryErrorItem) historyItem;
                        ErrorRowBinding binding = errorHolder.binding;
                        Context context5 = binding.firstView.getContext();
                        TextView textView5 = binding.fourthView;
                        UiError uiError = errorItem.error;
                        context5.getClass();
                        textView5.setText(uiError.getErrorTitle(context5));
                        binding.thirdView.setText(uiError.getErrorMessage(context5));
                        String str2 = uiError.getCode();
                        TextView textView6 = binding.secondView;
                        // The code line appears only when the error carries a code. Otherwise it
                        // is hidden, so a recycled row does not show the previous error's code.
                        if (str2 != null) {
                            textView6.setText(context5.getString(EasyRideString.error_code, str2));
                            textView6.setVisibility(0);
                        } else {
                            textView6.setVisibility(8);
                        }
                        // The accessibility event is sent at bind time, so every rebind of an
                        // announcing error row sends it again.
                        if (errorItem.announce) {
                            errorHolder.itemView.sendAccessibilityEvent(128);
                        }
                        break;
                    }
                    case PAYMENT_PENDING: {
                        PaymentPendingViewHolder pendingHolder = (PaymentPendingViewHolder) holder;
                        PaymentPendingItem pendingItem = (PaymentPendingItem) historyItem;
                        TripleViewBinding binding = pendingHolder.binding;
                        Context context = ((RoundConstraintLayout) binding.secondView).getContext();
                        SbbPaymentMethodsStackView sbbPaymentMethodsStackView = (SbbPaymentMethodsStackView) binding.thirdView;
                        MaterialButton materialButton = (MaterialButton) binding.firstView;
                        // The stack shows as many payment methods as the item reports. The same
                        // count decides the wobble below.
                        int actual = pendingItem.numberOfPaymentMethods;
                        sbbPaymentMethodsStackView.setNumberOfPaymentMethods(actual);
                        PaymentMethodInfo.B2C paymentMethod = pendingItem.paymentMethod;
                        PaymentMethodType normal;
                        // With a typed payment method, the stack shows it on top and the content
                        // description names it. With no method, or a method whose type is null,
                        // the top is cleared and the description asks for a preferred method.
                        if (paymentMethod != null && (normal = paymentMethod.type) != null) {
                            sbbPaymentMethodsStackView.setTopPaymentMethod(normal);
                            sbbPaymentMethodsStackView.setContentDescription(context.getString(
                                    EasyRideString.accessibility_payment_method_stack_selected,
                                    context.getString(normal.getNameResourceId())));
                        } else {
                            sbbPaymentMethodsStackView.setTopPaymentMethod(null);
                            sbbPaymentMethodsStackView.setContentDescription(
                                    context.getString(EasyRideString.label_choosePreferredPaymentMethod));
                        }
                        // The button text embeds the pending amount, formatted with the CHF unit.
                        materialButton.setText(context.getString(EasyRideString.easyride_settle_outstanding_payment_button,
                                MoneyFormatter.formatWithUnit("CHF", pendingItem.amount)));
                        // While a charge is in progress the stack stops wobbling and is disabled.
                        // The bind ends before the click listeners below are set, so this state
                        // adds no new listeners.
                        if (pendingItem.immediateChargeInProgress) {
                            // (ButtonStyles.setHighlighted, the button's red highlight, stands in no version.)
                            sbbPaymentMethodsStackView.setWobbling(false);
                            sbbPaymentMethodsStackView.setEnabled(false);
                            break;
                        }
                        // Wobbling needs both the item's startWobbling flag and more than one
                        // method. With actual = 1 the stack stays still even when startWobbling is
                        // true. The stack is enabled again for rows that are not charging.
                        sbbPaymentMethodsStackView.setWobbling(pendingItem.startWobbling && actual > 1);
                        sbbPaymentMethodsStackView.setEnabled(true);
                        // ButtonClick kind 25 (ClickDispatcher2Library kind 25 in another version) and
                        // this row's kind 21 stand in no version: the button charges the amount with
                        // the stored payment method, or first opens the payment method selection to
                        // charge with the chosen one; the stack opens the selection.
                        EasyRideDailyHistoryFragment historyFragment = (EasyRideDailyHistoryFragment) pendingHolder.listener.fragment;
                        materialButton.setOnClickListener(v -> {
                            // The lambda decides from paymentMethod as captured in this bind, not
                            // from its value at click time. A changed method takes effect only
                            // after the row is rebound.
                            if (paymentMethod == null) {
                                historyFragment.openPaymentMethodSelection(true);
                            } else {
                                historyFragment.getPaymentViewModel().startImmediateCharge();
                            }
                        });
                        // The stack's click stops the wobble first, then opens the method
                        // selection with false.
                        sbbPaymentMethodsStackView.setOnClickListener(v -> {
                            sbbPaymentMethodsStackView.setWobbling(false);
                            historyFragment.openPaymentMethodSelection(false);
                        });
                        break;
                    }
                    default:
                        // Any type other than the five handled above goes to
                        // Assertions.unreachable.
                        Assertions.unreachable();
                        break;
                }
                return;
            }
            case 0: {
                holder.getClass();
                PlateListItem listItem = (PlateListItem) ((ArrayList) items).get(position);
                // Only PlateItem rows are bound here. The add button row was set up completely
                // when it was created.
                if (listItem instanceof PlateItem) {
                    ItemViewHolder3 plateHolder = (ItemViewHolder3) holder;
                    PlateItem plateItem = (PlateItem) listItem;
                    boolean b = plateItem.selected;
                    plateHolder.item = plateItem;
                    IconLabelsBinding binding = plateHolder.binding;
                    TextView textView = binding.fourthView;
                    TextView textView2 = binding.thirdView;
                    NumberPlateModel model = plateItem.plate;
                    textView.setText(model.getNumberPlate());
                    String str = model.getDescription();
                    // The description line shows only for a non-null, non-blank description.
                    // Whitespace-only text hides it.
                    if (str != null && !StringsKt.isBlank(str)) {
                        textView2.setVisibility(0);
                        textView2.setText(str);
                    } else {
                        textView2.setVisibility(8);
                    }
                    // The checkmark shows only on the selected plate, and its visibility is reset
                    // on every bind.
                    binding.secondView.setVisibility(b ? 0 : 8);
                    TextView plateNumber = binding.fourthView;
                    // setTextAppearance runs before setTypeface because a text appearance can
                    // carry its own typeface. The explicit bold or light font set afterwards
                    // therefore wins. Both branches reapply the same appearance, so a recycled row
                    // always starts from the same style.
                    if (b) {
                        plateNumber.setTextAppearance(ch.sbb.mobile.android.vnext.R.style.SbbTextView_SmallTitle);
                        plateNumber.setTypeface(plateNumber.getResources().getFont(ch.sbb.mobile.android.vnext.R.font.sbbweb_bold));
                    } else {
                        plateNumber.setTextAppearance(ch.sbb.mobile.android.vnext.R.style.SbbTextView_SmallTitle);
                        plateNumber.setTypeface(plateNumber.getResources().getFont(ch.sbb.mobile.android.vnext.R.font.sbbweb_light));
                    }
                }
                return;
            }
            case 2: {
                ArrayList list5 = (ArrayList) items;
                holder.getClass();
                // Explore rows are dispatched by holder class, not by the row's type. Each branch
                // fetches and casts the row itself.
                if (holder instanceof DestinationViewHolder) {
                    DestinationViewHolder destinationHolder = (DestinationViewHolder) holder;
                    Object obj4 = list5.get(position);
                    obj4.getClass();
                    DestinationItem itemCity = (DestinationItem) obj4;
                    // The holder records the image key of the row it now shows.
                    destinationHolder.imageKey = itemCity.imageKey;
                    QuintViewBinding binding = destinationHolder.binding;
                    TextView textView4 = (TextView) binding.thirdView;
                    ImageView imageView5 = (ImageView) binding.fourthView;
                    textView4.setText(itemCity.place.displayName);
                    // The card's subtitle is the destination's subtitle, which the view model
                    // keeps as scheduledAt.
                    ((TextView) binding.firstView).setText(itemCity.getScheduledAt());
                    PriceModel price = itemCity.price;
                    PriceTagBinding priceTag = (PriceTagBinding) binding.fifthView;
                    // With a price, the tag text is set and the tag shown again (a recycled card
                    // may have hidden it). Without one, the tag container is hidden.
                    if (price != null) {
                        priceTag.firstView.setVisibility(0);
                        priceTag.secondView.setText(PriceModel.formatDisplay(price, 3));
                    } else {
                        priceTag.firstView.setVisibility(8);
                    }
                    ((RoundConstraintLayout) binding.secondView).setOnClickListener(new DestinationClick(destinationHolder, itemCity));
                    // The image keeps the layout's ratio: this version's DestinationItem carries
                    // no aspect ratio of its own.
                    // Any image load still running for the previous row is cancelled, and the image
                    // is cleared, before the new load starts. A recycled card therefore neither
                    // shows the old picture nor receives it late.
                    Job imageJob = destinationHolder.imageJob;
                    // A cancelled job that has already finished is unaffected. A null job means
                    // this holder has never started a load.
                    if (imageJob != null) {
                        imageJob.cancel(null);
                    }
                    imageView5.setImageDrawable(null);
                    // host.fragment must be the explore home fragment, and it must have a view:
                    // getViewLifecycleOwner throws IllegalStateException otherwise. The load runs
                    // in that view's lifecycle scope, so destroying the view cancels it.
                    LifecycleOwner lifecycle = ((ExploreHomeFragment) destinationHolder.host.fragment).getViewLifecycleOwner();
                    lifecycle.getClass();
                    destinationHolder.imageJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycle),
                            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new LoadImageBlock(destinationHolder, itemCity, binding, null, 26));
                } else if (holder instanceof OriginViewHolder) {
                    OriginViewHolder originHolder = (OriginViewHolder) holder;
                    Object obj5 = list5.get(position);
                    obj5.getClass();
                    OriginItem origin = (OriginItem) obj5;
                    String cityName = origin.origin;
                    TextView textView7 = originHolder.binding.secondView;
                    // The first origin row reads as offers from the city. Every later origin row
                    // reads as more offers from it.
                    boolean with = origin.first;
                    View view7 = originHolder.itemView;
                    textView7.setText(with ? view7.getContext().getString(MainString.explore_offers_from, cityName)
                            : view7.getContext().getString(MainString.explore_more_offers_from, cityName));
                } else if (!(holder instanceof LocationErrorViewHolder) && holder instanceof FeedbackViewHolder) {
                    FeedbackViewHolder feedbackHolder = (FeedbackViewHolder) holder;
                    Object obj7 = list5.get(position);
                    obj7.getClass();
                    boolean bool = ((FeedbackItem) obj7).open;
                    SextViewBinding buttonView = feedbackHolder.binding;
                    View view9 = (ImageButton) buttonView.fourthView;
                    TextView textView8 = (TextView) buttonView.firstView;
                    TextView textView9 = (TextView) buttonView.fifthView;
                    View view10 = (MaterialButton) buttonView.thirdView;
                    // The close button's listener is set on every bind, whether the card is open
                    // or closed.
                    view9.setOnClickListener(new FeedbackClick(feedbackHolder, 0));
                    // An open card wires the feedback button and shows the request texts. A closed
                    // card shows the thanks texts and sets no new listener on the button, which is
                    // hidden below.
                    if (bool) {
                        view10.setOnClickListener(new FeedbackClick(feedbackHolder, 1));
                        textView9.setText(MainString.explore_feedback_card_title);
                        textView8.setText(MainString.ipv_feedback_card_subtitle);
                    } else {
                        textView9.setText(MainString.ipv_feedback_card_title_thanks);
                        textView8.setText(MainString.ipv_feedback_confirmation_description);
                    }
                    // The button shows only while the card is open, and the checkmark only once it
                    // is closed.
                    view10.setVisibility(bool ? 0 : 8);
                    ((ImageView) buttonView.sixthView).setVisibility(!bool ? 0 : 8);
                }
                return;
            }
            case 4: {
                holder.getClass();
                ReservationItem2 reservationItem = (ReservationItem2) ((ArrayList) items).get(position);
                // Reservation rows are dispatched by holder class. The row at the position must be
                // the ReservationItem2 subclass that matches the holder.
                if (holder instanceof ReservationHeaderViewHolder) {
                    ReservationHeaderViewHolder headerHolder = (ReservationHeaderViewHolder) holder;
                    reservationItem.getClass();
                    HeaderItem2 headerItem = (HeaderItem2) reservationItem;
                    PriceModel price = headerItem.price;
                    SextViewBinding binding = headerHolder.binding;
                    View icon = (ImageView) binding.thirdView;
                    ReservationType reservationType = headerItem.type;
                    // Without a reservation type the icon is gone and its image is set to 0, which
                    // clears a recycled icon.
                    icon.setVisibility(reservationType != null ? 0 : gone);
                    ((ImageView) binding.thirdView).setImageResource(reservationType != null ? reservationType.getIcon() : noIcon);
                    ((TextView) binding.fifthView).setText(headerItem.title);
                    // Currency and price receive null when the header has no price, clearing text
                    // left from a previous row. The root takes the header's test id.
                    TextViewUtils.setTextOrGone((TextView) binding.sixthView, headerItem.subtitle);
                    ((TextView) binding.firstView).setText(price != null ? price.getCurrency() : null);
                    ((TextView) binding.fourthView).setText(price != null ? PriceModel.formatDisplay(price, 3) : null);
                    ((RoundConstraintLayout) binding.secondView).setId(headerItem.testRobotId);
                } else {
                    if (holder instanceof ReservationLegViewHolder) {
                        // Binds a leg in this order: checkbox and title, optional subtitle with
                        // occupancy, status box, automatic placement, choose text, accommodation
                        // icons, chosen places per coach, details chevron, last-leg rounding.
                        // Later steps read visibilities and text set by earlier ones, so the order
                        // must be kept.
                        ReservationLegViewHolder legHolder = (ReservationLegViewHolder) holder;
                        LayoutInflater inflater = legHolder.inflater;
                        reservationItem.getClass();
                        TabItem legItem = (TabItem) reservationItem;
                        Context context = legHolder.context;
                        BerthType berthType = legItem.berthType;
                        SeatType seatType = legItem.seatType;
                        AreaType areaType = legItem.areaType;
                        // The holder records the position and item of this bind.
                        legHolder.boundPosition = position;
                        legHolder.item = legItem;
                        ReservationItem resource = legItem.reservation;
                        ReservationLegBinding binding = legHolder.binding;
                        View legContent = binding.legContent;
                        ReservationWagonInformationView automaticPlacementView = binding.automaticPlacementView;
                        ImageView occupancyView = binding.occupancy;
                        LinearLayout accommodations = binding.accommodations;
                        TextView chooseReservationText = binding.chooseReservationText;
                        RoundFrameLayout root = binding.root;
                        StatusBoxView statusBoxView = binding.unselectedStatusBox;
                        LinearLayout reservationsContainer = binding.reservationsContainer;
                        // A disabled reservation makes the leg content unclickable and disables
                        // the checkbox, which still shows the selection state.
                        boolean clickable = resource.getEnabled();
                        ReservationType reservationType = resource.getType();
                        boolean graphical = resource.getHasGraphicalReservation();
                        InternationalTicketAccommodationPreferences preferences = resource.getAccommodation();
                        legContent.setClickable(clickable);
                        SbbCheckbox checkbox = binding.checkbox;
                        boolean selected = resource.selected;
                        checkbox.setChecked(selected);
                        boolean enabled = resource.getEnabled();
                        checkbox.setEnabled(enabled);
                        ConnectionTitleLineView legTitle = binding.legTitle;
                        // The title stays enabled for a selected leg even when the reservation is
                        // disabled. Selection also switches it to the bold style.
                        legTitle.setEnabled(enabled || selected);
                        legTitle.setText(resource.getTitle());
                        legTitle.applyTextStyle(selected ? ch.sbb.mobile.android.vnext.R.style.SbbTextView_Bold_Medium : ch.sbb.mobile.android.vnext.R.style.SbbTextView_Medium);
                        ReservationLegSubtitle subtitle = resource.getSubtitle();
                        // The subtitle is kept only for SHOW_ALWAYS, or for SHOW_IF_SELECTED on a
                        // selected leg. Example: SHOW_IF_SELECTED with selected false clears it,
                        // which hides the subtitle text, the occupancy icon and its description
                        // below.
                        if (subtitle != null) {
                            ReservationSubtitleDisplayMode displayMode = subtitle.getDisplayMode();
                            if (displayMode != ReservationSubtitleDisplayMode.SHOW_ALWAYS
                                    && (displayMode != ReservationSubtitleDisplayMode.SHOW_IF_SELECTED || !selected)) {
                                subtitle = null;
                            }
                        } else {
                            subtitle = null;
                        }
                        TextView subtitleView = binding.subtitle;
                        String subtitleText;
                        // When the kept subtitle has no text, its fallback text is shown. With no
                        // subtitle, setTextOrGone gets null.
                        // (text = the reservation hint, fallback = the leg duration: the two texts
                        // ReservationLegSubtitle carries; judgment call)
                        if (subtitle == null || (subtitleText = subtitle.getReservationHint()) == null) {
                            if (subtitle != null) {
                                subtitleText = subtitle.getDuration();
                            } else {
                                subtitleText = null;
                            }
                        }
                        TextViewUtils.setTextOrGone(subtitleView, subtitleText);
                        Occupancy occupancy;
                        Integer iconResource;
                        // The occupancy icon shows only for a non-null, non-zero resource.
                        // Otherwise image resource 0 clears it and the view is gone.
                        if (subtitle != null && (occupancy = subtitle.getOccupancy()) != null) {
                            iconResource = occupancy.getIconResource();
                        } else {
                            iconResource = null;
                        }
                        if (iconResource != null && iconResource.intValue() != 0) {
                            occupancyView.setImageResource(iconResource);
                            occupancyView.setVisibility(0);
                        } else {
                            occupancyView.setImageResource(0);
                            occupancyView.setVisibility(8);
                        }
                        Occupancy occupancy2;
                        Number accessibilityDescriptionResource;
                        String occupancyDescription;
                        // The description joins the occupancy label, a space and the occupancy's
                        // own description string. With no description resource it is null.
                        if (subtitle != null && (occupancy2 = subtitle.getOccupancy()) != null
                                && (accessibilityDescriptionResource = occupancy2.getAccessibilityDescriptionResource()) != null) {
                            int intValue = accessibilityDescriptionResource.intValue();
                            occupancyDescription = StringUtils.concat(context.getString(MainString.accessibility_label_occupancy), " ",
                                    context.getString(intValue));
                        } else {
                            occupancyDescription = null;
                        }
                        occupancyView.setContentDescription(occupancyDescription);
                        // The unselected message counts only for an unselected leg. The
                        // no-place-selected message is the fallback and shows regardless of
                        // selection. Example: a selected leg that carries both messages shows the
                        // no-place-selected one.
                        StatusMessageModel status = resource.getUnselectedStatusMessage();
                        if (status == null || selected) {
                            status = null;
                        }
                        StatusMessageModel fallbackStatus = resource.getNoPlaceSelectedStatusMessage();
                        // Both status box variants send their actions to the holder's listener.
                        // The box is gone when neither message applies.
                        if (status != null) {
                            statusBoxView.bind(status, action -> {
                                    legHolder.listener.onStatusBoxClicked(action);
                                    return kotlin.Unit.INSTANCE;
                                });
                            statusBoxView.setVisibility(0);
                        } else if (fallbackStatus != null) {
                            statusBoxView.bind(fallbackStatus, action -> {
                                    legHolder.listener.onStatusBoxClicked(action);
                                    return kotlin.Unit.INSTANCE;
                                });
                            statusBoxView.setVisibility(0);
                        } else {
                            statusBoxView.setVisibility(8);
                        }
                        int automaticPlacement;
                        // Automatic placement shows for a selected leg that has neither a
                        // graphical reservation nor accommodation preferences. Example: graphical
                        // false, preferences null and selected true give 1. Any preference, a
                        // graphical reservation or an unselected leg gives 0.
                        if (!graphical && (preferences == null || !preferences.hasPreferences()) && selected) {
                            automaticPlacement = 1;
                        } else {
                            automaticPlacement = 0;
                        }
                        binding.automaticPlacementDivider.setVisibility(automaticPlacement != 0 ? 0 : 8);
                        binding.automaticPlacement.setVisibility(automaticPlacement != 0 ? 0 : 8);
                        if (automaticPlacement != 0) {
                            String name = context.getString(MainString.label_automatic_place_allocation);
                            name.getClass();
                            // The automatic placement label goes into a different WagonPlaceItem
                            // argument for bike reservations than for all other types. The view's
                            // background is set along with it.
                            automaticPlacementView.setWagonInformation(reservationType == ReservationType.BIKE
                                    ? new WagonPlaceItem(118, null, null, null, name, null, null)
                                    : new WagonPlaceItem(122, null, null, name, null, null, null));
                            automaticPlacementView.setBackgroundResource(DesignColor.white_or_charcoal);
                        }
                        String chooseText;
                        // Graphical bike legs and other graphical legs each get their own choose
                        // text. Non-graphical legs get the preference text only when preferences
                        // exist, and null otherwise.
                        if (graphical && reservationType == ReservationType.BIKE) {
                            chooseText = context.getString(MainString.label_choose_bike_graphically);
                        } else if (graphical) {
                            chooseText = context.getString(MainString.label_choose_seat_graphically);
                        } else {
                            if (resource.getHasFakeDoorForGraphicalReservation()) {
                                context.getClass();
                            }
                            chooseText = preferences != null && preferences.hasPreferences()
                                    ? context.getString(MainString.label_choose_seat_preference_based) : null;
                        }
                        chooseReservationText.setText(chooseText);
                        binding.reservationFeeHint.setVisibility(resource.getSubjectToFee() ? 0 : 8);
                        int showChooseReservation;
                        // The choose row and its divider show only for a selected leg whose choose
                        // text ended up non-empty. A null text set above reads back as empty,
                        // because TextView stores null as an empty string.
                        if (selected) {
                            CharSequence text = chooseReservationText.getText();
                            text.getClass();
                            if (text.length() > 0) {
                                showChooseReservation = 1;
                            } else {
                                showChooseReservation = 0;
                            }
                        } else {
                            showChooseReservation = 0;
                        }
                        binding.chooseReservationDivider.setVisibility(showChooseReservation != 0 ? 0 : 8);
                        binding.chooseReservation.setVisibility(showChooseReservation != 0 ? 0 : 8);
                        RoundImageView areaIcon = binding.accommodationArea;
                        // Each accommodation icon is hidden for ANY, but its image is set either
                        // way.
                        areaIcon.setVisibility(areaType != AreaType.ANY ? 0 : 8);
                        areaIcon.setImageResource(areaType.getIconRes());
                        RoundImageView seatIcon = binding.accommodationSeat;
                        seatIcon.setVisibility(seatType != SeatType.ANY ? 0 : 8);
                        seatIcon.setImageResource(seatType.getIconRes());
                        RoundImageView berthIcon = binding.accommodationBerth;
                        berthIcon.setVisibility(berthType != BerthType.ANY ? 0 : 8);
                        Iterable berthPreferences;
                        ArrayList berths;
                        // The berth icon depends on the preferred berths. With no preferences, the
                        // empty list is passed instead of null.
                        if (preferences != null && (berthPreferences = preferences.getBerthPreferences()) != null) {
                            // collectionSizeOrDefault sizes the list from the preferences when
                            // they are a Collection, and with 10 otherwise. Only each preference's
                            // type is kept.
                            berths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(berthPreferences, 10));
                            for (InternationalTicketAccommodationBerthPreference preference : (Iterable<InternationalTicketAccommodationBerthPreference>) berthPreferences) {
                                berths.add(preference.getType());
                            }
                        } else {
                            berths = null;
                        }
                        berthIcon.setImageResource(berthType.getIconRes(berths == null ? emptyList : berths));
                        int childIndex = 0;
                        int accommodationsVisibility;
                        // The accommodations row is shown only if at least one of its icons is visible.
                        while (true) {
                            if (childIndex >= accommodations.getChildCount()) {
                                accommodationsVisibility = 8;
                                break;
                            }
                            int nextIndex = childIndex + 1;
                            View childAt = accommodations.getChildAt(childIndex);
                            // The loop reads child visibilities, so it must run after the three
                            // accommodation icons are set. A null child ends the bind through
                            // Assertions.fail, and the rest of this leg stays unbound.
                            if (childAt == null) {
                                Assertions.fail();
                                return;
                            }
                            // Example: area ANY, seat set and berth ANY leave only the seat icon
                            // visible. The loop stops at it and the row is shown. With all three
                            // ANY, or with no children at all, the row is gone.
                            if (childAt.getVisibility() == 0) {
                                accommodationsVisibility = 0;
                                break;
                            }
                            childIndex = nextIndex;
                        }
                        accommodations.setVisibility(accommodationsVisibility);
                        // The wagon list: the leg's selected places grouped by coach, in order
                        // (legItem.wagonInfos / ListConversions stand nowhere; TabItem carries the
                        // selected places). Each coach's place numbers go into the WagonPlaceItem row
                        // of their accommodation type, as the reservation overview fills it; its
                        // notes are the places' text infos. An empty list hides the container.
                        java.util.LinkedHashMap<String, List<SelectedPlace>> wagonInfos = new java.util.LinkedHashMap<>();
                        // A null place set yields no coaches, which hides the container below.
                        if (legItem.selectedPlaces != null) {
                            for (SelectedPlace place : (java.util.Set<SelectedPlace>) legItem.selectedPlaces) {
                                // The LinkedHashMap keeps coaches in the order their first place
                                // appears while the set is iterated.
                                wagonInfos.computeIfAbsent(place.getCoachNumber(), coach -> new ArrayList<>()).add(place);
                            }
                        }
                        if (!wagonInfos.isEmpty()) {
                            reservationsContainer.setVisibility(0);
                            // Old wagon rows are removed before inflating, so a rebind does not
                            // stack new rows on those of the previous leg.
                            reservationsContainer.removeAllViews();
                            for (java.util.Map.Entry<String, List<SelectedPlace>> coach : wagonInfos.entrySet()) {
                                // Place numbers of one accommodation type are joined with a comma
                                // and a space. Example: coach 7 with seats 45 and 46 and window
                                // seat 47 gives seat "45, 46" and window seat "47". EnumMap
                                // rejects null keys, so every place needs a non-null accommodation
                                // type.
                                java.util.EnumMap<AccommodationIcon, String> numbers = new java.util.EnumMap<>(AccommodationIcon.class);
                                // Notes are de-duplicated across the coach's places and kept in
                                // first-seen order.
                                java.util.LinkedHashSet<String> notes = new java.util.LinkedHashSet<>();
                                for (SelectedPlace place : coach.getValue()) {
                                    String known = numbers.get(place.getAccommodationType());
                                    numbers.put(place.getAccommodationType(), known == null ? place.getPlaceNumber() : known + ", " + place.getPlaceNumber());
                                    if (place.getTextInfos() != null) {
                                        notes.addAll(place.getTextInfos());
                                    }
                                }
                                // Only the five accommodation types read here reach the wagon row.
                                // A type with no places in this coach passes null.
                                WagonPlaceItem wagonInfo = new WagonPlaceItem(coach.getKey(), numbers.get(AccommodationIcon.WINDOW_SEAT),
                                        numbers.get(AccommodationIcon.SEAT), numbers.get(AccommodationIcon.BIKE),
                                        numbers.get(AccommodationIcon.BERTH), numbers.get(AccommodationIcon.BED));
                                // Each coach inflates one wagon view into the container, followed
                                // by one note view per distinct note. Both views get their content
                                // right after inflation.
                                ReservationWagonInformationView wagonView = (ReservationWagonInformationView) TravelerBindingAccessor
                                        .inflateWagonInformation(inflater, reservationsContainer).firstView;
                                wagonView.setWagonInformation(wagonInfo);
                                wagonView.setBackgroundResource(DesignColor.white_or_charcoal);
                                for (String note : notes) {
                                    TextView noteView = TextItemHolder.inflateWagonAddon(inflater, reservationsContainer).textView;
                                    noteView.setText(note);
                                }
                            }
                        } else {
                            reservationsContainer.setVisibility(8);
                        }
                        int hasDetails;
                        // Details count as present when the accommodation row or the wagon list is
                        // visible. This must run after both visibilities have been set above.
                        if (accommodations.getVisibility() == 0 || reservationsContainer.getVisibility() == 0) {
                            hasDetails = 1;
                        } else {
                            hasDetails = 0;
                        }
                        // With details the choose text is hidden and the chevron becomes a pen.
                        // Without details the text shows and a right chevron is used.
                        chooseReservationText.setVisibility(hasDetails == 0 ? 0 : 8);
                        int chevronIcon = hasDetails != 0 ? DesignDrawable.ic_pen : DesignDrawable.ic_chevron_right;
                        binding.chevron.setImageResource(chevronIcon);
                        if (resource.getHasFakeDoorForDiningAtSeat() && selected) {
                            context.getClass();
                        }
                        // The dining-at-seat row and its divider are hidden on every bind.
                        binding.diningAtSeatDivider.setVisibility(8);
                        binding.diningAtSeat.setVisibility(8);
                        // The last leg gets the holder's corner radius and bottom padding. Other
                        // legs reset the radii and the bottom padding to zero, so a recycled view
                        // that showed a last leg loses them.
                        if (legItem.isLast) {
                            root.getClass();
                            float cornerRadius = legHolder.cornerRadius;
                            root.setCornerRadii(0.0F, 0.0F, 0.0F, cornerRadius, cornerRadius);
                            int bottomPadding = (int) legHolder.bottomPadding;
                            root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), bottomPadding);
                        } else {
                            root.getClass();
                            root.setCornerRadii(0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
                            root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), 0);
                        }
                        root.setId(legItem.legResId);
                        return;
                    }
                    if (holder instanceof ReservationStatusBoxViewHolder) {
                        // Status box rows bind their model and send each action to the holder's
                        // listener.
                        ReservationStatusBoxViewHolder statusHolder = (ReservationStatusBoxViewHolder) holder;
                        reservationItem.getClass();
                        StatusMessageModel status = ((StatusBoxItem) reservationItem).model;
                        statusHolder.binding.statusBox.bind(status,
                                action -> {
                                    statusHolder.listener.onStatusBoxClicked(action);
                                    return kotlin.Unit.INSTANCE;
                                });
                    }
                }
                return;
            }
            default: {
                // Tickets overview. The holder class picks the branch, and the row at the position
                // must be the matching item subclass. Top anchor holders bind nothing.
                holder.getClass();
                ItemIdentified ticketsItem = (ItemIdentified) ((ArrayList) items).get(position);
                if (!(holder instanceof TopAnchorViewHolder)) {
                    if (holder instanceof TicketsEmptyViewHolder) {
                        TicketsEmptyViewHolder emptyHolder = (TicketsEmptyViewHolder) holder;
                        ticketsItem.getClass();
                        EmptyTicketsItem emptyItem = (EmptyTicketsItem) ticketsItem;
                        TripleViewBinding binding = emptyHolder.binding;
                        View emptyView = (RoundLinearLayout) binding.secondView;
                        boolean loading = emptyItem.loading;
                        // While loading, the empty view turns INVISIBLE and keeps its space in the
                        // layout. The loading view is GONE whenever loading is false.
                        emptyView.setVisibility(!loading ? 0 : invisible);
                        ((SbbLoadingView) binding.thirdView).setVisibility(loading ? 0 : gone);
                    } else if (holder instanceof TicketsHeaderViewHolder) {
                        TicketsHeaderViewHolder headerHolder = (TicketsHeaderViewHolder) holder;
                        ticketsItem.getClass();
                        TicketHeaderItem headerItem = (TicketHeaderItem) ticketsItem;
                        TitleRowBinding binding = headerHolder.binding;
                        binding.secondView.setText(binding.firstView.getContext().getString(headerItem.titleRes));
                    } else if (holder instanceof DateHeaderViewHolder) {
                        // The date, formatted with the short weekday pattern, is the only format
                        // argument of the row's title string.
                        Object[] args = new Object[1];
                        DateHeaderViewHolder dateHolder = (DateHeaderViewHolder) holder;
                        ticketsItem.getClass();
                        TicketDateHeaderItem dateItem = (TicketDateHeaderItem) ticketsItem;
                        DateTimeUtils formatter = DateTimeUtils.INSTANCE;
                        LocalDate date = dateItem.date;
                        DatePattern pattern = DatePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR;
                        TitleRowBinding binding = dateHolder.binding;
                        Context context = binding.firstView.getContext();
                        context.getClass();
                        args[0] = DateTimeUtils.format(date, pattern, context);
                        binding.secondView.setText(binding.firstView.getContext().getString(dateItem.titleRes, args));
                    } else if (holder instanceof EasyRideTicketViewHolder) {
                        EasyRideTicketViewHolder easyRideHolder = (EasyRideTicketViewHolder) holder;
                        ticketsItem.getClass();
                        Object[] args = new Object[1];
                        EasyRideTicketItem easyRideItem = (EasyRideTicketItem) ticketsItem;
                        QuadViewBinding binding = easyRideHolder.binding;
                        DateTimeUtils formatter = DateTimeUtils.INSTANCE;
                        // The check-in time is formatted as hours and minutes and inserted as the
                        // only argument of the check-in string.
                        args[0] = DateTimeUtils.formatTime(easyRideItem.checkInTime, DatePattern.PATTERN_HOUR_MINUTE);
                        TextView subTitle = (TextView) binding.thirdView;
                        View root = (RoundConstraintLayout) binding.firstView;
                        subTitle.setText(root.getContext().getString(TicketingString.easyride_ticket_checkin_time, args));
                        // A row with multiple tickets uses the multiple QR icon and the plural
                        // title. A single ticket uses the single forms.
                        boolean multiple = easyRideItem.multipleTickets;
                        int qrIcon = multiple ? TicketDrawable.ic_qrcode_multiple : TicketDrawable.ic_qrcode;
                        ((ImageView) binding.secondView).setImageResource(qrIcon);
                        int textId = multiple ? TicketingString.easyride_tickets_title : TicketingString.easyride_ticket_title;
                        ((TextView) binding.fourthView).setText(root.getContext().getString(textId));
                    } else if (holder instanceof TicketViewHolder) {
                        TicketViewHolder ticketHolder = (TicketViewHolder) holder;
                        ticketsItem.getClass();
                        TicketItem2 ticket = (TicketItem2) ticketsItem;
                        RefundState refundState = ticket.refundState;
                        boolean multiple = ticket.isMultipleTickets;
                        String title = ticket.title;
                        TicketItemBinding binding = ticketHolder.binding;
                        RoundConstraintLayout root = (RoundConstraintLayout) binding.secondView;
                        StatusBoxView statusBox = (StatusBoxView) binding.fifthView;
                        TextView refundView = binding.thirdView;
                        ImageView qrCode = (ImageView) binding.firstView;
                        TextView ticketTypeView = (TextView) binding.sixthView;
                        ConnectionTitleLineView titleView = (ConnectionTitleLineView) binding.seventhView;
                        // The root always gets the ticket type id, whatever the ticket.
                        root.setId(TicketingId.ticket_type);
                        String ticketType = ticket.ticketType;
                        // With a ticket type, the type becomes the main title and the ticket title
                        // moves into the ticket type view. Without one, the title is the main line
                        // and the ticket type view is gone. The content description prefers the
                        // accessibility title and falls back to the type.
                        if (ticketType != null) {
                            ticketTypeView.setText(title);
                            ticketTypeView.setVisibility(0);
                            titleView.setText(ticketType);
                            String ticketTypeDescription = ticket.accessibilityTitle;
                            titleView.setContentDescription(ticketTypeDescription != null ? ticketTypeDescription : ticketType);
                        } else {
                            titleView.setText(title);
                            titleView.setContentDescription(title);
                            ticketTypeView.setVisibility(8);
                        }
                        // The subtitle is the non-blank info line, a newline, then the validity
                        // text. Example: an info line and a validity give two lines. A blank info
                        // line is dropped. With no validFrom only the info line remains, still
                        // followed by its newline.
                        StringBuilder sb = new StringBuilder();
                        String info = ticket.additionalInfoLine;
                        if (info != null) {
                            if (StringsKt.isBlank(info)) {
                                info = null;
                            }
                            if (info != null) {
                                sb.append(info);
                                sb.append('\n');
                            }
                        }
                        LocalDateTime validFrom = ticket.validFrom;
                        if (validFrom != null) {
                            Context context = root.getContext();
                            context.getClass();
                            String validity = ValidityTimeUtils.formatValidity(validFrom, context, ticket.validUntil);
                            if (validity != null) {
                                sb.append(validity);
                            }
                        }
                        String subtitle = sb.toString();
                        binding.fourthView.setText(subtitle);
                        String refundText;
                        // NORMAL shows no refund text. Other states read a string resource from
                        // the state: the dossier one for multiple tickets, the single one
                        // otherwise. A null resource shows nothing, and the view is gone whenever
                        // the text is null.
                        if (refundState != RefundState.NORMAL) {
                            if (multiple) {
                                Number dossier = refundState.getDossier();
                                if (dossier != null) {
                                    int intValue = dossier.intValue();
                                    refundText = root.getContext().getString(intValue);
                                } else {
                                    refundText = null;
                                }
                            } else {
                                Number single = refundState.getSingle();
                                if (single != null) {
                                    int intValue = single.intValue();
                                    refundText = root.getContext().getString(intValue);
                                } else {
                                    refundText = null;
                                }
                            }
                        } else {
                            refundText = null;
                        }
                        refundView.setText(refundText);
                        refundView.setVisibility(refundText != null ? 0 : 8);
                        ArrayList notifications = ticket.notifications;
                        // Each notification message is resolved against the card's context, one
                        // entry per notification.
                        ArrayList messages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(notifications, 10));
                        for (NotificationModel model : (ArrayList<NotificationModel>) notifications) {
                            Text text = model.getMessage();
                            Context context = root.getContext();
                            context.getClass();
                            messages.add(text.resolve(context));
                        }
                        // The box is gone when there are no messages. The messages are joined one
                        // per line, with no limit and so no truncation.
                        statusBox.setVisibility(!messages.isEmpty() ? 0 : gone);
                        statusBox.setText(CollectionsKt.joinToString(messages, "\n", "", "", -1, "...", null));
                        // Icon precedence: group details come first and show the chevron. An
                        // active ticket (not expired and refund not complete) comes next, with the
                        // plain or multiple QR code. Everything else gets the disabled QR code.
                        // Example: an expired single ticket without group details shows the
                        // disabled single QR icon.
                        if (ticket.showTicketGroupDetails) {
                            qrCode.setImageResource(TicketDrawable.ic_chevron_right);
                        } else if (!ticket.isExpired && refundState != RefundState.COMPLETE) {
                            if (multiple) {
                                qrCode.setImageResource(TicketDrawable.ic_qrcode_multiple);
                            } else {
                                qrCode.setImageResource(TicketDrawable.ic_qrcode);
                            }
                        } else if (multiple) {
                            qrCode.setImageResource(TicketDrawable.ic_qrcode_multiple_disabled);
                        } else {
                            qrCode.setImageResource(TicketDrawable.ic_qrcode_disabled);
                        }
                        // The click listener carries this ticket and replaces the previous row's
                        // listener.
                        root.setOnClickListener(new ClickHandler3(22, ticketHolder, ticket));
                    } else if (holder instanceof AboViewHolder) {
                        AboViewHolder aboHolder = (AboViewHolder) holder;
                        ticketsItem.getClass();
                        AboItem abo = (AboItem) ticketsItem;
                        AboItemBinding binding = aboHolder.binding;
                        RoundConstraintLayout root = (RoundConstraintLayout) binding.sixthView;
                        LinearLayout statusContainer = (LinearLayout) binding.secondView;
                        View chevron = (ImageView) binding.thirdView;
                        TextView descriptionView = binding.firstView;
                        View actionButton = (ImageButton) binding.fourthView;
                        Context context = root.getContext();
                        ((TextView) binding.fifthView).setText(abo.getTitle());
                        String description = abo.getDescription();
                        // The description shows only when it is non-empty. It is formatted through
                        // TextFormatter and paired with the abo's accessible description as
                        // content description.
                        if (description != null && description.length() != 0) {
                            context.getClass();
                            descriptionView.setText(TextFormatter.format(context, description));
                            descriptionView.setContentDescription(abo.getAccessibleDescription());
                            descriptionView.setVisibility(0);
                        } else {
                            descriptionView.setVisibility(8);
                        }
                        // Two abo kinds open from a click on the whole card and show the chevron.
                        // The two others drop the card click, hide the chevron and put their click
                        // on the action button instead.
                        boolean swissPass = abo instanceof SwissPassAbo;
                        if (swissPass) {
                            root.setOnClickListener(new ClickHandler3(11, aboHolder, (SwissPassAbo) abo));
                            actionButton.setVisibility(8);
                            chevron.setVisibility(0);
                        } else if (abo instanceof HalfFarePlusAbo) {
                            root.setOnClickListener(new ClickHandler3(12, aboHolder, (HalfFarePlusAbo) abo));
                            actionButton.setVisibility(8);
                            chevron.setVisibility(0);
                        } else if (abo instanceof ManualAbo) {
                            root.setOnClickListener(null);
                            actionButton.setVisibility(0);
                            chevron.setVisibility(8);
                            actionButton.setOnClickListener(new ClickHandler3(13, aboHolder, (ManualAbo) abo));
                        } else if (abo instanceof ExternalAbo) {
                            root.setOnClickListener(null);
                            actionButton.setVisibility(0);
                            chevron.setVisibility(8);
                            actionButton.setOnClickListener(new ClickHandler3(14, aboHolder, (ExternalAbo) abo));
                        }
                        // The root id marks the card either as one of the two card-click kinds or
                        // as any other abo.
                        if (!swissPass && !(abo instanceof HalfFarePlusAbo)) {
                            root.setId(TicketingId.manually_type);
                        } else {
                            root.setId(TicketingId.swisspass_type);
                        }
                        // Statuses: the first card-click kind uses its own list. The second uses
                        // its own list once activated, and before that a single information status
                        // with the activation hint. All other kinds keep the empty list. The
                        // progress bar further down shows only for that second kind while its
                        // loading flag is set.
                        if (swissPass) {
                            emptyList = ((SwissPassAbo) abo).statuses;
                        } else if (abo instanceof HalfFarePlusAbo) {
                            HalfFarePlusAbo halfFarePlus = (HalfFarePlusAbo) abo;
                            if (!halfFarePlus.activated) {
                                emptyList = CollectionsKt.listOf(new StatusMessageModel(null,
                                        Objects.requireNonNull(context.getString(TicketingString.halffare_plus_activation_hint)),
                                        BannerStyle.INFORMATION, null));
                            } else {
                                emptyList = halfFarePlus.statuses;
                            }
                        }
                        statusContainer.setVisibility(!emptyList.isEmpty() ? 0 : 8);
                        // The container is emptied before one status box is inflated and attached
                        // per status, so rebinds do not stack boxes.
                        statusContainer.removeAllViews();
                        for (StatusMessageModel model : (List<StatusMessageModel>) emptyList) {
                            StatusBoxViewHolder.inflate(aboHolder.inflater, statusContainer, true).statusBox
                                    .bind(model,
                                            action -> {
                                    // The built TicketsListener cannot name NotificationAction: the tickets
                                    // tab's handler runs the action (TravelCardActionHandler.onAction).
                                    if (aboHolder.listener instanceof TravelCardActionHandler) {
                                        ((TravelCardActionHandler) aboHolder.listener).onAction(action);
                                    }
                                    return kotlin.Unit.INSTANCE;
                                });
                        }
                        ((GradientProgressBar) binding.eighthView)
                                .setVisibility((abo instanceof HalfFarePlusAbo ? ((HalfFarePlusAbo) abo).loading : false) ? 0 : gone);
                    } else if (holder instanceof InternationalViewHolder) {
                        InternationalViewHolder internationalHolder = (InternationalViewHolder) holder;
                        ticketsItem.getClass();
                        InternationalCardItem card = (InternationalCardItem) ticketsItem;
                        QuadViewBinding binding = internationalHolder.binding;
                        ((TextView) binding.fourthView).setText(card.title);
                        String cardNumber = card.cardNumber;
                        // Details show only when the card number has text. The holder name and
                        // number are combined into one string.
                        boolean hasNumber = StringChecks.hasText(cardNumber);
                        TextView details = (TextView) binding.thirdView;
                        if (hasNumber) {
                            details.setVisibility(0);
                            details.setText(details.getContext().getString(TicketingString.international_travelcard_details,
                                    card.holderName, cardNumber));
                        } else {
                            details.setVisibility(8);
                        }
                        ((ImageView) binding.firstView).setOnClickListener(new ClickHandler3(19, internationalHolder, card));
                    }
                }
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        int i = this.viewType;
        Object obj = this.dataSource;
        RecyclerView.ViewHolder holder = null;
        switch (i) {
            case 5: {
                TravelerSelectionHost callbacks = (TravelerSelectionHost) obj;
                // All mode 5 holders share the host passed to the constructor.
                LayoutInflater inflater = StringUtils.layoutInflaterFor(parent);
                // itemType is the TravelerListItemType ordinal produced by getItemViewType, and
                // getEntries maps it back.
                TravelerListItemType travelerType = (TravelerListItemType) TravelerListItemType.getEntries().get(itemType);
                switch (travelerType) {
                    case SELECTABLE_TRAVELER: {
                        View view = inflater.inflate(MainLayout.item_selectable_traveler, parent, false);
                        // Each required child is looked up in turn. The shared id variable always
                        // holds the last id tried, so the failure message names the first missing
                        // view. The same pattern runs through every layout below.
                        int checkbox = MainId.checkbox;
                        SbbCheckbox checkboxView = (SbbCheckbox) ViewBindings.findChildViewById(view, checkbox);
                        if (checkboxView != null) {
                            checkbox = MainId.editTravelerButton;
                            ImageButton editButton = (ImageButton) ViewBindings.findChildViewById(view, checkbox);
                            if (editButton != null) {
                                ConstraintLayout layout = (ConstraintLayout) view;
                                ItemViewBinding binding = new ItemViewBinding(layout, (Object) checkboxView, (Object) editButton, 8);
                                holder = new SelectableTravelerViewHolder(binding, callbacks);
                                break;
                            }
                        }
                        Failures.nullPointer("Missing required view with ID: "
                                .concat(view.getResources().getResourceName(checkbox)));
                        break;
                    }
                    case EMPTY: {
                        View view = inflater.inflate(MainLayout.item_empty_selectable_traveler_list, parent, false);
                        // The layout's root is itself the error view. A null inflation result is
                        // reported through Failures.nullPointer with rootView.
                        if (view != null) {
                            ErrorView errorView = (ErrorView) view;
                            holder = new SimpleViewHolder(errorView);
                            break;
                        }
                        Failures.nullPointer("rootView");
                        break;
                    }
                    case ADD_TRAVELER_BUTTON: {
                        // The add button holder receives the host for its click.
                        AddButtonBinding binding = AddButtonBinding.inflate(inflater, parent);
                        holder = new AddTravelerViewHolder(binding, callbacks);
                        break;
                    }
                    // (SINGLE_TRAVELER, a lone traveler's row, stays in TicketingListAdapterLibrary: its
                    // holder SingleTravelerViewHolder clicks through ViewClickLambda, which stands
                    // nowhere, and the sheet's view model lists no such row.)
                    default:
                        Assertions.unreachable();
                        break;
                }
                return holder;
            }
            case 6: {
                // Mode 6 takes the listener from items and passes it to ticket rows only.
                TicketSelectionListener listener = (TicketSelectionListener) this.items;
                LayoutInflater inflater = StringUtils.layoutInflaterFor(parent);
                // The ordinal from getItemViewType is decoded with TicketEntryType, the same enum
                // the mode 6 rows report.
                TicketEntryType rowType = (TicketEntryType) TicketEntryType.getEntries().get(itemType);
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
                                    // Only the root and the three texts are kept; the bind reads
                                    // the traveler, title and validity from them.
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
                        // Header rows need no listener. Their text is set during bind.
                        TextItemHolder binding = TextItemHolder.inflateHeader(inflater, parent);
                        holder = new TicketTypeHeaderViewHolder(binding);
                        break;
                    }
                    // (The photo-or-document button row, ClickListenerFactory kind 10 over the
                    // picker's photo view model, stays in TicketingListAdapterLibrary: the picker
                    // lists no such row, and what its photo did for the refund stands in no version.)
                    default:
                        Assertions.unreachable();
                        break;
                }
                return holder;
            }
            case 3: {
                TicketOffersCallbacks callbacks = (TicketOffersCallbacks) obj;
                LayoutInflater inflater = StringUtils.layoutInflaterFor(parent);
                // The ordinal is decoded with TicketOptionsItemType, the same enum getItemViewType
                // read.
                TicketOptionsItemType offerType = (TicketOptionsItemType) TicketOptionsItemType.getEntries().get(itemType);
                switch (offerType) {
                    case TRAVELERS: {
                        // The traveler bar is the layout root and serves as both root and content
                        // of its binding.
                        TravelerBar bar = (TravelerBar) inflater.inflate(TicketingLayout.item_traveler_bar, parent, false);
                        holder = new TravelersViewHolder(new WrappedViewBinding(bar, bar, 9), callbacks);
                        break;
                    }
                    case SECTION_HEADER: {
                        TextView textView = (TextView) inflater.inflate(TicketingLayout.item_section_header, parent, false);
                        holder = new SectionHeaderViewHolder(new TitleRowBinding(textView, textView, 3));
                        break;
                    }
                    case TICKET_GROUP:
                        // The group card's binding is built and checked by ticketGroupBinding,
                        // which throws for any missing view.
                        holder = new TicketGroupViewHolder(ticketGroupBinding(inflater.inflate(TicketingLayout.item_ticket_group, parent, false)), callbacks);
                        break;
                    case EMPTY_REASON: {
                        StatusBoxView statusBox = (StatusBoxView) inflater.inflate(TicketingLayout.item_empty_reason, parent, false);
                        holder = new EmptyReasonViewHolder(new WrappedViewBinding(statusBox, statusBox, 6), callbacks);
                        break;
                    }
                    case TRAVEL_DATE: {
                        // The date row needs its edit button, image and message; the bind uses the
                        // message text and the click.
                        View view = inflater.inflate(TicketingLayout.item_ticket_options_fixed, parent, false);
                        int id = TicketingId.editButton;
                        ImageButton edit = (ImageButton) ViewBindings.findChildViewById(view, id);
                        if (edit != null) {
                            id = TicketingId.imageView;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imageView != null) {
                                id = TicketingId.message;
                                TextView message = (TextView) ViewBindings.findChildViewById(view, id);
                                if (message != null) {
                                    holder = new TravelDateViewHolder(new QuadViewBinding((RoundLinearLayout) view, edit, imageView, message, 7), callbacks);
                                    break;
                                }
                            }
                        }
                        Failures.nullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                        break;
                    }
                    case LIMBO:
                        // LIMBO rows are an empty Space with no binding, and bind nothing.
                        holder = new SimpleViewHolder((Space) inflater.inflate(TicketingLayout.item_ticket_offers_limbo, parent, false));
                        break;
                    case ADD_COUPON: {
                        MaterialButton button = (MaterialButton) inflater.inflate(TicketingLayout.item_ticket_options_add_coupon, parent, false);
                        holder = new AddCouponViewHolder(new ButtonRowBinding(button, button, 1), callbacks);
                        break;
                    }
                    case ERROR: {
                        ErrorView errorView = (ErrorView) inflater.inflate(TicketingLayout.item_ticket_options_error, parent, false);
                        holder = new TicketOptionsErrorViewHolder(new TravelerBindingAccessor(errorView, 2), callbacks);
                        break;
                    }
                    case BUY_YOUR_TICKET_BEFORE_BOARDING_THE_TRAIN:
                        // The buy-before-boarding row is a plain inflated layout with no binding.
                        holder = new SimpleViewHolder(inflater.inflate(TicketingLayout.item_ticket_buy_your_ticket_before_boarding_the_train, parent, false));
                        break;
                    // (SWITCHES, the class and trip type tabs, is left out: its item and its
                    // holder's bind stand in no version.)
                    default:
                        Assertions.unreachable();
                        break;
                }
                return holder;
            }
            case 1: {
                ScreenCallbacks callbacks = (ScreenCallbacks) obj;
                LayoutInflater inflater = StringUtils.layoutInflaterFor(parent);
                // The ordinal is decoded with EasyRideHistoryItemType, the enum getSpec returns
                // for history rows.
                EasyRideHistoryItemType historyType = (EasyRideHistoryItemType) EasyRideHistoryItemType.getEntries().get(itemType);
                switch (historyType) {
                    case LOADING: {
                        View view = inflater.inflate(EasyRideLayout.item_easy_ride_history_loading, parent, false);
                        FrameLayout layout = (FrameLayout) view;
                        // Both the load-more text and the progress view are required, because the
                        // bind toggles between them.
                        int loadingAccessibilityLoadMore = EasyRideId.loadingAccessibilityLoadMore;
                        TextView loadMoreText = (TextView) ViewBindings.findChildViewById(view, loadingAccessibilityLoadMore);
                        if (loadMoreText != null) {
                            loadingAccessibilityLoadMore = EasyRideId.loadingProgressBar;
                            SbbLoadingView progressBar = (SbbLoadingView) ViewBindings.findChildViewById(view, loadingAccessibilityLoadMore);
                            if (progressBar != null) {
                                LoadingRowBinding binding = new LoadingRowBinding(layout, layout, loadMoreText, progressBar, 1);
                                holder = new HistoryLoadingViewHolder(binding, callbacks);
                                break;
                            }
                        }
                        Failures.nullPointer("Missing required view with ID: "
                                .concat(view.getResources().getResourceName(loadingAccessibilityLoadMore)));
                        break;
                    }
                    case PAST_TRIP_DAY: {
                        // Five children are required for the day card, and all of them are kept
                        // for the bind.
                        View view = inflater.inflate(EasyRideLayout.item_easy_ride_history_past_trip_day, parent, false);
                        int alertIcon = EasyRideId.alertIcon;
                        ImageView alert = (ImageView) ViewBindings.findChildViewById(view, alertIcon);
                        if (alert != null) {
                            alertIcon = EasyRideId.currency;
                            TextView currency = (TextView) ViewBindings.findChildViewById(view, alertIcon);
                            if (currency != null) {
                                alertIcon = EasyRideId.dayTitle;
                                TextView dayTitle = (TextView) ViewBindings.findChildViewById(view, alertIcon);
                                if (dayTitle != null) {
                                    alertIcon = EasyRideId.price;
                                    TextView price = (TextView) ViewBindings.findChildViewById(view, alertIcon);
                                    if (price != null) {
                                        alertIcon = EasyRideId.priceTitle;
                                        TextView priceTitle = (TextView) ViewBindings.findChildViewById(view, alertIcon);
                                        if (priceTitle != null) {
                                            ConstraintLayout layout = (ConstraintLayout) view;
                                            SextViewBinding binding = new SextViewBinding(layout, alert, currency, dayTitle, price, priceTitle, 3);
                                            holder = new PastTripDayViewHolder(binding, callbacks);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        Failures.nullPointer("Missing required view with ID: "
                                .concat(view.getResources().getResourceName(alertIcon)));
                        break;
                    }
                    case HEADER: {
                        View view = inflater.inflate(EasyRideLayout.item_easy_ride_history_header, parent, false);
                        int headerText = EasyRideId.headerText;
                        TextView header = (TextView) ViewBindings.findChildViewById(view, headerText);
                        if (header != null) {
                            FrameLayout layout = (FrameLayout) view;
                            TextRowBinding binding = new TextRowBinding(layout, header, 2);
                            holder = new HistoryHeaderViewHolder(binding);
                            break;
                        }
                        Failures.nullPointer("Missing required view with ID: "
                                .concat(view.getResources().getResourceName(headerText)));
                        break;
                    }
                    case ERROR: {
                        View view = inflater.inflate(EasyRideLayout.item_easy_ride_history_error, parent, false);
                        int itemConnectionOverviewErrorCode = EasyRideId.itemConnectionOverviewErrorCode;
                        TextView errorCode = (TextView) ViewBindings.findChildViewById(view, itemConnectionOverviewErrorCode);
                        if (errorCode != null) {
                            itemConnectionOverviewErrorCode = EasyRideId.itemConnectionOverviewErrorText;
                            TextView errorText = (TextView) ViewBindings.findChildViewById(view, itemConnectionOverviewErrorCode);
                            if (errorText != null) {
                                itemConnectionOverviewErrorCode = EasyRideId.itemConnectionOverviewErrorTitle;
                                TextView errorTitle = (TextView) ViewBindings.findChildViewById(view, itemConnectionOverviewErrorCode);
                                if (errorTitle != null) {
                                    RoundConstraintLayout layout = (RoundConstraintLayout) view;
                                    ErrorRowBinding binding = new ErrorRowBinding(layout, errorCode, errorText, errorTitle, 1);
                                    holder = new HistoryErrorViewHolder(binding, callbacks);
                                    break;
                                }
                            }
                        }
                        Failures.nullPointer("Missing required view with ID: "
                                .concat(view.getResources().getResourceName(itemConnectionOverviewErrorCode)));
                        break;
                    }
                    case PAYMENT_PENDING: {
                        View view = inflater.inflate(EasyRideLayout.item_easy_ride_history_payment_pending, parent, false);
                        int errorAction = EasyRideId.errorAction;
                        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, errorAction);
                        if (button != null) {
                            errorAction = EasyRideId.errorCreditCardStack;
                            SbbPaymentMethodsStackView creditCardStack = (SbbPaymentMethodsStackView) ViewBindings.findChildViewById(view,
                                    errorAction);
                            if (creditCardStack != null) {
                                errorAction = EasyRideId.errorMessage;
                                // The message and title views must exist but are not kept. Only
                                // the button and the payment method stack go into the binding.
                                if ((TextView) ViewBindings.findChildViewById(view, errorAction) != null) {
                                    errorAction = EasyRideId.errorTitle;
                                    if ((TextView) ViewBindings.findChildViewById(view, errorAction) != null) {
                                        RoundConstraintLayout layout = (RoundConstraintLayout) view;
                                        TripleViewBinding binding = new TripleViewBinding(layout, button, creditCardStack, 5);
                                        holder = new PaymentPendingViewHolder(binding, callbacks);
                                        break;
                                    }
                                }
                            }
                        }
                        Failures.nullPointer("Missing required view with ID: "
                                .concat(view.getResources().getResourceName(errorAction)));
                        break;
                    }
                    default:
                        Assertions.unreachable();
                        break;
                }
                return holder;
            }
            case 0: {
                // The plate dialog serves both the plate holders and the add button's click.
                PlateSelectionDialog callbacks = (PlateSelectionDialog) obj;
                LayoutInflater inflater = StringUtils.layoutInflaterFor(parent);
                // The ordinal is decoded with PlateItemType, matching getItemViewType for mode 0.
                PlateItemType plateType = (PlateItemType) PlateItemType.getEntries().get(itemType);
                switch (plateType) {
                    case PLATE: {
                        View view = inflater.inflate(MainLayout.item_selectable_plate, parent, false);
                        int checkmarkIcon = MainId.checkmarkIcon;
                        ImageView checkmark = (ImageView) ViewBindings.findChildViewById(view, checkmarkIcon);
                        if (checkmark != null) {
                            checkmarkIcon = MainId.plateDescription;
                            TextView plateDescription = (TextView) ViewBindings.findChildViewById(view, checkmarkIcon);
                            if (plateDescription != null) {
                                checkmarkIcon = MainId.plateNumber;
                                TextView plateNumber = (TextView) ViewBindings.findChildViewById(view, checkmarkIcon);
                                if (plateNumber != null) {
                                    ConstraintLayout layout = (ConstraintLayout) view;
                                    IconLabelsBinding binding = new IconLabelsBinding(layout, checkmark, plateDescription, plateNumber, 1);
                                    holder = new ItemViewHolder3(binding, callbacks);
                                    break;
                                }
                            }
                        }
                        Failures.nullPointer("Missing required view with ID: "
                                .concat(view.getResources().getResourceName(checkmarkIcon)));
                        break;
                    }
                    case ADD_BUTTON: {
                        AddButtonBinding binding = AddButtonBinding.inflate(inflater, parent);
                        // callbacks.getClass() fails fast when the dialog is null, before the
                        // listener that captures it is built.
                        callbacks.getClass();
                        MaterialButton button = binding.firstView;
                        holder = new SimpleViewHolder(button);
                        button.setText(holder.itemView.getContext().getString(MainString.label_add_number_plate));
                        // The add button is set up once here, text and click, and no bind step
                        // touches it later. Its click goes to the plate dialog.
                        button.setOnClickListener(new ClickListenerFactory(callbacks, 1));
                        break;
                    }
                    default:
                        Assertions.unreachable();
                        break;
                }
                return holder;
            }
            case 2: {
                ScreenCallbacks callbacks = (ScreenCallbacks) obj;
                LayoutInflater inflater = StringUtils.layoutInflaterFor(parent);
                // The ordinal is decoded with ExploreItemType, matching getItemViewType and the
                // type packed into explore ids.
                ExploreItemType exploreType = (ExploreItemType) ExploreItemType.getEntries().get(itemType);
                switch (exploreType) {
                    case DESTINATION: {
                        View view = inflater.inflate(MainLayout.item_explore_destination, parent, false);
                        int destination = MainId.destination;
                        TextView destinationText = (TextView) ViewBindings.findChildViewById(view, destination);
                        if (destinationText != null) {
                            destination = MainId.image;
                            ImageView image = (ImageView) ViewBindings.findChildViewById(view, destination);
                            if (image != null) {
                                destination = MainId.normalPriceLabel;
                                // The price tag is a nested binding. Its own children are looked
                                // up inside the tag view, and a missing one is reported from
                                // there.
                                View normalPriceLabel = ViewBindings.findChildViewById(view, destination);
                                if (normalPriceLabel != null) {
                                    int normalPrice = MainId.normalPrice;
                                    TextView normalPriceText = (TextView) ViewBindings.findChildViewById(normalPriceLabel, normalPrice);
                                    if (normalPriceText == null) {
                                        Failures.nullPointer("Missing required view with ID: "
                                                .concat(normalPriceLabel.getResources().getResourceName(normalPrice)));
                                        break;
                                    }
                                    normalPrice = MainId.priceTagFrom;
                                    if ((TextView) ViewBindings.findChildViewById(normalPriceLabel, normalPrice) == null) {
                                        Failures.nullPointer("Missing required view with ID: "
                                                .concat(normalPriceLabel.getResources().getResourceName(normalPrice)));
                                        break;
                                    }
                                    // Only the tag root and the normal price text are kept in the
                                    // tag binding. The from label must exist but is not kept.
                                    CornerTagLayout tagLayout = (CornerTagLayout) normalPriceLabel;
                                    PriceTagBinding priceTag = new PriceTagBinding(tagLayout, normalPriceText, 2);
                                    destination = MainId.subtitle;
                                    TextView subtitle = (TextView) ViewBindings.findChildViewById(view, destination);
                                    if (subtitle != null) {
                                        RoundConstraintLayout layout = (RoundConstraintLayout) view;
                                        QuintViewBinding binding = new QuintViewBinding(layout, destinationText, image, priceTag, subtitle, 3);
                                        holder = new DestinationViewHolder(binding, callbacks);
                                        break;
                                    }
                                }
                            }
                        }
                        Failures.nullPointer("Missing required view with ID: "
                                .concat(view.getResources().getResourceName(destination)));
                        break;
                    }
                    case ORIGIN: {
                        View view = inflater.inflate(MainLayout.item_explore_origin, parent, false);
                        int title = MainId.title;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, title);
                        if (titleView != null) {
                            FrameLayout layout = (FrameLayout) view;
                            TextRowBinding binding = new TextRowBinding(layout, titleView, 3);
                            holder = new OriginViewHolder(binding);
                            break;
                        }
                        Failures.nullPointer("Missing required view with ID: "
                                .concat(view.getResources().getResourceName(title)));
                        break;
                    }
                    case LOCATION_ERROR: {
                        View view = inflater.inflate(MainLayout.item_explore_location_error, parent, false);
                        // The location error box gets its dismiss and action listeners here, both
                        // calling into the screen callbacks. No bind step follows for it.
                        if (view != null) {
                            StatusBoxView statusBox = (StatusBoxView) view;
                            callbacks.getClass();
                            holder = new LocationErrorViewHolder(statusBox);
                            // The two listeners share a class and differ only in the kind number
                            // passed with the callbacks.
                            statusBox.setOnDismissListener(new LocationErrorAction(callbacks, 0));
                            StatusBoxView.setOnActionClickListener(statusBox, new LocationErrorAction(callbacks, 1));
                            break;
                        }
                        Failures.nullPointer("rootView");
                        break;
                    }
                    case FEEDBACK: {
                        View view = inflater.inflate(MainLayout.item_explore_feedback, parent, false);
                        int close = MainId.close;
                        ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(view, close);
                        if (closeButton != null) {
                            RoundConstraintLayout layout = (RoundConstraintLayout) view;
                            close = MainId.feedbackBoxText;
                            TextView feedbackBoxText = (TextView) ViewBindings.findChildViewById(view, close);
                            if (feedbackBoxText != null) {
                                close = MainId.feedbackBoxTitle;
                                TextView feedbackBoxTitle = (TextView) ViewBindings.findChildViewById(view, close);
                                if (feedbackBoxTitle != null) {
                                    close = MainId.feedbackButton;
                                    MaterialButton feedbackButton = (MaterialButton) ViewBindings.findChildViewById(view, close);
                                    if (feedbackButton != null) {
                                        close = MainId.feedbackCheckmark;
                                        ImageView feedbackCheckmark = (ImageView) ViewBindings.findChildViewById(view, close);
                                        if (feedbackCheckmark != null) {
                                            SextViewBinding binding = new SextViewBinding(layout, closeButton, feedbackBoxText,
                                                    feedbackBoxTitle, feedbackButton, feedbackCheckmark);
                                            holder = new FeedbackViewHolder(binding, callbacks);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        Failures.nullPointer("Missing required view with ID: "
                                .concat(view.getResources().getResourceName(close)));
                        break;
                    }
                    default:
                        Assertions.unreachable();
                        break;
                }
                return holder;
            }
            case 4: {
                TicketingListAdapterCallbacks callbacks = (TicketingListAdapterCallbacks) obj;
                LayoutInflater inflater = StringUtils.layoutInflaterFor(parent);
                // The ordinal is decoded with ReservationItemType, matching getItemViewType for
                // mode 4.
                ReservationItemType reservationType = (ReservationItemType) ReservationItemType.getEntries().get(itemType);
                switch (reservationType) {
                    case HEADER: {
                        // The header needs five children, all of which are kept.
                        View view = inflater.inflate(MainLayout.item_reservation_group_title, parent, false);
                        int currency = MainId.currency;
                        TextView currencyView = (TextView) ViewBindings.findChildViewById(view, currency);
                        if (currencyView != null) {
                            currency = MainId.icon;
                            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, currency);
                            if (icon != null) {
                                currency = MainId.price;
                                TextView price = (TextView) ViewBindings.findChildViewById(view, currency);
                                if (price != null) {
                                    currency = MainId.title;
                                    TextView title = (TextView) ViewBindings.findChildViewById(view, currency);
                                    if (title != null) {
                                        currency = MainId.warning;
                                        TextView warning = (TextView) ViewBindings.findChildViewById(view, currency);
                                        if (warning != null) {
                                            RoundConstraintLayout layout = (RoundConstraintLayout) view;
                                            SextViewBinding binding = new SextViewBinding((ViewGroup) layout, currencyView, (View) icon,
                                                    (View) price, (View) title, (View) warning, 8);
                                            holder = new ReservationHeaderViewHolder(binding);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        Failures.nullPointer("Missing required view with ID: "
                                .concat(view.getResources().getResourceName(currency)));
                        break;
                    }
                    case LEG: {
                        // The leg layout has the longest chain. Each found view narrows the next
                        // lookup, and the first missing one ends the chain with its name.
                        View view = inflater.inflate(MainLayout.item_reservation_group_leg, parent, false);
                        int accommodationArea = MainId.accommodationArea;
                        RoundImageView accommodationAreaView = (RoundImageView) ViewBindings.findChildViewById(view, accommodationArea);
                        if (accommodationAreaView != null) {
                            accommodationArea = MainId.accommodationBerth;
                            RoundImageView accommodationBerth = (RoundImageView) ViewBindings.findChildViewById(view, accommodationArea);
                            if (accommodationBerth != null) {
                                accommodationArea = MainId.accommodationSeat;
                                RoundImageView accommodationSeat = (RoundImageView) ViewBindings.findChildViewById(view, accommodationArea);
                                if (accommodationSeat != null) {
                                    accommodationArea = MainId.accommodations;
                                    LinearLayout accommodations = (LinearLayout) ViewBindings.findChildViewById(view, accommodationArea);
                                    if (accommodations != null) {
                                        accommodationArea = MainId.automaticPlacement;
                                        FrameLayout automaticPlacement = (FrameLayout) ViewBindings.findChildViewById(view, accommodationArea);
                                        if (automaticPlacement != null) {
                                            accommodationArea = MainId.automaticPlacementDivider;
                                            DividerView automaticPlacementDivider = (DividerView) ViewBindings.findChildViewById(view, accommodationArea);
                                            if (automaticPlacementDivider != null) {
                                                accommodationArea = MainId.automaticPlacementView;
                                                ReservationWagonInformationView automaticPlacementView = (ReservationWagonInformationView) ViewBindings.findChildViewById(view,
                                                        accommodationArea);
                                                if (automaticPlacementView != null) {
                                                    accommodationArea = MainId.checkbox;
                                                    SbbCheckbox checkbox = (SbbCheckbox) ViewBindings.findChildViewById(view,
                                                            accommodationArea);
                                                    if (checkbox != null) {
                                                        accommodationArea = MainId.chevron;
                                                        ImageView chevron = (ImageView) ViewBindings.findChildViewById(view,
                                                                accommodationArea);
                                                        if (chevron != null) {
                                                            accommodationArea = MainId.chooseReservation;
                                                            ConstraintLayout chooseReservation = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                    accommodationArea);
                                                            if (chooseReservation != null) {
                                                                accommodationArea = MainId.chooseReservationDivider;
                                                                DividerView chooseReservationDivider = (DividerView) ViewBindings.findChildViewById(view,
                                                                        accommodationArea);
                                                                if (chooseReservationDivider != null) {
                                                                    accommodationArea = MainId.chooseReservationText;
                                                                    TextView chooseReservationText = (TextView) ViewBindings.findChildViewById(view,
                                                                            accommodationArea);
                                                                    if (chooseReservationText != null) {
                                                                        accommodationArea = MainId.diningAtSeat;
                                                                        ConstraintLayout diningAtSeat = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                                accommodationArea);
                                                                        if (diningAtSeat != null) {
                                                                            accommodationArea = MainId.diningAtSeatChevron;
                                                                            // The dining chevron must exist but is not kept in
                                                                            // the leg binding. The same holds for the space
                                                                            // checked further down.
                                                                            if ((ImageView) ViewBindings.findChildViewById(view, accommodationArea)
                                                                                    != null) {
                                                                                accommodationArea = MainId.diningAtSeatDivider;
                                                                                DividerView diningAtSeatDivider = (DividerView) ViewBindings.findChildViewById(view,
                                                                                        accommodationArea);
                                                                                if (diningAtSeatDivider != null) {
                                                                                    accommodationArea = MainId.legContent;
                                                                                    RoundConstraintLayout legContent = (RoundConstraintLayout) ViewBindings.findChildViewById(view,
                                                                                            accommodationArea);
                                                                                    if (legContent != null) {
                                                                                        accommodationArea = MainId.legTitle;
                                                                                        ConnectionTitleLineView legTitle = (ConnectionTitleLineView) ViewBindings.findChildViewById(view,
                                                                                                accommodationArea);
                                                                                        if (legTitle != null) {
                                                                                        accommodationArea = MainId.occupancy;
                                                                                        ImageView occupancy = (ImageView) ViewBindings.findChildViewById(view,
                                                                                                accommodationArea);
                                                                                        if (occupancy != null) {
                                                                                        accommodationArea = MainId.reservationFeeHint;
                                                                                        TextView reservationFeeHint = (TextView) ViewBindings.findChildViewById(view,
                                                                                                accommodationArea);
                                                                                        if (reservationFeeHint != null) {
                                                                                        accommodationArea = MainId.reservationsContainer;
                                                                                        LinearLayout reservationsContainer = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                                                accommodationArea);
                                                                                        if (reservationsContainer != null) {
                                                                                        accommodationArea = MainId.space;
                                                                                        if ((Space) ViewBindings.findChildViewById(view, accommodationArea)
                                                                                                != null) {
                                                                                        accommodationArea = MainId.subtitle;
                                                                                        TextView subtitle = (TextView) ViewBindings.findChildViewById(view,
                                                                                                accommodationArea);
                                                                                        if (subtitle != null) {
                                                                                        accommodationArea = MainId.unselectedStatusBox;
                                                                                        StatusBoxView unselectedStatusBox = (StatusBoxView) ViewBindings.findChildViewById(view,
                                                                                                accommodationArea);
                                                                                        if (unselectedStatusBox != null) {
                                                                                        // Every kept view goes into the leg binding, which
                                                                                        // the leg bind reads by name. The holder also
                                                                                        // receives the callbacks for status box actions.
                                                                                        RoundFrameLayout root = (RoundFrameLayout) view;
                                                                                        ReservationLegBinding binding = new ReservationLegBinding(root, accommodationAreaView,
                                                                                                accommodationBerth, accommodationSeat, accommodations,
                                                                                                automaticPlacement, automaticPlacementDivider,
                                                                                                automaticPlacementView, checkbox, chevron, chooseReservation,
                                                                                                chooseReservationDivider, chooseReservationText, diningAtSeat,
                                                                                                diningAtSeatDivider, legContent, legTitle, occupancy,
                                                                                                reservationFeeHint, reservationsContainer, subtitle,
                                                                                                unselectedStatusBox);
                                                                                        holder = new ReservationLegViewHolder(binding, callbacks);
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
                        Failures.nullPointer("Missing required view with ID: "
                                .concat(view.getResources().getResourceName(accommodationArea)));
                        break;
                    }
                    case STATUS_BOX: {
                        // Status rows reuse the shared status box layout, inflated without
                        // attaching to the parent.
                        StatusBoxViewHolder binding = StatusBoxViewHolder.inflate(inflater, parent, false);
                        holder = new ReservationStatusBoxViewHolder(binding, callbacks);
                        break;
                    }
                    default:
                        Assertions.unreachable();
                        break;
                }
                return holder;
            }
            default: {
                TicketsListener callbacks = (TicketsListener) obj;
                LayoutInflater inflater = StringUtils.layoutInflaterFor(parent);
                // The ordinal is decoded with ListItemType, matching getItemViewType's getKind.
                ListItemType ticketsType = (ListItemType) ListItemType.getEntries().get(itemType);
                switch (ticketsType) {
                    case TOP_ANCHOR: {
                        // The top anchor is an empty Space row with nothing to bind.
                        Space space = (Space) TravelerBindingAccessor.inflateTopAnchor(inflater, parent).firstView;
                        holder = new TopAnchorViewHolder(space);
                        break;
                    }
                    case EMPTY: {
                        View view = inflater.inflate(TicketingLayout.item_tickets_empty, parent, false);
                        int description = TicketingId.description;
                        // The description text must exist but is not kept. Only the empty view and
                        // the loading view go into the binding.
                        if ((TextView) ViewBindings.findChildViewById(view, description) != null) {
                            description = TicketingId.emptyView;
                            RoundLinearLayout emptyView = (RoundLinearLayout) ViewBindings.findChildViewById(view, description);
                            if (emptyView != null) {
                                description = TicketingId.loadingView;
                                SbbLoadingView loadingView = (SbbLoadingView) ViewBindings.findChildViewById(view, description);
                                if (loadingView != null) {
                                    FrameLayout layout = (FrameLayout) view;
                                    TripleViewBinding binding = new TripleViewBinding(layout, emptyView, loadingView);
                                    holder = new TicketsEmptyViewHolder(binding);
                                    break;
                                }
                            }
                        }
                        Failures.nullPointer("Missing required view with ID: "
                                .concat(view.getResources().getResourceName(description)));
                        break;
                    }
                    case NO_ABOS: {
                        View view = inflater.inflate(TicketingLayout.item_tickets_no_abos, parent, false);
                        if (view != null) {
                            // The no-abos row is a plain text view, with nothing bound later.
                            RoundTextView textView = (RoundTextView) view;
                            holder = new SimpleViewHolder(textView);
                            break;
                        }
                        Failures.nullPointer("rootView");
                        break;
                    }
                    case HEADER: {
                        // Headers and date headers share the same title row layout and differ only
                        // in holder class.
                        TitleRowBinding binding = TitleRowBinding.inflate(inflater, parent);
                        holder = new TicketsHeaderViewHolder(binding);
                        break;
                    }
                    case DATE_HEADER: {
                        TitleRowBinding binding = TitleRowBinding.inflate(inflater, parent);
                        holder = new DateHeaderViewHolder(binding);
                        break;
                    }
                    case EASY_RIDE_TICKET: {
                        View view = inflater.inflate(TicketingLayout.item_tickets_easy_ride_ticket, parent, false);
                        int easyRideIcon = TicketingId.easyRideIcon;
                        // The icon must exist but is not kept. The binding keeps the QR code,
                        // subtitle and title.
                        if ((ImageView) ViewBindings.findChildViewById(view, easyRideIcon) != null) {
                            easyRideIcon = TicketingId.qrCode;
                            ImageView qrCode = (ImageView) ViewBindings.findChildViewById(view, easyRideIcon);
                            if (qrCode != null) {
                                easyRideIcon = TicketingId.subTitle;
                                TextView subTitle = (TextView) ViewBindings.findChildViewById(view, easyRideIcon);
                                if (subTitle != null) {
                                    easyRideIcon = TicketingId.title;
                                    TextView title = (TextView) ViewBindings.findChildViewById(view, easyRideIcon);
                                    if (title != null) {
                                        RoundConstraintLayout layout = (RoundConstraintLayout) view;
                                        QuadViewBinding binding = new QuadViewBinding(layout, qrCode, subTitle, title, 10);
                                        holder = new EasyRideTicketViewHolder(binding, callbacks);
                                        break;
                                    }
                                }
                            }
                        }
                        Failures.nullPointer("Missing required view with ID: "
                                .concat(view.getResources().getResourceName(easyRideIcon)));
                        break;
                    }
                    case TICKET: {
                        View view = inflater.inflate(TicketingLayout.item_tickets_ticket, parent, false);
                        int qrCode = TicketingId.qrCode;
                        ImageView qrCodeView = (ImageView) ViewBindings.findChildViewById(view, qrCode);
                        if (qrCodeView != null) {
                            qrCode = TicketingId.refundState;
                            TextView refundState = (TextView) ViewBindings.findChildViewById(view, qrCode);
                            if (refundState != null) {
                                qrCode = TicketingId.statusBox;
                                StatusBoxView statusBox = (StatusBoxView) ViewBindings.findChildViewById(view, qrCode);
                                if (statusBox != null) {
                                    qrCode = TicketingId.subTitle;
                                    TextView subTitle = (TextView) ViewBindings.findChildViewById(view, qrCode);
                                    if (subTitle != null) {
                                        qrCode = TicketingId.ticketType;
                                        TextView ticketType = (TextView) ViewBindings.findChildViewById(view, qrCode);
                                        if (ticketType != null) {
                                            qrCode = TicketingId.title;
                                            ConnectionTitleLineView title = (ConnectionTitleLineView) ViewBindings.findChildViewById(view,
                                                    qrCode);
                                            if (title != null) {
                                                RoundConstraintLayout layout = (RoundConstraintLayout) view;
                                                TicketItemBinding binding = new TicketItemBinding(layout, qrCodeView, refundState, statusBox,
                                                        subTitle, ticketType, title);
                                                holder = new TicketViewHolder(binding, callbacks);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        Failures.nullPointer("Missing required view with ID: "
                                .concat(view.getResources().getResourceName(qrCode)));
                        break;
                    }
                    case ABO: {
                        // Abo cards inflate through their binding's own inflate method.
                        AboItemBinding binding = AboItemBinding.inflate(inflater, parent);
                        holder = new AboViewHolder(binding, callbacks);
                        break;
                    }
                    case INTERNATIONAL: {
                        QuadViewBinding binding = QuadViewBinding.inflate(inflater, parent);
                        holder = new InternationalViewHolder(binding, callbacks);
                        break;
                    }
                    case ADD_ABO_BUTTON: {
                        View view = inflater.inflate(TicketingLayout.item_tickets_add_abo_button, parent, false);
                        int addTravelCardButton = TicketingId.addTravelCardButton;
                        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, addTravelCardButton);
                        if (button != null) {
                            FrameLayout layout = (FrameLayout) view;
                            ButtonContainerBinding binding = new ButtonContainerBinding(layout, button, 1);
                            holder = new TicketsButtonViewHolder(binding, callbacks);
                            break;
                        }
                        Failures.nullPointer("Missing required view with ID: "
                                .concat(view.getResources().getResourceName(addTravelCardButton)));
                        break;
                    }
                    case EASY_RIDE_HISTORY: {
                        View view = inflater.inflate(TicketingLayout.item_tickets_easy_ride_history, parent, false);
                        int chevron = TicketingId.chevron;
                        // The history entry checks three children but keeps only the root. It
                        // shares TicketsButtonViewHolder with the add abo button.
                        if ((ImageView) ViewBindings.findChildViewById(view, chevron) != null) {
                            chevron = TicketingId.easyRideIcon;
                            if ((ImageView) ViewBindings.findChildViewById(view, chevron) != null) {
                                chevron = TicketingId.title;
                                if ((TextView) ViewBindings.findChildViewById(view, chevron) != null) {
                                    RoundConstraintLayout layout = (RoundConstraintLayout) view;
                                    TravelerBindingAccessor binding = new TravelerBindingAccessor(layout, 3);
                                    holder = new TicketsButtonViewHolder(binding, callbacks);
                                    break;
                                }
                            }
                        }
                        Failures.nullPointer("Missing required view with ID: "
                                .concat(view.getResources().getResourceName(chevron)));
                        break;
                    }
                    case ADD_INTERNATIONAL_BUTTON: {
                        View view = inflater.inflate(TicketingLayout.item_tickets_add_international_button, parent, false);
                        int addInternationalTravelcardButton = TicketingId.addInternationalTravelcardButton;
                        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, addInternationalTravelcardButton);
                        if (button != null) {
                            FrameLayout layout = (FrameLayout) view;
                            ButtonContainerBinding binding = new ButtonContainerBinding(layout, button, 2);
                            // The international add button uses the holder's three-argument
                            // constructor, with false as the extra argument.
                            holder = new TicketsButtonViewHolder(binding, callbacks, false);
                            break;
                        }
                        Failures.nullPointer("Missing required view with ID: "
                                .concat(view.getResources().getResourceName(addInternationalTravelcardButton)));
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
     * The group card's binding (item_ticket_group): every view it keeps, each of the class the
     * card casts it to; a missing view is named in the exception, the first one in this order.
     */
    private static TicketSelectionGroupItemBinding ticketGroupBinding(View view) {
        // Every id the card needs, in the order the exception checks and reports them.
        int[] ids = {TicketingId.animationContainer, TicketingId.bikeIcon, TicketingId.chooseOffers, TicketingId.coupons, TicketingId.currency, TicketingId.editIcon, TicketingId.errorRetry, TicketingId.errorText, TicketingId.from, TicketingId.groupContent, TicketingId.icon, TicketingId.lazyLoadingBar, TicketingId.mainline, TicketingId.manageFareNetworks, TicketingId.optionDivider, TicketingId.optionsContainer, TicketingId.price, TicketingId.priceReductionIndicator, TicketingId.reservationContainerWrapper, TicketingId.reservationGroup, TicketingId.reservationTitle, TicketingId.reservationsDivider, TicketingId.seatIcon, TicketingId.space2, TicketingId.summaryGroup, TicketingId.ticketOfferSummaryContainer, TicketingId.ticketOfferSummaryContainerWrapper, TicketingId.ticketOfferSummaryWarningsContainer, TicketingId.ticketOfferSummaryWarningsContainerWrapper, TicketingId.title, TicketingId.titleBarrier, TicketingId.titleRadioButton, TicketingId.touristIcon, TicketingId.upsellHintLayout, TicketingId.upsellHintView};
        // All ids are checked before any view is cast, so a layout missing a view fails with that
        // view's resource name instead of a ClassCastException or a null field.
        // reservationsDivider and titleBarrier are checked here but not passed to the binding.
        for (int id : ids) {
            if (ViewBindings.findChildViewById(view, id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        // findViewById returns the same views the check found. Each cast must match the view's
        // class in item_ticket_group, or construction throws ClassCastException.
        return new TicketSelectionGroupItemBinding((RoundFrameLayout) view,
                (LinearLayout) view.findViewById(TicketingId.animationContainer),
                (ImageView) view.findViewById(TicketingId.bikeIcon),
                (MaterialButton) view.findViewById(TicketingId.chooseOffers),
                (LinearLayout) view.findViewById(TicketingId.coupons),
                (TextView) view.findViewById(TicketingId.currency),
                (ImageView) view.findViewById(TicketingId.editIcon),
                (ImageButton) view.findViewById(TicketingId.errorRetry),
                (StatusBoxView) view.findViewById(TicketingId.errorText),
                (TextView) view.findViewById(TicketingId.from),
                (RoundConstraintLayout) view.findViewById(TicketingId.groupContent),
                (ImageView) view.findViewById(TicketingId.icon),
                (GradientProgressBar) view.findViewById(TicketingId.lazyLoadingBar),
                (TextView) view.findViewById(TicketingId.mainline),
                (MaterialButton) view.findViewById(TicketingId.manageFareNetworks),
                (DividerView) view.findViewById(TicketingId.optionDivider),
                (LinearLayout) view.findViewById(TicketingId.optionsContainer),
                (TextView) view.findViewById(TicketingId.price),
                (ImageView) view.findViewById(TicketingId.priceReductionIndicator),
                (LinearLayout) view.findViewById(TicketingId.reservationContainerWrapper),
                (Group) view.findViewById(TicketingId.reservationGroup),
                (TextView) view.findViewById(TicketingId.reservationTitle),
                (ImageView) view.findViewById(TicketingId.seatIcon),
                (Space) view.findViewById(TicketingId.space2),
                (Group) view.findViewById(TicketingId.summaryGroup),
                (LinearLayout) view.findViewById(TicketingId.ticketOfferSummaryContainer),
                (LinearLayout) view.findViewById(TicketingId.ticketOfferSummaryContainerWrapper),
                (LinearLayout) view.findViewById(TicketingId.ticketOfferSummaryWarningsContainer),
                (FrameLayout) view.findViewById(TicketingId.ticketOfferSummaryWarningsContainerWrapper),
                (TextView) view.findViewById(TicketingId.title),
                (MaterialRadioButton) view.findViewById(TicketingId.titleRadioButton),
                (ImageView) view.findViewById(TicketingId.touristIcon),
                (LinearLayout) view.findViewById(TicketingId.upsellHintLayout),
                (TextView) view.findViewById(TicketingId.upsellHintView));
    }

    /**
     * Mode 6 binder, back from TicketingListAdapterLibrary. Rows come from dataSource, not from
     * items. A ticket row shows its title line, traveller and validity; its click picks the ticket
     * (ClickHandler3 kind 21).
     */
    /**
     * Mode 5 binder: the selectable traveler rows. Other traveler types, such as the empty state
     * and the add button, are set up completely in onCreateViewHolder and bind nothing here.
     */
    private final void bindTravelerItem(RecyclerView.ViewHolder holder, int i) {
        holder.getClass();
        TravelerListItem travelerListItem = (TravelerListItem) ((ArrayList) this.items).get(i);
        TravelerListItemType type = travelerListItem.getItemType();
        switch (type) {
            case SELECTABLE_TRAVELER: {
                SelectableTravelerViewHolder selectableHolder = (SelectableTravelerViewHolder) holder;
                SelectableTravelerListItem selectableTravelerListItem = (SelectableTravelerListItem) travelerListItem;
                boolean last = selectableTravelerListItem.getEndElement();
                selectableHolder.item = selectableTravelerListItem;
                ItemViewBinding binding = selectableHolder.binding;
                Context context = ((ConstraintLayout) binding.rootView).getContext();
                // The travel card line, as the profile's traveler rows read it (TravelerTexts, which
                // described it in another version, stands nowhere).
                String description = MultiTypeAdapterKt.describeTravelCards(context, selectableTravelerListItem.getTravelCardType(),
                        CollectionsKt.map(selectableTravelerListItem.getFareNetworkTravelCards(), FareNetworkTravelCardListItem::getFareNetworkTravelCardModel),
                        CollectionsKt.map(selectableTravelerListItem.getInternationalTravelcards(), InternationalTravelCardListItem::getInternationalTravelcardModel));
                // The checkbox shows the traveler's name as text and the travel card line as its
                // description.
                SbbCheckbox sbbCheckbox = (SbbCheckbox) binding.extraView;
                sbbCheckbox.setText(selectableTravelerListItem.getName());
                sbbCheckbox.setDescription(description);
                // The selection maps to ALL or NONE only, with no partial state.
                sbbCheckbox.applySelection(selectableTravelerListItem.isSelected() ? SbbCheckbox.CheckState.ALL : SbbCheckbox.CheckState.NONE, false);
                View constraintLayout = (ConstraintLayout) binding.rootView;
                boolean first = selectableTravelerListItem.getStartElement();
                Drawable background;
                // The start and end flags pick the background. Both give the fully rounded one,
                // start alone rounds the top, end alone the bottom, and neither gives the square
                // one. Example: a lone traveler is both start and end and gets the fully rounded
                // background.
                if (first && last) {
                    background = ContextCompat.getDrawable(context, DesignDrawable.background_white_or_charcoal_ripple_round);
                } else if (first) {
                    background = ContextCompat.getDrawable(context, DesignDrawable.background_white_or_charcoal_ripple_round_top);
                } else if (last) {
                    background = ContextCompat.getDrawable(context, DesignDrawable.background_white_or_charcoal_ripple_round_bottom);
                } else {
                    background = ContextCompat.getDrawable(context, DesignDrawable.background_white_or_charcoal_ripple);
                }
                constraintLayout.setBackground(background);
                // The accessibility label is refreshed last, after text, description and selection
                // are set.
                selectableHolder.updateAccessibilityLabel();
                return;
            }
            // Empty and add button rows land here and bind nothing.
            default:
                return;
        }
    }

    /**
     * Header rows show their title resource. Ticket rows set enabled state, title, a content
     * description taken from the title line when there is one, validity and traveler, then a click
     * listener and a background chosen by segment position.
     */
    private final void bindTicketSelectionItem(RecyclerView.ViewHolder holder, int i) {
        holder.getClass();
        // The row comes from dataSource, the list given to the constructor.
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
            // A disabled ticket row is still bound in full; only its root is disabled.
            constraintLayout2.setEnabled(ticket.isEnabled);
            TextView textView5 = (TextView) binding.thirdView;
            TicketDto ticketDto = ticket.ticketDto;
            TicketDisplayInfoDto ticketDisplayInfoDto = ticketDto.getDisplayInfo();
            textView5.setText(ticketDisplayInfoDto.getDisplayTitle());
            Resources resources = context3.getResources();
            resources.getClass();
            TicketTitleLineDto ticketTitleLineDto = ticketDisplayInfoDto.getTitleLine();
            // Without a title line, the content description falls back to the display title
            // itself.
            textView5.setContentDescription(ticketTitleLineDto != null ? ticketTitleLineDto.getContentDescription(resources)
                    : ticketDisplayInfoDto.getDisplayTitle());
            ((TextView) binding.fourthView).setText(ticketDto.formatValidity(context3));
            ((TextView) binding.secondView).setText(ticketDto.getTraveler());
            constraintLayout2.setOnClickListener(new ClickHandler3(21, selectionHolder, ticket));
            // Backgrounds follow the same start and end rule as the traveler rows, here with
            // isFirstInSegment and isLastInSegment.
            boolean first = ticket.isFirstInSegment;
            Drawable background;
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

    /**
     * Mirrors onAttachedToRecyclerView: mode 3 skips the inherited detach and every other mode
     * runs it. Mode 2 keeps the grid layout manager it set on attach.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        switch (this.viewType) {
            case 3:
                return;
            default: {
                super.onDetachedFromRecyclerView(recyclerView);
                return;
            }
        }
    }
}
